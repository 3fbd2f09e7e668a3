/*
 * Runs the buying path under Robolectric against the HTTP server the ShopTest base provides:
 * product detail and its price tiers, the cart fragment, the delivery address form and chooser,
 * checkout, and cash and online payment. Tests sign in by writing userId to Paper. They seed the
 * cart through CartViewModel and the server through the API service. They then drive screens by
 * clicking views, replaying started intents into new activities and feeding results back. Lists
 * bind rows only after the fixed-size pass in layout(), and asynchronous results are waited for
 * with await. Orders are read back from the server with plain form POSTs to check what checkout
 * sent.
 */
package com.renrorel.uboayecosmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrorel.uboayecosmetic.activity.checkout.CheckoutActivity;
import com.renrorel.uboayecosmetic.activity.checkout.ChooseDeliveryAddressActivity;
import com.renrorel.uboayecosmetic.activity.checkout.PaymentConfirmActivity;
import com.renrorel.uboayecosmetic.activity.checkout.WebPaymentActivity;
import com.renrorel.uboayecosmetic.activity.login.PhoneVerifyActivity;
import com.renrorel.uboayecosmetic.activity.product.ProductDetailActivity;
import com.renrorel.uboayecosmetic.activity.setting.AddDeliveryAddressActivity;
import com.renrorel.uboayecosmetic.database.AppDatabase;
import com.renrorel.uboayecosmetic.fragment.CartFragment;
import com.renrorel.uboayecosmetic.model.Address;
import com.renrorel.uboayecosmetic.model.Product;
import com.renrorel.uboayecosmetic.model.SavePhone;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import app.dao.DeliveryTimeSlotDaoImpl;
import app.util2.Session;
import app.viewmodel.CartViewModel;
import io.paperdb.Paper;

/** Product detail, cart, delivery addresses, checkout and payment against the stand-in server. */
public class CheckoutTest extends ShopTest {

    /**
     * The user id every test signs in as, both in Paper and in server calls.
     */
    private static final int USER = 1;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void detailAddsTwoProductsAtTheirPriceTiers() {
        ProductDetailActivity detail = openDetail(1);
        // Product 1's second tier covers 6 to 11 items at 7,500.
        assertEquals("Rice Water Gentle Cleanser 120ml", text(detail, R.id.txt_productName));
        assertEquals("6-11 items", text(detail, R.id.txt_qtyTwo));
        assertEquals("7,500", text(detail, R.id.txt_priceTwo));
        // signed out: phone verification opens and nothing is stored
        click(detail, R.id.btn_addToCart);
        // While signed out, the add button opens phone verification, and a counter of 0 shows
        // nothing was stored.
        assertEquals(PhoneVerifyActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, detail.getViewModel().getProductCounter(1));

        // Writing the id to Paper signs in, so the same button now adds to the cart.
        Paper.book().write("userId", USER);
        click(detail, R.id.btn_addToCart);
        for (int i = 0; i < 5; i++) click(detail, R.id.img_plus);
        click(detail, R.id.btn_addToCart);
        // The two adds total 7 units of product 1, which falls inside the 6 to 11 tier.
        assertEquals(7, detail.getViewModel().getProductQty(1));

        ProductDetailActivity second = openDetail(4);
        // Eleven taps raise product 4 to 12 items, which prices it at its third tier of 5,850.
        for (int i = 0; i < 11; i++) click(second, R.id.img_plus);
        click(second, R.id.btn_addToCart);
        assertEquals("Added to your cart.", ShadowToast.getTextOfLatestToast());
        // The cart icon closes the detail screen with RESULT_OK.
        click(second, R.id.img_cart);
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        assertTrue(second.isFinishing());

        // The rate is set before the cart opens, and the cart's tax and total are worked out with
        // it.
        setTax();
        AppCompatActivity cart = openCart();
        // 7 x 7,500 (second tier) + 12 x 5,850 (third tier), 5% tax
        await(() -> text(cart, R.id.txt_totalCost).equals("Ks 128,835"));
        // Items are 52,500 plus 70,200, which is 122,700; 5% of that is 6,135; together they make
        // the 128,835 above.
        assertEquals("Ks 122,700", text(cart, R.id.txt_totalItems));
        assertEquals("Ks 6,135", text(cart, R.id.txt_tax));
        // Each line shows its tier's unit price in txt_discount.
        assertEquals("7,500", lineText(cart, 0, R.id.txt_discount));
        assertEquals("5,850", lineText(cart, 1, R.id.txt_discount));
    }

