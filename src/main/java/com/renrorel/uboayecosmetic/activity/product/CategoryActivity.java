/*
 * Lists products grouped by category and lets the user narrow them from a bottom sheet of price
 * spinners, category checkboxes and brand checkboxes. On a view model without featured categories,
 * it enqueues three API calls whose callbacks write into the view model's repository, then points
 * the view model's LiveData fields at that repository. Three observers then fill the product list
 * and the two checkbox adapters. The checkbox adapters are given this activity, whose
 * setCategoryChecked and setBrandChecked build the selected lists. Wishlist toggles from the
 * product list go straight to the API.
 */
package com.renrorel.uboayecosmetic.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Brand;
import com.renrorel.uboayecosmetic.model.Category;

import app.util.ErrorLogger;

import app.callbacks.CategoryBrandListener;
import app.callbacks.SelectionListener;
import app.product.callback.BrandListObserver;
import app.product.callback.CategoryCloseListener;
import app.product.callback.CategoryExpandListener;
import app.product.callback.CategoryHeaderObserver;
import app.product.callback.CategoryListObserver;
import app.product.callback.CategorySheetToggleListener;
import app.product.callback.FilterApplyListener;
import app.product.callback.MessageErrorLogCallback;
import app.repository.HomeBrandsCallback;
import app.repository.HomeCategoriesCallback;
import app.repository.HomeFeaturedCallback;
import app.repository.HomeRepository;
import app.ui.CheckboxAdapter;
import app.ui.HomeAdapter;
import app.util2.Session;
import app.viewmodel.CategoryViewModel;

import java.util.ArrayList;

public final class CategoryActivity extends AppCompatActivity implements SelectionListener, CategoryBrandListener {

    /**
     * Created from the bottom sheet layout in onCreate, so it is null before that.
     */
    public BottomSheetBehavior<?> sheetBehavior;

    public ConstraintLayout bottomSheet;

    public CategoryViewModel viewModel;

    public ArrayList<Object> items = new ArrayList<>();

    /**
     * Index i of minPriceItems pairs with a max list that starts one step higher: 0 pairs with
     * maxPriceItems, 20000 with maxPriceItems40000, and so on up to 80000 with
     * maxPriceItems100000.
     */
    public final String[] minPriceItems = {"0", "20000", "40000", "60000", "80000"}, maxPriceItems = {"20000", "40000", "60000", "80000", "100000", "100000++"},
            maxPriceItems40000 = {"40000", "60000", "80000", "100000", "100000++"}, maxPriceItems60000 = {"60000", "80000", "100000", "100000++"},
            maxPriceItems80000 = {"80000", "100000", "100000++"}, maxPriceItems100000 = {"100000", "100000++"};

    /**
     * Filled and emptied by setBrandChecked. The setter replaces the list object, so any reference
     * taken earlier from the getter stops tracking it.
     */
    public ArrayList<Brand> selectedBrands = new ArrayList<>();

    public ArrayList<Category> selectedCategories = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        this.viewModel = new ViewModelProvider(this).get(CategoryViewModel.class);

        findViewById(R.id.img_back).setOnClickListener(new CategoryCloseListener(this));

        bottomSheet = findViewById(R.id.bottom_sheet);

        this.sheetBehavior = BottomSheetBehavior.from(bottomSheet);

        final Spinner spinner_min = findViewById(R.id.spinner_min);


        final Spinner spinner_max = findViewById(R.id.spinner_max);


        ImageView imgCloseBs = findViewById(R.id.img_closeBS);


        Button applyFilter = findViewById(R.id.btn_applyFilter);

        ImageView imgFilter = findViewById(R.id.img_filter);

        imgFilter.setOnClickListener(new CategorySheetToggleListener(this));
        imgCloseBs.setOnClickListener(new CategoryExpandListener(this));
        populateSpinner(spinner_min, this.minPriceItems);
        populateSpinner(spinner_max, this.maxPriceItems);


