/*
 * Fills the order detail screen each time the observed order changes. The payment section depends
 * on the payment type. Cash on delivery shows only the type and total. Any other type also shows
 * payment status and transaction id, and offers web payment unless the order is paid or its status
 * is 2 or 6. The product list then goes to the adapter, the cancel button follows the status and
 * flag given at construction, and the spinner is hidden last.
 */
package app.order;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.renrorel.uboayecosmetic.activity.order.OrderDetailActivity;
import com.renrorel.uboayecosmetic.model.Order;
import app.util.ToastHelper;

import app.ui.OrderDetailAdapter;
import app.util2.Session;

import java.util.List;

public final class OrderDetailObserver implements Observer<Order> {
    public final OrderDetailActivity activity;
    public final OrderDetailAdapter orderDetailAdapter;
    public final int statusId;
    public final boolean isCancelOptionOn;

    public OrderDetailObserver(OrderDetailActivity activity, OrderDetailAdapter orderDetailAdapter,
                               int statusId, boolean isCancelOptionOn) {
        this.activity = activity;
        this.orderDetailAdapter = orderDetailAdapter;
        this.statusId = statusId;
        this.isCancelOptionOn = isCancelOptionOn;
    }

    @Override
    public final void onChanged(Order order) {
        // The match is exact and case-sensitive, so any other value, including null, takes the
        // online-payment branch.
        if ("Cash On Delivery".equals(order.getPayment_type())) {
            activity.txtPaymentType.setText("Payment Type  : " + order.getPayment_type());
            activity.txtTotalAmount.setText(
                    "Grand Total         : " + Session.INSTANCE.formatPrice(
                            ToastHelper.parseAmount(order.getTotalPrice())));
            // Cash on delivery has no web payment, transaction or payment status to show.
            ToastHelper.hide(activity.getTxtGoWebPayment());
            ToastHelper.hide(activity.getTxtTransitionId());
            ToastHelper.hide(activity.getTxtPaymentStatus());
        } else {
            // For online orders the label comes from pay_from rather than payment_type.
            activity.txtPaymentType.setText("Payment Type  : " + order.getPay_from());
            activity.getTxtPaymentStatus().setText("Payment Status   : " + order.getPayment_status());
            activity.getTxtTransitionId()
                    .setText("Transition ID        : " + order.getTransaction_id());
            activity.txtTotalAmount.setText(
                    "Grand Total         : " + Session.INSTANCE.formatPrice(
                            ToastHelper.parseAmount(order.getTotalPrice())));
            ToastHelper.show(activity.getTxtPaymentStatus());
            ToastHelper.show(activity.getTxtTransitionId());
            // Web payment is offered only while the order is unpaid and still open
            if ("SUCCESS".equals(order.getPayment_status()) || order.getStatusId() == 2 || order.getStatusId() == 6) {
                ToastHelper.hide(activity.getTxtGoWebPayment());
            } else {
                ToastHelper.show(activity.getTxtGoWebPayment());
            }
        }

        List<Order.OrderProduct> orderProducts = order.getOrderProduct();
        // The adapter's list is replaced by reference, and notifyDataSetChanged redraws every row.
        orderDetailAdapter.products = orderProducts;
        orderDetailAdapter.notifyDataSetChanged();
        // This uses the statusId captured at construction, not order.getStatusId(), so a later
        // status change in the observed order does not affect the button.
        activity.btnCancelOrder.setVisibility(
                statusId == 6 || !isCancelOptionOn ? View.GONE : View.VISIBLE);
        // The spinner is hidden only after every field has been filled.
        activity.spinKit.setVisibility(View.GONE);
        Log.i("orderProduct", String.valueOf(order.getOrderProduct().size()));
    }
}
