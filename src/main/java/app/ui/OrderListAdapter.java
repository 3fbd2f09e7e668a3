/*
 * Lists orders in a RecyclerView, one row per Order showing its id, formatted date, grand total
 * and status. A click on a row is handled by an OrderClickListener for that order. The orders list
 * is the data source; it starts empty, and a null list yields no rows. Labels and colors come from
 * the stored context's resources.
 */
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
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderViewHolder holder = (OrderViewHolder) viewHolder;
        Order order = this.orders.get(position);
        // The order id is appended straight after the order_id label with no separator, so any
        // space must be part of the string resource.
        holder.orderIdView.setText(this.context.getString(R.string.order_id) + order.getOrderId());
        holder.dateView.setText(Session.INSTANCE.formatDate(order.getCreatedAt()));
        StringBuilder sb = new StringBuilder();
        sb.append(this.context.getString(R.string.grand_total));
        sb.append(' ');
        Session formatter = Session.INSTANCE;
        double total = ToastHelper.toDouble(order.getTotalPrice());
        sb.append(formatter.formatPrice(total));
        holder.priceView.setText(sb.toString());
        // With no status the status view is emptied, so a recycled holder shows no earlier status.
        if (order.getOrderStatus() != null) {
            holder.statusView.setText(order.getOrderStatus().getStatusName());
            // Status id 3 gets the green color and other ids get colorPrimary. Both branches set a
            // color, so among orders with a status a recycled row does not keep another order's
            // color.
            if (order.getOrderStatus().getStatusId() == 3) {
                holder.statusView.setTextColor(this.context.getResources().getColor(R.color.green));
            } else {
                holder.statusView.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
            }
        } else {
            holder.statusView.setText("");
        }
        // A new listener is made on each bind, so the click acts on the order now in this holder
        // rather than one bound earlier.
        holder.itemView.setOnClickListener(new OrderClickListener(this, order, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order, viewGroup, false);
        return new OrderViewHolder(itemView);
    }

    /**
     * Holds the four text views of item_order; txt_orderTitle carries the order id.
     */
    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final TextView orderIdView;
        public final TextView priceView;
        public final TextView statusView;

        public OrderViewHolder(View view) {
            super(view);
            View orderIdView = view.findViewById(R.id.txt_orderTitle);
            this.orderIdView = (TextView) orderIdView;
            View dateView = view.findViewById(R.id.txt_orderDate);
            this.dateView = (TextView) dateView;
            View priceView = view.findViewById(R.id.txt_price);
            this.priceView = (TextView) priceView;
            View statusView = view.findViewById(R.id.txt_orderStatus);
            this.statusView = (TextView) statusView;
        }
    }
}
