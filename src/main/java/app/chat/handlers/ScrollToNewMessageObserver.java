/*
 * Adapter observer that keeps the chat list pinned to its newest message. When rows are inserted
 * it reads the adapter's item count and the last fully visible row. It scrolls to the first
 * inserted row only if the list showed nothing or the user was already at the bottom.
 */
package app.chat.handlers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity;

public final class ScrollToNewMessageObserver extends RecyclerView.AdapterDataObserver {
    public final ChattingActivity activity;

    public ScrollToNewMessageObserver(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeInserted(int positionStart, int itemCount) {
        FirebaseRecyclerAdapter firebaseRecyclerAdapter = this.activity.mFirebaseAdapter;
        boolean shouldScroll = false;
        int messageCount = firebaseRecyclerAdapter.getItemCount();
        LinearLayoutManager linearLayoutManager = this.activity.mLinearLayoutManager;
        int lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        // Follow new messages only when nothing is shown yet or the last message was fully visible
        if (lastVisiblePosition == RecyclerView.NO_POSITION || (positionStart >= messageCount - 1 && lastVisiblePosition == positionStart - 1)) {
            shouldScroll = true;
        }
        if (shouldScroll) {
            RecyclerView recyclerView = this.activity.mMessageRecyclerView;
            // Scrolls to the first inserted row, not to the last row of a multi-row insert.
            recyclerView.scrollToPosition(positionStart);
        }
    }
}
