/*
 * Drives the home tab of MainActivity under Robolectric on a 360×640 dp screen. It checks that the
 * stored first-launch flag and the server's answers reach the slides, categories, marquee, product
 * sections and notification badge. It also checks that each tap starts the expected activity with
 * the expected extras. The test fetches the same server answers itself to compare against. Each
 * tap's intent is then taken from the activity's started queue, in order, through started.
 */
package com.renrorel.uboayecosmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.main.NavBadgeObserver;

import app.ui.TypeProductAdapter;
import app.util2.Session;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renrorel.uboayecosmetic.activity.main.MainActivity;
import com.renrorel.uboayecosmetic.fragment.HomeFragment;
import com.renrorel.uboayecosmetic.model.SavePhone;
import com.renrorel.uboayecosmetic.model.TypeProduct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import io.paperdb.Paper;

/** The home tab, the main screen's start destination, with what the server and the start stored. */
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabTest extends ShopTest {

    /**
     * Takes the next intent from the queue of started activities. It renders the intent as short
     * class name, "type" extra, "id" extra and "name" extra, so one string checks the target and
     * its extras. A missing id prints as -1 and a missing string as "null". If nothing was
     * started, the intent is null and this throws, so a check for no start uses
     * getNextStartedActivity directly.
     */
    private static String started(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("type") + " "
                + intent.getIntExtra("id", -1) + " " + intent.getStringExtra("name");
    }

    @Test
    public void homeShowsStoredSlidesCategoriesInStockSectionsNoticeAndBadge() throws IOException {
        // Written before the activity is built, so MainActivity's setup reads a launch that is not
        // the first.
        Paper.book().write("IsFirstTimeLaunch", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.start(null)).setup().get();
        HomeFragment home = StartTest.home(main);
        // Robolectric draws no frame by itself, so the sections list has no child views until this
        // runs. Without it, findViewHolderForAdapterPosition and getChildAt below would find
        // nothing.
        Screens.layout(main);
        View view = home.getView();
        // These are the same calls the screen makes, run synchronously here to get the expected
        // values.
        SavePhone sent = Session.apiService.savePhone("2.5").execute().body();
        List<TypeProduct> types = Session.apiService.getTypeProducts(-1).execute().body();

        assertEquals(sent.getSlideShowList(), home.viewModel.slideShows);
        assertEquals(4, home.categoryAdapter.getItemCount());
        TextView marquee = home.getTxtMarquee();
        assertEquals(View.VISIBLE, marquee.getVisibility());
        assertTrue(marquee.getText().toString().contains("Free delivery for orders above 50,000 Ks"));

        // Sections: the first four types with the last one's ads second; products in stock only.
        assertEquals(5, home.typeProductAdapter.getItemCount());
        RecyclerView sections = view.findViewById(R.id.recycler_typeProduct);
        TypeProductAdapter.HeaderHolder first = (TypeProductAdapter.HeaderHolder) sections.findViewHolderForAdapterPosition(0);
        long inStock = types.get(0).getProductList().stream().filter(p -> p.getStock() > 0).count();
        // The seed's first type holds exactly one product with zero stock, so the next check
        // really tests that out-of-stock products are filtered out.
        assertEquals(types.get(0).getProductList().size() - 1, inStock);
        assertEquals(inStock, first.productList.getAdapter().getItemCount());
        // The first card's picture arrives from the server, as Picasso's bitmap
        ImageView picture = first.productList.getChildAt(0).findViewById(R.id.img_product);
        // The picture loads asynchronously, so this polls until the drawable has been replaced.
        await(() -> picture.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        first.seeMore.performClick();
        assertEquals("ProductListActivity type 1 New Arrivals", started(main).replace(".activity.product.", ""));
        // A server with only three types fills the sections it has.
        ((MutableLiveData<List<TypeProduct>>) home.viewModel.typeProducts).setValue(types.subList(0, 3));
        assertEquals(4, home.typeProductAdapter.getItemCount());

        RecyclerView categories = view.findViewById(R.id.recycler_category);
        categories.getChildAt(0).performClick();
        assertEquals("ProductListFilterActivity category 1 Skin Care", started(main).replace(".activity.product.", ""));
        view.findViewById(R.id.txt_categorySeemore).performClick();
        // This start carries no extras, so it reads null, -1 and null, and keeps its full short
        // class name.
        assertEquals(".activity.product.CategoryActivity null -1 null", started(main));

        // The search field's search action lists the matching products; an empty one starts nothing.
        TextView search = view.findViewById(R.id.et_search);
        // With the field still empty, the search action must start no activity.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(main).getNextStartedActivity());
        search.setText("lipstick");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("ProductListActivity search 0 lipstick", started(main).replace(".activity.product.", ""));

        // The bell clears the badge the start set for new notifications.
        TextView badge = view.findViewById(R.id.txt_notiBadge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        view.findViewById(R.id.img_notification).performClick();
        assertEquals(View.INVISIBLE, badge.getVisibility());
        // Tapping the bell clears the unread flag in Session as well, not just the badge's
        // visibility.
        assertFalse(Session.INSTANCE.hasUnreadNotifications());
        assertEquals(".activity.setting.NotificationActivity null -1 null", started(main));

        // No cart count at all leaves the cart tab without a badge.
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // The observer is built directly on the bottom navigation and handed a null count.
        new NavBadgeObserver(nav).onChanged(null);
        assertNull(nav.getBadge(R.id.navigation_cart));

        // Signed out, the chat icon asks for the phone number first.
        view.findViewById(R.id.img_chat).performClick();
        assertEquals("Login to chat with Example Store Admin.", ShadowToast.getTextOfLatestToast());
        assertEquals(".activity.login.PhoneVerifyActivity null -1 null", started(main));
    }
}