        // The maximum price choices always start above the selected minimum
        spinner_min.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position != 3) {
                                if (position == 4) {
                                    populateSpinner(spinner_max, maxPriceItems100000);
                                }
                            } else {
                                populateSpinner(spinner_max, maxPriceItems80000);
                            }
                        } else {
                            populateSpinner(spinner_max, maxPriceItems60000);

                        }
                    } else {
                        populateSpinner(spinner_max, maxPriceItems40000);
                    }
                } else {
                    populateSpinner(spinner_max, maxPriceItems);
                }

            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        SpinKitView spinKitView = findViewById(R.id.spin_kit);

        RecyclerView recyclerView = findViewById(R.id.recycler);

        recyclerView.setHasFixedSize(true);

        RecyclerView brandRecycler = findViewById(R.id.recycler_brandBs);

        RecyclerView categoryRecycler = findViewById(R.id.recycler_categoryBs);


        Session session = Session.INSTANCE;

        // The third argument is true only when the session user id is not -1.
        HomeAdapter homeAdapter = new HomeAdapter(this, this, session.getUserId() != -1);
        // categoryAdapter lists categories and brandAdapter lists brands. The observers below
        // must keep this pairing.
        CheckboxAdapter categoryAdapter = new CheckboxAdapter(this, this);
        CheckboxAdapter brandAdapter = new CheckboxAdapter(this, this);


        recyclerView.setAdapter(homeAdapter);

        brandRecycler.setAdapter(brandAdapter);

        categoryRecycler.setAdapter(categoryAdapter);


        int userId = session.getUserId();

        // When the view model already holds a featured list, for example after being retained
        // across a configuration change, no requests are sent and its three LiveData fields are
        // kept as they are; the list is only logged.
        if (viewModel.featuredCategories.getValue() != null) {
            ErrorLogger.logList(viewModel.featuredCategories.getValue(), "lifecycle");
        } else {
            HomeRepository homeRepository = viewModel.repository;

            // Each call's callback writes into the repository, and the matching view model field
            // is reassigned to the repository's LiveData right after enqueueing. The observers
            // attached below therefore see each response when it arrives.
            Session.apiService.getCategoryProductsV3(userId)
                    .enqueue(new HomeCategoriesCallback(homeRepository));
            viewModel.categories = homeRepository.categories;

            Session.apiService.getCategories()
                    .enqueue(new HomeFeaturedCallback(homeRepository));
            viewModel.featuredCategories = homeRepository.featuredCategories;

            Session.apiService.getBrands()
                    .enqueue(new HomeBrandsCallback(homeRepository));
            viewModel.brands = homeRepository.brands;
        }


        // The observers are attached after the branch above because that branch may replace the
        // LiveData objects they bind to.
        getViewModel().categories.observe(this, new CategoryHeaderObserver(this, homeAdapter, spinKitView));


        getViewModel().brands.observe(this, new BrandListObserver(brandAdapter));


        getViewModel().featuredCategories.observe(this, new CategoryListObserver(categoryAdapter));


        applyFilter.setOnClickListener(new FilterApplyListener(this, spinner_min, spinner_max));
    }


    @Override
    public void onItemToggled(int productId, boolean checked) {
        if (checked) {
            Session.apiService.storeWishlist(Session.INSTANCE.getUserId(), productId).enqueue(new MessageErrorLogCallback());
        } else {
            Session.apiService.destroyWishlist(Session.INSTANCE.getUserId(), productId).enqueue(new MessageErrorLogCallback());
        }
    }


    public final BottomSheetBehavior<?> getSheetBehavior() {
        return this.sheetBehavior;
    }


    public final CategoryViewModel getViewModel() {
        return this.viewModel;
    }


    public final ArrayList<Object> getItems() {
        return this.items;
    }


    public final ArrayList<Brand> getSelectedBrands() {
        return this.selectedBrands;
    }


    public final void setSelectedBrands(ArrayList<Brand> selectedBrands) {
        this.selectedBrands = selectedBrands;
    }


    public final ArrayList<Category> getSelectedCategories() {
        return this.selectedCategories;
    }


    public final void setSelectedCategories(ArrayList<Category> selectedCategories) {
        this.selectedCategories = selectedCategories;
    }


    /**
     * A new ArrayAdapter is built on each call, so the spinner's choices and its selection are
     * replaced rather than merged.
     */
    public final void populateSpinner(Spinner spinner, String[] priceItems) {
        spinner.setAdapter(new ArrayAdapter(this, R.layout.simple_spinner_item_two, priceItems));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK from request code 22 is passed up with an empty intent and this screen
        // closes. Other results are ignored.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }


    @Override
    public void setCategoryChecked(Category category, boolean check) {
        // Uses ArrayList add and remove(Object). Checking the same category twice stores it twice,
        // and one uncheck removes only the first equal entry. Removing an absent category does
        // nothing.
        if (check) {
            this.selectedCategories.add(category);
        } else {
            this.selectedCategories.remove(category);
        }
    }


    @Override
    public void setBrandChecked(Brand brand, boolean check) {
        // Follows the same add and remove rules as setCategoryChecked, applied to selectedBrands.
        if (check) {
            this.selectedBrands.add(brand);
        } else {
            this.selectedBrands.remove(brand);
        }
    }
}
