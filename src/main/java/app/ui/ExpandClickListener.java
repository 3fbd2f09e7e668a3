/*
 * Toggles the answer area of one FAQ row between shown and hidden on each tap, keeping the open
 * state in a mutable boolean holder.
 */
package app.ui;

import android.view.View;

public final class ExpandClickListener implements View.OnClickListener {
    /**
     * The field is final, so the open flag lives in this holder, whose element is flipped on every
     * click.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef isOpen;
    public final FaqAdapter.FaqViewHolder holder;

    public ExpandClickListener(kotlin.jvm.internal.Ref.BooleanRef isOpen, FaqAdapter.FaqViewHolder holder) {
        this.isOpen = isOpen;
        this.holder = holder;
    }

    // Toggles the expandable part of the item
    @Override
    public final void onClick(View view) {
        // Visibility and the flag change together, so the next tap always takes the other branch.
        if (this.isOpen.element) {
            this.holder.getAnswerLayout().setVisibility(View.GONE);
            this.isOpen.element = false;
        } else {
            this.holder.getAnswerLayout().setVisibility(View.VISIBLE);
            this.isOpen.element = true;
        }
    }
}