    @Test
    public void detailQuantityStopsAtStock() {
        // Product 23 has a stock of 3, so five taps stop the quantity at 3.
        ProductDetailActivity detail = openDetail(23);
        for (int i = 0; i < 5; i++) click(detail, R.id.img_plus);
        assertEquals("3", text(detail, R.id.txt_qty));
    }

    @Test
    public void cartLinesChangeWithinStockAndCheckOut() throws IOException {
        Paper.book().write("userId", USER);
        setTax();
        AppCompatActivity cart = openCart();
        // With no cart lines the empty notice shows, and checkout only shows a toast.
        await(() -> cart.findViewById(R.id.txt_noCart).getVisibility() == View.VISIBLE);
        click(cart, R.id.btn_checkout);
        assertEquals("Your cart is empty.", ShadowToast.getTextOfLatestToast());

        // This separate CartViewModel writes to the store the open cart fragment shows, so lines
        // inserted here appear in the cart.
        CartViewModel viewModel = new CartViewModel(app);
        // Each line price is quantity times unit price: 39,500 plus 78,000 plus 336,000 gives
        // 453,500.
        fill(viewModel, 1, 5, 7900 * 5);
        fill(viewModel, 20, 1, 78000);
        fill(viewModel, 23, 3, 112000 * 3);
        await(() -> text(cart, R.id.txt_totalItems).equals("Ks 453,500"));

        // Plus on the first line makes 6 items and moves it to the 7,500 tier; minus back to 5
        // restores 7,900.
        line(cart, 0).findViewById(R.id.img_plus).performClick();
        await(() -> lineText(cart, 0, R.id.txt_qty).equals("6"));
        assertEquals("7,500", lineText(cart, 0, R.id.txt_discount));
        line(cart, 0).findViewById(R.id.img_minus).performClick();
        await(() -> lineText(cart, 0, R.id.txt_qty).equals("5"));
        assertEquals("7,900", lineText(cart, 0, R.id.txt_discount));
        // at its stock of 3 the plus changes nothing; a line at 1 goes with the minus
        line(cart, 2).findViewById(R.id.img_plus).performClick();
        line(cart, 1).findViewById(R.id.img_minus).performClick();
        // Removing product 20's 78,000 line leaves two lines: 453,500 minus 78,000 is 375,500,
        // with 18,775 tax at 5%.
        await(() -> lineCount(cart) == 2);
        assertEquals("3", lineText(cart, 1, R.id.txt_qty));
        assertEquals("Ks 375,500", text(cart, R.id.txt_totalItems));
        assertEquals("Ks 18,775", text(cart, R.id.txt_tax));

        click(cart, R.id.btn_checkout);
        // Checkout is started for result with the items total as an int and the lines as JSON
        // text.
        Intent checkout = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(375500, checkout.getIntExtra("total", 0));
        assertTrue(checkout.getStringExtra("list").contains("\"product_id\":23"));
    }

