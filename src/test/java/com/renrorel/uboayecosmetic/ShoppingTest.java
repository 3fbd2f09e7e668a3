/*
 * Tests the browsing screens (search, categories, filters, brands, product lists and the wish-list
 * heart) against the local shop server. Expected results are not written out by hand; seed() reads
 * stubs/shop-seed.json, keeps active products that match a predicate, and orders them newest
 * first, the order the server lists them in. Each screen is opened from an Intent carrying type,
 * id and name extras, like the ones the app builds. The test then waits with await() until the
 * spinner hides or the rows appear and compares the adapter's product names with the seed list.
 */
package com.renrorel.uboayecosmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrorel.uboayecosmetic.activity.product.CategoryActivity;
import com.renrorel.uboayecosmetic.activity.product.ProductListActivity;
import com.renrorel.uboayecosmetic.activity.product.ProductListFilterActivity;
import com.renrorel.uboayecosmetic.fragment.BrandFragment;
import com.renrorel.uboayecosmetic.model.Brand;
import com.renrorel.uboayecosmetic.model.Category;
import com.renrorel.uboayecosmetic.model.Product;
import com.renrorel.uboayecosmetic.model.SlideShowHeader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import app.ui.BrandAdapter;
import app.ui.HomeAdapter;
import app.ui.ProductAdapter;
import app.util2.Session;
import io.paperdb.Paper;

/** The shopper's browsing screens against the stand-in server, checked against its seed data. */
public class ShoppingTest extends ShopTest {

