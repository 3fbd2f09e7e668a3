/*
 * Drives the brands RecyclerView from two lists: allBrands, the whole of the last submission, and
 * brands, the rows on screen. submitList points both at the same list and redraws. BrandFilter
 * builds a new list from allBrands and swaps it into brands, so filtering never touches allBrands.
 * A later submitList therefore drops any filter in force. Every bound row gets a
 * BrandClickListener that carries the adapter and that row's brand.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Brand;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The brands tab's rows; a row opens that brand's products. BrandFilter narrows the shown rows to
 * the brands whose name holds the typed text.
 */
public final class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandViewHolder> {
    public final Activity activity;
    /** Every brand last submitted; the filter searches these. */
    public List<Brand> allBrands = new ArrayList<>();
    /** The brands shown. */
    public List<Brand> brands = new ArrayList<>();

    public BrandAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both fields keep a reference to the caller's list rather than a copy, so until a filter
     * publishes, the shown rows and the search source are one object.
     */
    public final void submitList(List<Brand> list) {
        this.allBrands = list;
        this.brands = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_brand, viewGroup, false);
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        Brand brand = brands.get(position);
        holder.nameView.setText(brand.getBrandName());
        // A new listener is set on every bind because a recycled holder would otherwise keep the
        // listener of the brand it showed before.
        holder.itemView.setOnClickListener(new BrandClickListener(this, brand));
    }

    public static final class BrandViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public BrandViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.txt_brandName);
        }
    }

    /** Case-insensitive name search over the adapter's submitted brands. */
    public static final class BrandFilter extends Filter {
        public final BrandAdapter adapter;

        public BrandFilter(BrandAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Filter runs this on its worker thread, so it only reads allBrands and returns a fresh
         * list instead of editing the brands that the UI thread draws.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The query and each name are trimmed or lowercased with Locale.ROOT, so " ab "
            // matches "Abc Beauty"; a blank query is contained in every name and brings back every
            // submitted brand.
            String query = constraint.toString().trim().toLowerCase(Locale.ROOT);
            List<Brand> found = new ArrayList<>();
            for (Brand brand : adapter.allBrands) {
                if (brand.getBrandName().toLowerCase(Locale.ROOT).contains(query)) {
                    found.add(brand);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This runs on the UI thread and replaces the shown list wholesale; clearing the query
            // later restores every row because allBrands was never narrowed.
            adapter.brands = (List<Brand>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
