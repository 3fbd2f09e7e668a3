/*
 * Keeps the cart badge on the bottom navigation in step with an observed item count, creating the
 * badge on demand.
 */
package app.main;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renrorel.uboayecosmetic.R;

public final class NavBadgeObserver implements Observer<Integer> {
    public final BottomNavigationView navView;

    public NavBadgeObserver(BottomNavigationView navView) {
        this.navView = navView;
    }

    @Override
    public final void onChanged(Integer count) {
        // Zero or no count removes the badge.
        if (count != null && count != 0) {
            // getOrCreateBadge reuses an existing badge, so counts of 3 and then 5 update a single
            // badge to show 5.
            navView.getOrCreateBadge(R.id.navigation_cart).setNumber(count);
        } else {
            navView.removeBadge(R.id.navigation_cart);
        }
    }
}
