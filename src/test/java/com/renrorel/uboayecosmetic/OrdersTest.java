/*
 * Exercises the orders tab and the order detail screen against the local server. Orders are placed
 * through the API with a new address, much as checkout does. The tab is hosted in a bare
 * AppCompatActivity, and rows are found by their title after a forced layout. Each tap is followed
 * by building the started activity from its intent. The host controller field is shared by
 * showOrders, openDetail and the tests that pause and resume it to make the list reload. Being
 * signed in comes from the userId written to Paper before the tab is shown.
 */
package com.renrorel.uboayecosmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renrorel.uboayecosmetic.activity.checkout.WebPaymentActivity;
import com.renrorel.uboayecosmetic.activity.order.OrderDetailActivity;
import com.renrorel.uboayecosmetic.fragment.OrdersFragment;
import com.renrorel.uboayecosmetic.model.Order;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.ui.OrderDetailAdapter;
import app.ui.OrderListAdapter;
import app.util2.Session;
import io.paperdb.Paper;

/** Orders tab and order detail against the stand-in server. */
public class OrdersTest extends ShopTest {

    /** The seed's order of customer 1, placed long before the one-hour cancel window. */
    static final int OLD_ORDER = 900;

    /**
     * Set by showOrders, so it is null until that runs, and each call replaces it with a new host.
     */
    private ActivityController<AppCompatActivity> host;

    /** Places an order for customer 1 the way checkout does, with a new address of theirs. */
    static int placeOrder(String payment, int total) throws IOException {
        // A fresh address is stored on every call, and its id is what the order is placed with.
        int address = Session.apiService.storeAddress(1, "Aye Aye", "No. 5, Kamayut", "09420000001", "")
                .execute().body().getAddressId();
        // One line of product 3 with quantity 2. The total is sent as given, so 30690 later shows
        // as Ks 30,690.
        String id = Session.apiService.createOrder("[{\"product_id\":3,\"quantity\":2}]", 1, total, address,
                1, 1, 1390, payment).execute().body().getOrder_id();
        // The server returns the order id as a string, and parseInt throws if it is not numeric.
        return Integer.parseInt(id);
    }

    static Order serverOrder(int id) throws IOException {
        return Session.apiService.getOrderDetail(id).execute().body();
    }

