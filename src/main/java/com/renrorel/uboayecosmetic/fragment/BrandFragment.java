/*
 * Builds the brand screen around a BrandViewModel. The brand request's callback is given only the
 * view model. An observer of viewModel.brands, tied to the view's lifecycle, is given this
 * fragment, and so are the search watcher and the back listener. The public fields brandAdapter,
 * brands, txtNoData and spinKit are what those helpers can reach.
 */
package com.renrorel.uboayecosmetic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Brand;

import java.util.ArrayList;
import java.util.List;

import app.listeners.BrandBackListener;
import app.listeners.BrandListObserver;
import app.listeners.BrandSearchWatcher;
import app.ui.BrandAdapter;
import app.util2.Session;
import app.viewmodel.BrandCallback;
import app.viewmodel.BrandViewModel;

/**
 * The brands tab: every brand from the server, narrowed by the search box; a brand opens its
 * products.
 */
public final class BrandFragment extends Fragment {

    public BrandAdapter brandAdapter;
    /** The last brand list received; the search box filters only once it holds brands. */
    public List<Brand> brands = new ArrayList<>();
    public TextView txtNoData;
    public ProgressBar spinKit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_brand, container, false);

        // ViewModelProvider(this) scopes the view model to the fragment, so it outlives a rebuilt
        // view for as long as the fragment lives.
        BrandViewModel viewModel = new ViewModelProvider(this).get(BrandViewModel.class);

        ImageView imgBack = v.findViewById(R.id.img_back);
        EditText etSearch = v.findViewById(R.id.et_search);
        txtNoData = v.findViewById(R.id.txt_noData);
        spinKit = v.findViewById(R.id.spin_kit);
        RecyclerView recycler = v.findViewById(R.id.recycler);

        // requireActivity throws IllegalStateException when the fragment is detached; onCreateView
        // runs while it is attached.
        brandAdapter = new BrandAdapter(requireActivity());
        recycler.setAdapter(brandAdapter);

        imgBack.setOnClickListener(new BrandBackListener(this));
        etSearch.addTextChangedListener(new BrandSearchWatcher(this));

        // The request is queued each time the view is created, so rebuilding the view fetches the
        // brands again. The answer reaches the screen only through the view model and the observer
        // added next.
        Session.apiService.getBrands().enqueue(new BrandCallback(viewModel));
        // getViewLifecycleOwner is used rather than the fragment, so the observer is dropped when
        // the view is destroyed. A rebuilt view then does not keep an old observer that points at
        // dead views.
        viewModel.brands.observe(getViewLifecycleOwner(), new BrandListObserver(this));
        return v;
    }
}