    /** Names of the active seed products the test takes, newest first, as the server lists them. */
    private static List<String> seed(Predicate<JsonObject> which) throws IOException {
        // Collects matching products in file order; they are sorted below.
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seedFile().getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            // Inactive products are skipped because the server does not list them.
            if (p.get("active").getAsInt() == 1 && which.test(p)) found.add(p);
        }
        // Sorts by product_id, highest first: ids 3, 8 and 5 come out as 8, 5, 3.
        found.sort(Comparator.comparingInt((JsonObject p) -> p.get("product_id").getAsInt()).reversed());
        return found.stream().map(p -> p.get("product_name").getAsString()).collect(Collectors.toList());
    }

    private static JsonObject seedFile() throws IOException {
        // The path is relative to the working directory the tests run from.
        return JsonParser.parseString(Files.readString(Path.of("stubs/shop-seed.json"))).getAsJsonObject();
    }

    private static int number(JsonObject p, String key) {
        return p.get(key).getAsInt();
    }

    private static Intent intent(Class<? extends Activity> screen, String type, int id, String name) {
        // The extras the list screens read to decide what to load and what title to show.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("type", type).putExtra("id", id).putExtra("name", name);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // visible() attaches the window so lists are laid out and their rows become children.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** Opens a product list and waits for its first answer (the spinner hides on every answer). */
    private static ProductAdapter products(Activity screen) {
        // Waits until the first answer has arrived, then returns the list's adapter.
        await(() -> screen.findViewById(R.id.spin_kit).getVisibility() == View.GONE);
        return (ProductAdapter) ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter();
    }

    private static List<String> names(ProductAdapter adapter) {
        return adapter.products.stream().map(Product::getProductName).collect(Collectors.toList());
    }

    /**
     * Looks only at attached children, so the wanted row must already be laid out on screen.
     */
    private static View row(RecyclerView list, Predicate<View> which) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (which.test(list.getChildAt(i))) return list.getChildAt(i);
        }
        throw new AssertionError("no such row");
    }

    private static void check(RecyclerView boxes, String label) {
        // Waits for both the adapter's items and their laid-out rows before searching by label.
        await(() -> boxes.getAdapter().getItemCount() > 0 && boxes.getChildCount() > 0);
        row(boxes, v -> ((CheckBox) v).getText().toString().equals(label)).performClick();
    }

    @Test
    public void searchFieldOpensSearchResults() throws IOException {
        ProductListFilterActivity brand = open(ProductListFilterActivity.class,
                intent(ProductListFilterActivity.class, "brand", 2, "Moonpetal"));
        EditText field = brand.findViewById(R.id.et_search);
        // With the field empty, the search action starts nothing.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull("an empty search opens nothing", shadowOf(brand).getNextStartedActivity());

        field.setText("Hair");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = shadowOf(brand).getNextStartedActivity();
        assertEquals("search", search.getStringExtra("type"));
        assertEquals("Hair", search.getStringExtra("name"));

        ProductListActivity results = open(ProductListActivity.class, search);
        // Expected results are the active products whose name contains "hair" in any case, newest
        // first.
        assertEquals(seed(p -> p.get("product_name").getAsString().toLowerCase().contains("hair")),
                names(products(results)));
        assertEquals("Search Result", ((TextView) results.findViewById(R.id.txt_productListTitle)).getText().toString());
    }

    @Test
    public void categoryScreenShowsSectionsOpensACategoryAndFiltersByBrandAndPrice() throws IOException {
        CategoryActivity screen = open(CategoryActivity.class, new Intent());
        RecyclerView sections = screen.findViewById(R.id.recycler);
        HomeAdapter adapter = (HomeAdapter) sections.getAdapter();
        int categories = seedFile().getAsJsonArray("categories").size();
        // One section per seed category plus one banner row.
        await(() -> adapter.getItemCount() == categories + 1 && sections.getChildCount() > 0);
        assertTrue("the banner row sits third", adapter.items.get(2) instanceof SlideShowHeader);
        Category first = (Category) adapter.items.get(0);
        assertEquals(seed(p -> number(p, "category_id") == first.getCategoryId()),
                first.getProductList().stream().map(Product::getProductName).collect(Collectors.toList()));

        // Each section's "see more" opens that category's full product list.
        sections.getChildAt(0).findViewById(R.id.txt_seemore).performClick();
        Intent category = shadowOf(screen).getNextStartedActivity();
        assertEquals("category", category.getStringExtra("type"));
        assertEquals(first.getCategoryName(), category.getStringExtra("name"));
        assertEquals(seed(p -> number(p, "category_id") == first.getCategoryId()),
                names(products(open(ProductListActivity.class, category))));

        screen.findViewById(R.id.img_filter).performClick();
        // Lets the bottom sheet's expand animation finish before its state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, screen.getSheetBehavior().getState());
        check(screen.findViewById(R.id.recycler_brandBs), "Moonpetal");
        // Scrolled through a row at a time, only Moonpetal's box shows checked; each row scrolled
        // away goes straight back to be reused, as on a long list.
        RecyclerView brands = screen.findViewById(R.id.recycler_brandBs);
        // With no view cache, each row scrolled away is reused at once, so a checked state left on
        // a recycled row would show up on another brand.
        brands.setItemViewCacheSize(0);
        int rowHeight = brands.getChildAt(0).getHeight();
        for (int i = 0; i < brands.getAdapter().getItemCount(); i++) {
            brands.scrollToPosition(i);
            // A viewport exactly one row tall means only the row at position i is laid out each
            // time.
            brands.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY));
            brands.layout(0, 0, 480, rowHeight);
            CheckBox box = (CheckBox) brands.findViewHolderForAdapterPosition(i).itemView;
            // Fails with the brand's label if any box other than that brand's is checked.
            assertEquals(box.getText().toString(), box.getText().toString().equals("Moonpetal"), box.isChecked());
        }
        Spinner min = screen.findViewById(R.id.spinner_min), max = screen.findViewById(R.id.spinner_max);
        // Choosing the second minimum rebuilds the maximum choices so they start at 40000; the
        // update arrives on the looper, hence the wait.
        min.setSelection(1);
        await(() -> max.getAdapter().getItem(0).equals("40000"));
        max.setSelection(1);
        await(() -> max.getSelectedItem().equals("60000"));
        screen.findViewById(R.id.btn_applyFilter).performClick();
        Intent filter = shadowOf(screen).getNextStartedActivity();
        assertEquals("filter", filter.getStringExtra("type"));
        // The filter Intent carries the minimum as text, 20000 for the second choice.
        assertEquals("20000", filter.getStringExtra("min"));

        ProductListActivity results = open(ProductListActivity.class, filter);
        // The server filters on the discount field, bounds included: a discount of 20000 or 60000
        // is kept.
        assertEquals(seed(p -> number(p, "brand_id") == 2
                        && p.get("discount").getAsDouble() >= 20000 && p.get("discount").getAsDouble() <= 60000),
                names(products(results)));
        assertEquals("Filter Result", ((TextView) results.findViewById(R.id.txt_productListTitle)).getText().toString());

        // The same categories sent again add no second banner.
        ((MutableLiveData<List<Category>>) screen.getViewModel().categories).setValue(screen.getViewModel().categories.getValue());
        assertEquals(1, adapter.items.stream().filter(item -> item instanceof SlideShowHeader).count());
    }

    @Test
    public void productListPagesOnScrollAndSwitchesToAList() throws IOException {
        // The first seed type and its product ids give the expected contents of the "New Arrivals"
        // list.
        JsonObject type = seedFile().getAsJsonArray("types").get(0).getAsJsonObject();
        List<String> all = new ArrayList<>();
        for (JsonElement id : type.getAsJsonArray("product_ids")) {
            // Keeps the type's own id order, and skips inactive ids because seed() does.
            all.addAll(seed(p -> number(p, "product_id") == id.getAsInt()));
        }
        ProductListActivity list = open(ProductListActivity.class,
                intent(ProductListActivity.class, "type", number(type, "type_id"), "New Arrivals"));
        ProductAdapter adapter = products(list);
        // Scrolling past the end asks for the next page; the wait covers every page until all
        // products are shown.
        list.recycler.scrollBy(0, 5000);
        await(() -> adapter.getItemCount() == all.size());
        assertEquals(all, names(adapter));
        // The screen's page counter ends at the number of products loaded.
        assertEquals(all.size(), list.page);

        ImageView toggle = list.findViewById(R.id.img_view_change);
        // Switching to a single-column list changes the icon to the grid one, to switch back.
        toggle.performClick();
        assertTrue(list.recycler.getLayoutManager() instanceof LinearLayoutManager);
        assertTrue(shows(toggle, R.drawable.ic_grid));
        list.recycler.scrollBy(0, 5000);
        // A scroll past the last page shows the progress circle only until the empty answer
        // returns, and adds nothing.
        await(() -> list.progressCircular.getVisibility() == View.GONE);
        assertEquals("no page past the last", all, names(adapter));

        // A product without a brand, bound to a row that showed one, shows none.
        ProductAdapter.ProductViewHolder row = (ProductAdapter.ProductViewHolder) list.recycler.getChildViewHolder(list.recycler.getChildAt(0));
        // The next position holds a different product, bound here into a row that showed a brand.
        int other = row.getAdapterPosition() + 1;
        adapter.products.get(other).setBrand(null);
        // Binding directly skips the adapter's scheduling, so the row's text can be checked at
        // once.
        adapter.onBindViewHolder(row, other);
        assertEquals("", row.brandView.getText().toString());
    }

    @Test
    public void brandsTabSearchesBrandsAndABrandOpensItsProductsRefinedByCategory() throws IOException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        BrandFragment tab = new BrandFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        BrandAdapter brands = tab.brandAdapter;
        int all = seedFile().getAsJsonArray("brands").size();
        // Waits for every seed brand and for the spinner to hide; the empty text stays hidden.
        await(() -> brands.getItemCount() == all && tab.spinKit.getVisibility() == View.GONE);
        assertEquals(View.GONE, tab.txtNoData.getVisibility());

        ((EditText) tab.requireView().findViewById(R.id.et_search)).setText("moon");
        await(() -> brands.getItemCount() == 1);
        Brand moonpetal = brands.brands.get(0);
        assertEquals("Moonpetal", moonpetal.getBrandName());
        RecyclerView rows = tab.requireView().findViewById(R.id.recycler);
        // Waits for the filtered row to be laid out before clicking it.
        await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("brand", open.getStringExtra("type"));
        assertEquals(moonpetal.getBrandId(), open.getIntExtra("id", 0));

        ProductListFilterActivity screen = open(ProductListFilterActivity.class, open);
        // A brand's screen first lists all of that brand's active products.
        assertEquals(seed(p -> number(p, "brand_id") == moonpetal.getBrandId()), names(products(screen)));
        // Category 2 is the one labelled "Make Up", as the refined expectation below assumes.
        check(screen.findViewById(R.id.recycler_categoryBs), "Make Up");
        screen.findViewById(R.id.btn_applyFilter).performClick();
        ProductAdapter adapter = (ProductAdapter) screen.recycler.getAdapter();
        List<String> refined = seed(p -> number(p, "brand_id") == moonpetal.getBrandId()
                && number(p, "category_id") == 2 && number(p, "stock") > 0);
        // The refined list arrives from the server, so the test polls until the names match.
        await(() -> names(adapter).equals(refined));
    }

    @Test
    public void heartStoresAndRemovesTheProductOnTheServer() throws IOException {
        // The heart acts for user 1, read from Paper.
        Paper.book().write("userId", 1);
        ProductListActivity list = open(ProductListActivity.class,
                intent(ProductListActivity.class, "category", 4, "Fragrance"));
        ProductAdapter adapter = products(list);
        await(() -> list.recycler.getChildCount() > 0);
        Product product = adapter.products.get(0);
        ImageView heart = list.recycler.getChildAt(0).findViewById(R.id.img_fav);
        assertEquals(View.VISIBLE, heart.getVisibility());
        // Before any click, the first product shows the empty heart.
        assertTrue(shows(heart, R.drawable.ic_favorite_border));

        heart.performClick();
        // Checks both the icon and the server, since the heart icon can change before the server
        // has stored the product.
        await(() -> shows(firstHeart(list), R.drawable.ic_favorite_fill) && wished().contains(product.getProductId()));

        firstHeart(list).performClick();
        // A second click removes it and the icon goes back to the empty heart.
        await(() -> shows(firstHeart(list), R.drawable.ic_favorite_border) && !wished().contains(product.getProductId()));
    }

    private static ImageView firstHeart(ProductListActivity list) {
        return list.recycler.getChildAt(0).findViewById(R.id.img_fav);
    }

    /** Whether the image view shows that drawable's picture. */
    private static boolean shows(ImageView view, int drawable) {
        // Compares the pixels of both bitmaps; the casts require both drawables to be bitmaps.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(
                ((BitmapDrawable) RuntimeEnvironment.getApplication().getDrawable(drawable)).getBitmap());
    }

    /** Product ids on user 1's wish list, as the server keeps it. */
    private static List<Integer> wished() {
        try {
            // A blocking call, so the result is current when the wait checks it.
            return Session.apiService.getWishlist(1).execute().body().stream()
                    .map(Product::getProductId).collect(Collectors.toList());
        } catch (IOException e) {
            // A network failure fails the test rather than counting as an empty list.
            throw new AssertionError(e);
        }
    }

    @Test
    public void searchOrFilterWithNoResultsShowsTheEmptyText() throws IOException {
        ProductListActivity search = open(ProductListActivity.class,
                intent(ProductListActivity.class, "search", 0, "zzz"));
        // A search with no match leaves the adapter empty and shows the empty text.
        assertEquals(0, products(search).getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.txt_noData).getVisibility());

        // Confirms the seed really has no brand-1 product at 80000 or more, so an empty result is
        // the right one.
        assertTrue(seed(p -> number(p, "brand_id") == 1 && p.get("discount").getAsDouble() >= 80000).isEmpty());
        // Filter extras are JSON arrays of brand and category ids plus min and max strings, passed
        // as the app's filter sheet would.
        ProductListActivity filter = open(ProductListActivity.class, intent(ProductListActivity.class, "filter", 0, null)
                .putExtra("brandList", "[{\"brand_id\":1}]").putExtra("categoryList", "[{\"category_id\":0}]")
                .putExtra("min", "80000").putExtra("max", "100000++"));
        assertEquals(0, products(filter).getItemCount());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.txt_noData).getVisibility());
    }

    @Test
    public void unreachableServerLeavesTheListsEmpty() {
        server.stop();
        CategoryActivity categories = open(CategoryActivity.class, new Intent());
        // Both values get set even when the requests fail, which is what the wait relies on.
        await(() -> categories.getViewModel().categories.getValue() != null
                && categories.getViewModel().brands.getValue() != null);
        // On failure not even the banner row is added.
        assertEquals(0, ((RecyclerView) categories.findViewById(R.id.recycler)).getAdapter().getItemCount());

        ProductListActivity search = open(ProductListActivity.class,
                intent(ProductListActivity.class, "search", 0, "Serum"));
        assertEquals(0, products(search).getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.txt_noData).getVisibility());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BrandFragment tab = new BrandFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The brands tab shows its empty text when the brands cannot be fetched.
        await(() -> tab.txtNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, tab.brandAdapter.getItemCount());
        // A failed request leaves the category screen open.
        assertFalse(categories.isFinishing());
    }
}
