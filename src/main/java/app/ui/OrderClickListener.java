package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.order.OrderDetailActivity;
import com.renrorel.uboayecosmetic.model.Order;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util2.Session;

/**
 * Opens order details and works out whether the order may still be cancelled.
 */
public final class OrderClickListener implements View.OnClickListener {
    public final OrderListAdapter owner;
    public final Order order;
    public final OrderListAdapter.OrderViewHolder holder;

    public OrderClickListener(OrderListAdapter orderListAdapter, Order order, OrderListAdapter.OrderViewHolder orderViewHolder) {
        this.owner = orderListAdapter;
        this.order = order;
        this.holder = orderViewHolder;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(this.owner.context, OrderDetailActivity.class);
            intent.putExtra("id", this.order.getOrderId());
            // Name and date are taken from the shown text, so they match what the user sees.
            intent.putExtra("name", this.holder.orderIdView.getText().toString());
            intent.putExtra("date", this.holder.dateView.getText().toString());
            Session priceFormatter = Session.INSTANCE;
            String createdAt = this.order.getCreatedAt();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // createdAt must be "yyyy-MM-dd HH:mm:ss"; any other form makes parse throw, and it is
            // rethrown.
            Date created = format.parse(createdAt);
            // The current time is formatted and parsed again, dropping milliseconds so both dates
            // compare at second precision.
            Date now = format.parse(format.format(new Date()));
            // An order can be cancelled within one hour of its creation
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(created);
            calendar.add(Calendar.HOUR, 1);
            Log.i("myTime", calendar.getTime().toString());
            Log.i("myTime", now.toString());
            // Created at 10:00:00 gives a deadline of 11:00:00; at exactly 11:00:00 "before" is
            // false, so cancel is false.
            intent.putExtra("cancel", now.before(calendar.getTime()));
            intent.putExtra("status_id", this.order.getOrderStatus().getStatusId());
            intent.putExtra("status_name", this.order.getOrderStatus().getStatusName());
            this.owner.context.startActivity(intent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
