/*
 * Holds a public array of four integer attribute identifiers.
 */
package app.attrs;

public final class AttributeIds {
    public static final int[] attributeIds = new int[]{
            2130968748,
            2130968749,
            2130968750,
            2130968751,
    };
}
