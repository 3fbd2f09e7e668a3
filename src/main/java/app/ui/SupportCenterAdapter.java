/*
 * Lists support phone numbers in a RecyclerView; each row shows a number and a call button wired
 * to a CallClickListener for that center. Data arrives through submitList, which swaps the whole
 * list and redraws every row. A null list is accepted and shows nothing.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.SupportCenter;

import java.util.ArrayList;
import java.util.List;

public final class SupportCenterAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * submitList replaces this list as a whole without copying it, so later edits to the passed
     * list appear after a notify call.
     */
    public List<SupportCenter> centers;

    public SupportCenterAdapter(Context context) {
        this.context = context;
        this.centers = new ArrayList();
    }

    @Override
    public int getItemCount() {
        List<SupportCenter> list = this.centers;
        // submitList may store null, so a null list is treated as empty.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SupportViewHolder holder = (SupportViewHolder) viewHolder;
        // No null check is needed here because getItemCount returns 0 for a null list, so no bind
        // takes place.
        SupportCenter supportCenter = this.centers.get(position);
        holder.phoneView.setText(supportCenter.getPhone());
        // A new listener is made on each bind, so the button calls the center now in this holder.
        holder.callButton.setOnClickListener(new CallClickListener(supportCenter, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_support_center, viewGroup, false);
        return new SupportViewHolder(itemView);
    }

    /**
     * Stores the given list itself and calls notifyDataSetChanged, since no per-item difference is
     * computed; the log prints the list's toString.
     */
    public final void submitList(List<SupportCenter> list) {
        this.centers = list;
        notifyDataSetChanged();
        Log.d("mylist", String.valueOf(this.centers));
    }

    /**
     * Holds the phone number text and the call button of item_support_center.
     */
    public static final class SupportViewHolder extends RecyclerView.ViewHolder {
        public final Button callButton;
        public final TextView phoneView;

        public SupportViewHolder(View view) {
            super(view);
            View phoneView = view.findViewById(R.id.txt_phoneNumber);
            this.phoneView = (TextView) phoneView;
            View callButton = view.findViewById(R.id.btn_call);
            this.callButton = (Button) callButton;
        }
    }
}
