/*
 * Callback reporting one list position toggled on or off.
 */
package app.callbacks;

public interface SelectionListener {
        public void onItemToggled(int pos, boolean isChecked);
}