    @Test
    public void addressFormRefusesGapsThenAddsEditsAndChooses() throws IOException {
        Paper.book().write("userId", USER);
        // Opened without extras, the form adds a new address.
        AddDeliveryAddressActivity form = Robolectric.buildActivity(AddDeliveryAddressActivity.class).setup().get();
        type(form, R.id.et_name, "Aye Aye");
        type(form, R.id.et_address, "No. 5, Pyay Road, Kamayut");
        // With the phone missing, the form shows a toast and the server gets no address.
        click(form, R.id.btn_submit);
        assertEquals("Fill in name, phone and address.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, addresses().size());
        type(form, R.id.et_phone, "09420000001");
        click(form, R.id.btn_submit);
        // A complete form saves through the server and finishes the activity.
        await(form::isFinishing);
        assertEquals("Address saved.", ShadowToast.getTextOfLatestToast());

        ChooseDeliveryAddressActivity chooser = openChooser();
        // The edit icon starts the form filled with that address; saving updates it in place, so
        // the later list still counts three rows, not four.
        line(chooser, 0).findViewById(R.id.img_edit).performClick();
        Intent edit = shadowOf(chooser).getNextStartedActivity();
        AddDeliveryAddressActivity editor = Robolectric.buildActivity(AddDeliveryAddressActivity.class, edit).setup().get();
        assertEquals("Aye Aye", text(editor, R.id.et_name));
        type(editor, R.id.et_name, "Daw Aye Aye");
        click(editor, R.id.btn_submit);
        await(editor::isFinishing);
        assertEquals("Daw Aye Aye", addresses().get(0).getName());

        // Tapping a row returns RESULT_OK with that row's address_id.
        line(chooser, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals(addresses().get(0).getAddressId(), shadowOf(chooser).getResultIntent().getIntExtra("address_id", 0));
        // With one address the add button stays shown; with three, this one plus two added through
        // the API, it hides.
        assertFalse(((FloatingActionButton) chooser.findViewById(R.id.fab)).isOrWillBeHidden());

        for (int i = 0; i < 2; i++) {
            Session.apiService.storeAddress(USER, "Ko Ko", "Sanchaung", "0942000000" + i, null).execute();
        }
        ChooseDeliveryAddressActivity full = openChooser();
        await(() -> lineCount(full) == 3);
        assertTrue(((FloatingActionButton) full.findViewById(R.id.fab)).isOrWillBeHidden());
    }

    @Test
    public void cashOrderNeedsEveryChoiceAndEmptiesTheCart() throws Exception {
        // Seeds a cart of 7 × 7,500 and 12 × 5,850, which is 122,700 of items as in the detail
        // test.
        CheckoutActivity checkout = startCheckout(1, 7, 7500 * 7, 4, 12, 5850 * 12);
        click(checkout, R.id.btn_placeOrder);
        // Placing the order is refused with a snackbar until the address, the spinnerLanguage
        // choice and a time slot are all set; two of the three are not enough.
        assertEquals("Select a delivery address, a street and a time.", snackbar(checkout));
        chooseAddress(checkout);
        choose(checkout, R.id.spinnerLanguage, 2);
        click(checkout, R.id.btn_placeOrder);
        assertEquals("Select a delivery address, a street and a time.", snackbar(checkout));
        choose(checkout, R.id.spinnerTimeSlot, 1);
        // This is 2,000 above the cart's 128,835 once the spinners are set; spinnerLanguage
        // position 2 is stored as deliveryfee_id 2 and time slot position 1 as time_slot_id 1.
        assertEquals("Ks 130,835", text(checkout, R.id.txt_totalCost));

        Intent confirm = placeOrder(checkout);
        assertEquals(PaymentConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // Cash orders go to the confirmation screen with the order id prefixed by #.
        assertEquals("#1", confirm.getStringExtra("order_id"));
        CartViewModel cart = new CartViewModel(app);
        // Placing the order removes both cart lines.
        assertEquals(0, cart.getProductCounter(1) + cart.getProductCounter(4));
        JsonObject order = serverOrder();
        assertEquals(130835, order.get("total").getAsInt());
        assertEquals(6135, order.get("total_tax").getAsInt());
        assertEquals("Cash On Delivery", order.get("payment_type").getAsString());
        assertEquals(2, order.get("deliveryfee_id").getAsInt());
        assertEquals(1, order.get("time_slot_id").getAsInt());
        // orderproduct keeps the cart's line order: product 1 first, then product 4.
        JsonArray lines = order.getAsJsonArray("orderproduct");
        assertEquals(7, lines.get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals(4, lines.get(1).getAsJsonObject().getAsJsonObject("product").get("product_id").getAsInt());
        assertEquals(12, lines.get(1).getAsJsonObject().get("quantity").getAsInt());

        PaymentConfirmActivity done = Robolectric.buildActivity(PaymentConfirmActivity.class, confirm).setup().get();
        assertTrue(text(done, R.id.txt_orderText).contains("#1"));
        // Tracking the order ends the confirmation with RESULT_OK; once that result is fed back,
        // checkout finishes with RESULT_OK too.
        click(done, R.id.btn_tackOrder);
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        shadowOf(checkout).receiveResult(confirm, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void onlineOrderOpensWebPaymentWithoutPaying() throws Exception {
        // Items are 8,900 plus 13 × 4,950, which is 73,250.
        CheckoutActivity checkout = startCheckout(8, 1, 8900, 12, 13, 4950 * 13);
        chooseAddress(checkout);
        choose(checkout, R.id.spinnerLanguage, 1);
        choose(checkout, R.id.spinnerTimeSlot, 3);
        // Online payment sends payment_type Payment and leads to web payment instead of the
        // confirmation screen.
        checkout.findViewById(R.id.radio_online).performClick();
        // 8,900 + 64,350 items, 5% tax 3,662.5 shown and sent rounded
        assertEquals("Ks 78,413", text(checkout, R.id.txt_totalCost));
        // The shown total is 73,250 plus 3,663 of rounded tax plus 1,500 with these spinner
        // choices, which gives 78,413.
        Intent pay = placeOrder(checkout);
        assertEquals(WebPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The web payment intent carries the bare order id, without the #.
        assertEquals("1", pay.getStringExtra("order_id"));
        JsonObject order = serverOrder();
        assertEquals(78413, order.get("total").getAsInt());
        assertEquals(3663, order.get("total_tax").getAsInt());
        assertEquals("Payment", order.get("payment_type").getAsString());

        WebPaymentActivity web = Robolectric.buildActivity(WebPaymentActivity.class, pay).setup().get();
        WebView page = web.findViewById(R.id.web_view);
        // The page starts at the payment URL built from the order id.
        assertEquals("http://localhost:8089/payments/view/for/SHOP?order_id=1", shadowOf(page).getLastLoadedUrl());
        // the page moved on; pulling to refresh asks first, then starts the payment page again
        page.loadUrl("about:blank");
        // Refreshing asks first; confirming loads web.url again.
        web.onRefresh();
        assertEquals("Are you sure to refresh? Your payment will restart.", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(web.url, shadowOf(page).getLastLoadedUrl());
        // Back asks before leaving; cancelling keeps the screen open, while the back image
        // followed by confirming finishes with RESULT_OK.
        web.onBackPressed();
        assertEquals("Are you sure to exit? Your payment may not be done.", dialogMessage());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(web.isFinishing());
        click(web, R.id.img_back);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertTrue(web.isFinishing());
        // Leaving without paying keeps the order's payment_status at PENDING.
        assertEquals("PENDING", serverOrder().get("payment_status").getAsString());
    }

    // ------------------------------------------------------------------ helpers

    private void setTax() {
        // A 5% commercial tax, the rate every total in these tests is worked out with.
        Session.INSTANCE.setTax(new com.renrorel.uboayecosmetic.model.Tax(1, "Commercial Tax", 0.05f));
    }

    private ProductDetailActivity openDetail(int productId) {
        Intent intent = new Intent(app, ProductDetailActivity.class).putExtra("product_id", productId);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // The product loads asynchronously, and the text views are read only once getProduct() is
        // non-null.
        await(() -> detail.getProduct() != null);
        return detail;
    }

    private AppCompatActivity openCart() {
        // CartFragment is hosted in a bare AppCompatActivity; commitNow attaches it before
        // returning, so its views exist at once.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CartFragment()).commitNow();
        return host;
    }

    private ChooseDeliveryAddressActivity openChooser() {
        ChooseDeliveryAddressActivity chooser = Robolectric.buildActivity(ChooseDeliveryAddressActivity.class).setup().get();
        // Waits until at least one address row has been laid out.
        await(() -> lineCount(chooser) > 0);
        return chooser;
    }

    private void fill(CartViewModel viewModel, int productId, int quantity, double linePrice) throws IOException {
        // Starts from the server's product, then overrides quantity and qtyPrice, the line total,
        // before inserting; callers pass quantity times the tier price so the totals add up.
        Product product = Session.apiService.getProductDetail(USER, productId).execute().body().getProduct();
        product.setQuantity(quantity);
        product.setQtyPrice(linePrice);
        viewModel.insert(product);
    }

    /** The welcome screen's data, a cart of two lines and an address: then checkout from the cart. */
    private CheckoutActivity startCheckout(int first, int firstQty, double firstPrice, int second, int secondQty,
                                           double secondPrice) throws IOException {
        Paper.book().write("userId", USER);
        // savePhone returns the tax, delivery fees and time slots; the fees and slots are then
        // written to the Room database, which checkout reads them from.
        SavePhone start = Session.apiService.savePhone("2.5").execute().body();
        Session.INSTANCE.setTax(start.getTax());
        DeliveryTimeSlotDaoImpl dao = (DeliveryTimeSlotDaoImpl) AppDatabase.Companion.getDatabase(app).deliveryTimeSlotDao();
        // Rows go straight through the DAO's generated insertion adapters, filling both tables
        // without calling a DAO method.
        dao.insertionAdapterOfDeliveryFee.insert(start.getDeliveryFeeList());
        dao.timeSlotInsertionAdapter.insert(start.getTimeSlotList());
        // One stored address gives the chooser a first row to pick.
        Session.apiService.storeAddress(USER, "Aye Aye", "No. 5, Pyay Road", "09420000001", "").execute();
        CartViewModel viewModel = new CartViewModel(app);
        fill(viewModel, first, firstQty, firstPrice);
        fill(viewModel, second, secondQty, secondPrice);
        AppCompatActivity cart = openCart();
        // formatPrice gives the same text the cart shows, so a match means both lines have been
        // counted in the items total.
        String items = Session.INSTANCE.formatPrice(firstPrice + secondPrice);
        await(() -> lineCount(cart) == 2 && text(cart, R.id.txt_totalItems).equals(items));
        click(cart, R.id.btn_checkout);
        // The cart's checkout intent, with its total and list extras, is replayed into a new
        // CheckoutActivity.
        Intent intent = shadowOf(cart).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
    }

    private void chooseAddress(CheckoutActivity checkout) {
        // The address card opens the chooser for result; picking its first row and handing the
        // result back fills the checkout's address.
        checkout.findViewById(R.id.card_addDeliveryAddress).performClick();
        Intent pick = shadowOf(checkout).getNextStartedActivityForResult().intent;
        ChooseDeliveryAddressActivity chooser = Robolectric.buildActivity(ChooseDeliveryAddressActivity.class, pick).setup().get();
        await(() -> lineCount(chooser) > 0);
        line(chooser, 0).performClick();
        shadowOf(checkout).receiveResult(pick, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("Aye Aye", text(checkout, R.id.txt_addressName));
    }

    private static void choose(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        // The layout pass and looper idle that follow let the new selection take effect before the
        // next check.
        layout(activity);
    }

    /** Places the order through the confirmation dialog; returns the payment screen's intent. */
    private static Intent placeOrder(CheckoutActivity checkout) {
        // The place-order button asks for confirmation first, and the positive button sends the
        // order.
        click(checkout, R.id.btn_placeOrder);
        press(DialogInterface.BUTTON_POSITIVE);
        // The next screen starts only after the server answers, so the test waits for it before
        // reading the toast.
        await(() -> shadowOf(checkout).peekNextStartedActivityForResult() != null);
        assertEquals("Order placed.", ShadowToast.getTextOfLatestToast());
        return shadowOf(checkout).getNextStartedActivityForResult().intent;
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idles the main looper so the work the click set off, such as a reload or a finish, has
        // run when this returns.
        ShadowLooper.idleMainLooper();
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static String snackbar(Activity activity) {
        // Idling first lets the snackbar's view be added before its text is looked up.
        ShadowLooper.idleMainLooper();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    private java.util.List<Address> addresses() throws IOException {
        return Session.apiService.getUserAddresses(USER).execute().body();
    }

    /** The user's one order on the server (orders/user), read in full (orders/product). */
    private static JsonObject serverOrder() throws Exception {
        // newest first: the order this test placed comes before the seeded one
        JsonArray orders = post("orders/user", "user_id=" + USER).getAsJsonArray();
        // The newest order's id is posted to orders/product to read that order with its lines.
        return post("orders/product", "order_id=" + orders.get(0).getAsJsonObject().get("order_id")).getAsJsonObject();
    }

    private static JsonElement post(String path, String form) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:8089/" + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        // Each call builds a new HttpClient and blocks until the body is read; the body is parsed
        // as JSON.
        return JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body());
    }

    /** Lays the screen out, as a frame would, so lists bind their rows. */
    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Exact 1080 by 4000 specs give the window a fixed width and a tall height, so lists bind
        // the rows these tests look at.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        ShadowLooper.idleMainLooper();
    }

    private static int lineCount(Activity activity) {
        layout(activity);
        // getChildCount counts the rows laid out, not the adapter's items, so it depends on the
        // 4000-pixel height holding every row.
        return ((RecyclerView) activity.findViewById(R.id.recycler)).getChildCount();
    }

    private static View line(Activity activity, int position) {
        layout(activity);
        // A child's index equals its adapter position only while the list is unscrolled.
        return ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(position);
    }

    private static String lineText(Activity activity, int position, int id) {
        return ((TextView) line(activity, position).findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
