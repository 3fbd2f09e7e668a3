package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Order;

import app.util2.Session;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a user's orders; each row shows the id, date, grand total and status, and opens the order
 * on click.
 */
public final class OrderListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public List<Order> orders;

    public OrderListAdapter(Context context) {
        this.context = context;
        this.orders = new ArrayList();
    }

    @Override
    public int getItemCount() {
        List<Order> list = this.orders;
        // A null list counts as empty, so the adapter does not crash before orders are assigned.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) viewHolder;
        Order order = this.orders.get(position);
        // The order id is appended directly to the localized label, with no separator.
        orderViewHolder.orderIdView.setText(this.context.getString(R.string.order_id) + order.getOrderId());
        orderViewHolder.dateView.setText(Session.INSTANCE.formatDate(order.getCreatedAt()));
        StringBuilder sb = new StringBuilder();
        sb.append(this.context.getString(R.string.grand_total));
        sb.append(' ');
        Session instance = Session.INSTANCE;
        // Converted to double before formatting, so the total shows in the formatter's price
        // style.
        double d = ToastHelper.toDouble(order.getTotalPrice());
        sb.append(instance.formatPrice(d));
        orderViewHolder.priceView.setText(sb.toString());
        // With no status the status view is emptied, so a recycled holder shows no earlier status.
        if (order.getOrderStatus() != null) {
            orderViewHolder.statusView.setText(order.getOrderStatus().getStatusName());
            // Status id 3 is shown in green and every other status in the primary colour; the
            // colour is reset on each bind because holders are recycled.
            if (order.getOrderStatus().getStatusId() == 3) {
                orderViewHolder.statusView.setTextColor(this.context.getResources().getColor(R.color.green));
            } else {
                orderViewHolder.statusView.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
            }
        } else {
            orderViewHolder.statusView.setText("");
        }
        orderViewHolder.itemView.setOnClickListener(new OrderClickListener(this, order, orderViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order, viewGroup, false);
        return new OrderViewHolder(inflate);
    }

    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final TextView orderIdView;
        public final TextView priceView;
        public final TextView statusView;

        public OrderViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.txt_orderTitle);
            this.orderIdView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.txt_orderDate);
            this.dateView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.txt_price);
            this.priceView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.txt_orderStatus);
            this.statusView = (TextView) findViewById4;
        }
    }
}
