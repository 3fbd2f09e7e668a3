/*
 * Asks a subclass to load the next page when a RecyclerView scrolls near the end of its items.
 * Each scroll finds the last visible position for the layout manager in use. The loading flag and
 * previousTotal are carried between scroll events, so onLoadMore fires once for each growth of the
 * list.
 */
package app.util2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public int visibleThreshold = 5;
    public int currentPage = 0;
    public int previousTotal = 0;
    public boolean loading = true;
    public RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public EndlessScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // A staggered row shows several items, so the margin scales with the spans: 5 with 2 spans
        // becomes 10.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItem = 0;
        int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastVisibleItems = manager.findLastVisibleItemPositions(null);
            // The span that reaches furthest decides the last visible item
            for (int i = 0; i<lastVisibleItems.length; i++) {
                if (i == 0) {
                    lastVisibleItem = lastVisibleItems[i];
                } else if (lastVisibleItems[i] > lastVisibleItem) {
                    lastVisibleItem = lastVisibleItems[i];
                }
            }

        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            lastVisibleItem = manager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            lastVisibleItem = manager.findLastVisibleItemPosition();
        }

        // A shrinking count means the data was replaced, so paging restarts at 0. An empty list
        // sets loading, so the next items to arrive count as a finished load.
        if (totalItemCount < previousTotal) {
            this.currentPage = 0;
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) { this.loading = true; }
        }

        // The requested page has arrived. Until the count grows past previousTotal, loading stays
        // true and onLoadMore cannot fire again.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // Example: with 20 items, threshold 5 and last visible position 16, 21 > 20, so
        // onLoadMore(1, 20, view) runs; the pre-increment makes the first page requested 1.
        if (!loading && (lastVisibleItem + visibleThreshold) > totalItemCount) {
            onLoadMore(++currentPage, totalItemCount, view);
            loading = true;
        }
    }

    public abstract void onLoadMore(int currentPage, int totalItemCount, RecyclerView view);
}