    /** The orders tab in a plain host activity, after its first answer arrived. */
    private View showOrders() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new OrdersFragment()).commitNow();
        View root = host.get().findViewById(android.R.id.content);
        // The hidden spinner marks that the first answer has arrived, whether it succeeded or
        // failed. The unreachable-server test relies on this too.
        await(() -> root.findViewById(R.id.spin_kit).getVisibility() == View.GONE);
        return root;
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recycler);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lays the view out on a phone-sized screen, as a frame would. */
    static void layOut(View view) {
        // Robolectric lays out nothing without a frame, so measuring at an exact 1080×1920 makes
        // the list create rows for the children loop.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The order's row once the list has laid it out. */
    private static View row(View root, int orderId) {
        // A one-element array lets the lambda hand out the row it found.
        View[] row = new View[1];
        await(() -> {
            // The view is laid out again on each poll, because the adapter may have received new
            // data since the last pass.
            layOut(root);
            RecyclerView list = list(root);
            for (int i = 0; i < list.getChildCount(); i++) {
                // A row matches when its title is the order_id string directly followed by the id.
                // If several rows match, the last one wins.
                if (text(list.getChildAt(i), R.id.txt_orderTitle).equals(root.getContext().getString(R.string.order_id) + orderId)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Taps the order's row and opens the detail with the extras OrderClickListener put. */
    private OrderDetailActivity openDetail(int orderId) {
        View root = showOrders();
        row(root, orderId).performClick();
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The detail screen loads on its own, so this waits for its spinner to hide too.
        await(() -> detail.spinKit.getVisibility() == View.GONE);
        return detail;
    }

    @Test
    public void ordersTabListsTheUsersOrdersAndReloadsOnResume() throws IOException {
        Paper.book().write("userId", 1);
        // The badge flag is set before the tab is shown, and the tab reflects it as visible.
        Session.INSTANCE.setNotiBadge(true);
        int id = placeOrder("Cash On Delivery", 30690);
        View root = showOrders();

        assertEquals(View.VISIBLE, root.findViewById(R.id.txt_notiBadge).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.txt_noOrder).getVisibility());
        // Customer 1's seed order plus the one just placed make 2.
        assertEquals(2, list(root).getAdapter().getItemCount());
        View row = row(root, id);
        assertEquals("Grand Total: Ks 30,690", text(row, R.id.txt_price));
        assertEquals("Pending", text(row, R.id.txt_orderStatus));
        assertEquals(Session.INSTANCE.formatDate(serverOrder(id).getCreatedAt()), text(row, R.id.txt_orderDate));
        // An order without a status, bound to the same row, shows none.
        OrderListAdapter orders = (OrderListAdapter) list(root).getAdapter();
        int at = list(root).getChildAdapterPosition(row);
        // An order parsed without an order_status replaces the row's entry, and the same holder is
        // rebound directly.
        orders.orders.set(at, new Gson().fromJson("{\"order_id\":7,\"created_at\":\"2026-12-01 10:00:00\"}", Order.class));
        orders.onBindViewHolder(list(root).getChildViewHolder(row), at);
        assertEquals("", text(row, R.id.txt_orderStatus));

        placeOrder("Payment", 29190);
        // Resuming the host makes the tab fetch again, so the newly placed order raises the count
        // to 3.
        host.pause().resume();
        await(() -> list(root).getAdapter().getItemCount() == 3);
    }

    @Test
    public void signedOutUserSeesNoOrders() {
        // No userId is written here, so the tab lists nothing and shows its empty text.
        View root = showOrders();
        assertEquals(0, list(root).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.txt_noOrder).getVisibility());
    }

    @Test
    public void serverUnreachableShowsAnEmptyList() {
        Paper.book().write("userId", 1);
        // The server is stopped before the tab loads, so the request fails and the list stays
        // empty.
        server.stop();
        View root = showOrders();
        assertEquals(0, list(root).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.txt_noOrder).getVisibility());
    }

    @Test
    public void orderDetailShowsLinesTotalsAndPayment() throws IOException {
        Paper.book().write("userId", 1);
        int cash = placeOrder("Cash On Delivery", 30690);
        OrderDetailActivity detail = openDetail(cash);

        assertEquals(detail.getString(R.string.order_id) + cash, ((TextView) detail.findViewById(R.id.txt_orderId)).getText().toString());
        assertEquals("Payment Type  : Cash On Delivery", detail.txtPaymentType.getText().toString());
        assertEquals("Grand Total         : Ks 30,690", detail.txtTotalAmount.getText().toString());
        // A cash order hides every online-payment field. A freshly placed order still shows
        // Cancel.
        assertEquals(View.GONE, detail.getTxtGoWebPayment().getVisibility());
        assertEquals(View.GONE, detail.getTxtPaymentStatus().getVisibility());
        assertEquals(View.GONE, detail.getTxtTransitionId().getVisibility());
        assertEquals(View.VISIBLE, detail.btnCancelOrder.getVisibility());
        RecyclerView lines = detail.findViewById(R.id.recycler);
        // The line list is nested and not laid out with the window, so it is laid out alone.
        layOut(lines);
        View line = lines.getChildAt(0);
        assertEquals("Green Tea Hydrating Toner 200ml", text(line, R.id.txt_orderTitle));
        assertEquals("Lotus Dew", text(line, R.id.txt_brandName));
        assertEquals("Ks 15,500", text(line, R.id.txt_price));
        assertEquals("Ks 13,900", text(line, R.id.txt_discount));
        assertEquals("Qty: 2", text(line, R.id.txt_qty));
        // A product without a brand, bound to the same row, shows no brand.
        OrderDetailAdapter lineAdapter = (OrderDetailAdapter) lines.getAdapter();
        // The brand is cleared on the adapter's own model, and the same holder is rebound.
        lineAdapter.products.get(0).getProduct().setBrand(null);
        lineAdapter.onBindViewHolder(lines.getChildViewHolder(line), 0);
        assertEquals("", text(line, R.id.txt_brandName));

        int online = placeOrder("Payment", 29190);
        detail = openDetail(online);
        // An unpaid online order shows the PENDING status, an empty transaction line and the link
        // to web payment.
        assertEquals("Payment Status   : PENDING", detail.getTxtPaymentStatus().getText().toString());
        assertEquals("Transition ID        : ", detail.getTxtTransitionId().getText().toString());
        assertEquals(View.VISIBLE, detail.getTxtPaymentStatus().getVisibility());
        assertEquals(View.VISIBLE, detail.getTxtTransitionId().getVisibility());
        assertEquals(View.VISIBLE, detail.getTxtGoWebPayment().getVisibility());
    }

    @Test
    public void freshOrderIsCancelledOnTheServerAndInTheList() throws IOException {
        Paper.book().write("userId", 1);
        int id = placeOrder("Cash On Delivery", 30690);
        OrderDetailActivity detail = openDetail(id);

        detail.btnCancelOrder.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.sure_to_cancel_order), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog sends the cancel, and the detail screen closes once the server has
        // answered.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(detail::isFinishing);

        assertEquals(detail.getString(R.string.order_cancel_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("Cancelled", serverOrder(id).getOrderStatus().getStatusName());
        // The tab only reloads on resume, so the list's status is polled after resuming the host.
        host.pause().resume();
        View root = host.get().findViewById(android.R.id.content);
        await(() -> text(row(root, id), R.id.txt_orderStatus).equals("Cancelled"));
        // Opened again from the list, the cancelled order offers no Cancel
        assertEquals(View.GONE, openDetail(id).btnCancelOrder.getVisibility());
    }

    @Test
    public void orderPastTheCancelWindowShowsNoCancelButton() {
        Paper.book().write("userId", 1);
        // The seed order is older than the cancel window, so no Cancel is offered.
        OrderDetailActivity detail = openDetail(OLD_ORDER);
        assertEquals(View.GONE, detail.btnCancelOrder.getVisibility());
    }

    @Test
    public void unpaidOnlineOrderOpensWebPayment() throws IOException {
        Paper.book().write("userId", 1);
        int id = placeOrder("Payment", 29190);
        OrderDetailActivity detail = openDetail(id);

        detail.getTxtGoWebPayment().performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(33, started.requestCode);
        assertEquals(WebPaymentActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(String.valueOf(id), started.intent.getStringExtra("order_id"));

        assertFalse(detail.isFinishing());
        // A RESULT_OK from web payment, even without data, closes the detail screen and passes
        // RESULT_OK on to its own caller.
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }
}
