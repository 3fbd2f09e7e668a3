/*
 * Shows a product list for a "type", "name" and "id" taken from the intent, together with a bottom
 * sheet of checkbox lists for narrowing it. onCreate wires the views, then fetches brands when
 * type is "category" and categories for every other type. Those API callbacks put the results into
 * ProductViewModel. The view model's products, productResults, brands and categories LiveData are
 * each observed and fed to the product adapter or a CheckboxAdapter. Checkbox changes come back
 * through setCategoryChecked and setBrandChecked, which keep the selectedCategories and
 * selectedBrands lists. Unlike ProductListActivity, this screen always attaches a load-more
 * listener.
 */
package com.renrorel.uboayecosmetic.activity.product

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.callbacks.CategoryBrandListener
import app.callbacks.SelectionListener
import app.product.callback.ProductFilterBrandObserver
import app.product.callback.CategoryListObserver
import app.product.callback.MessageCallback
import app.product.callback.MessageErrorLogCallback
import app.product.callback.ProductFilterApplyListener
import app.product.callback.ProductFilterBackListener
import app.product.callback.ProductFilterExpandListener
import app.product.callback.ProductFilterGridToggleListener
import app.product.callback.ProductFilterSheetToggleListener
import app.product.callback.ProductFilterListObserver
import app.product.callback.SearchEditorActionListener
import app.product.callback.FilterResultObserver
import app.ui.CheckboxAdapter
import app.ui.ProductAdapter
import app.util2.EndlessScrollListener
import app.util2.Session
import app.viewmodel.ProductCategoryCallback
import app.viewmodel.ProductFilterCallback
import app.viewmodel.ProductViewModel
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renrorel.uboayecosmetic.R
import com.renrorel.uboayecosmetic.model.Brand
import com.renrorel.uboayecosmetic.model.Category
import app.common.view.extensions.hide
import app.common.view.extensions.show

class ProductListFilterActivity : AppCompatActivity(), SelectionListener,
    CategoryBrandListener {
    lateinit var viewModel: ProductViewModel
    /**
     * Every loadProducts call in this class passes this value, both the first load and each
     * load-more.
     */
    @JvmField var page = 0
    lateinit var recycler: RecyclerView
    lateinit var progressCircular: ProgressBar
    /**
     * Built in onCreate from bottomSheet. It is a lateinit property, so touching it before
     * onCreate throws.
     */
    lateinit var sheetBehavior: BottomSheetBehavior<*>
    lateinit var bottomSheet: ConstraintLayout
    @JvmField var type: String? = null
    var name: String? = null
    @JvmField var id = 0
    /**
     * Chooses which load-more listener setupPagination attaches. It has to match the recycler's
     * layout manager, because each listener casts that manager.
     */
    @JvmField var staggered = true
    /**
     * Filled and emptied only through the CategoryBrandListener callbacks below. Each entry is one
     * checked checkbox.
     */
    @JvmField var selectedBrands = ArrayList<Brand>()
    @JvmField var selectedCategories = ArrayList<Category>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list_filter)
        viewModel = ViewModelProvider(this).get(ProductViewModel::class.java)
        type = intent.getStringExtra("type")
        name = intent.getStringExtra("name")
        id = intent.getIntExtra("id", 0)
        val txtTitle = findViewById<TextView>(R.id.txt_productListTitle)
        val imgBack = findViewById<ImageView>(R.id.img_back)
        val imgChange = findViewById<ImageView>(R.id.img_view_change)
        val txtFilter = findViewById<TextView>(R.id.txt_filter)
        val etSearch = findViewById<EditText>(R.id.et_search)
        val txtNoData = findViewById<TextView>(R.id.txt_noData)
        val spinKitView = findViewById<SpinKitView>(R.id.spin_kit)
        val imgBS = findViewById<ImageView>(R.id.img_closeBS)
        val applyBS = findViewById<Button>(R.id.btn_applyFilter)
        progressCircular = findViewById(R.id.progress_circular)
        bottomSheet = findViewById(R.id.bottom_sheet)
        sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        imgBack.setOnClickListener(ProductFilterBackListener(this))
        txtFilter.setOnClickListener(ProductFilterSheetToggleListener(this))
        imgBS.setOnClickListener(ProductFilterExpandListener(this))
        applyBS.setOnClickListener(ProductFilterApplyListener(this))
        // name!! throws if the "name" extra is missing, so every caller must supply it.
        txtTitle.text = name!!
        recycler = findViewById(R.id.recycler)
        recycler.setHasFixedSize(true)
        // The last argument is true only when the session user id is not -1.
        val productAdapter = ProductAdapter(
            this, 1, this,  Session.INSTANCE.getUserId() != -1
        )
        recycler.adapter = productAdapter
        val txtBrand = findViewById<TextView>(R.id.textView7)
        val txtCategory = findViewById<TextView>(R.id.textView8)
        val rvBrand = findViewById<RecyclerView>(R.id.recycler_brandBs)
        val rvCategory = findViewById<RecyclerView>(R.id.recycler_categoryBs)
        // The activity is passed as the CategoryBrandListener of both checkbox adapters. Checks in
        // either list therefore reach the two set...Checked methods below.
        val categoryAdapter = CheckboxAdapter(this, this)
        val brandAdapter = CheckboxAdapter(this, this)
        rvBrand.adapter = brandAdapter
        rvCategory.adapter = categoryAdapter
        // For "category" only the brand list is shown; every other type shows only the category
        // list.
        if (type == "category") {
            txtBrand.show()
            rvBrand.show()
            txtCategory.hide()
            rvCategory.hide()
        } else {
            txtCategory.show()
            rvCategory.show()
            txtBrand.hide()
            rvBrand.hide()
        }
        etSearch.setOnEditorActionListener(SearchEditorActionListener(etSearch, this))
        imgChange.setOnClickListener(ProductFilterGridToggleListener(this, productAdapter, imgChange))
        setupPagination(type!!)
        // The list fetched here matches the list made visible above: brands for "category",
        // categories for every other type.
        if (type == "category") {
            Session.apiService.getBrands()
                .enqueue(ProductCategoryCallback(viewModel))
        } else {
            Session.apiService.getCategories()
                .enqueue(ProductFilterCallback(viewModel))
        }
        // The first page ignores any filter, so the four filter arguments are null.
        viewModel.loadProducts(
            type, name, id,  Session.INSTANCE.getUserId(), null, null, null, null, page
        )
        // Both products and productResults feed the same adapter and the same no-data and spinner
        // views. Either source can replace what the list shows.
        viewModel.products.observe(this, ProductFilterListObserver(this, productAdapter, txtNoData, spinKitView))
        viewModel.productResults.observe(this, FilterResultObserver(productAdapter, txtNoData, spinKitView))
        viewModel.brands.observe(this, ProductFilterBrandObserver(brandAdapter))
        viewModel.categories.observe(this, CategoryListObserver(categoryAdapter))
    }
    /**
     * Selecting a product adds it to the session user's wishlist, with the result going to
     * MessageCallback. Deselecting removes it, with the result going to MessageErrorLogCallback.
     */
    override fun onItemToggled(productId: Int, isSelected: Boolean) {
        if (isSelected) {
            Session.apiService.storeWishlist( Session.INSTANCE.getUserId(), productId)
                .enqueue(MessageCallback())
        } else {
            Session.apiService.destroyWishlist( Session.INSTANCE.getUserId(), productId)
                .enqueue(MessageErrorLogCallback())
        }
    }
    /**
     * The old scroll listeners are cleared before one new listener is added, so only one load-more
     * listener stays active. The type argument is fixed into that listener, and later loads reuse
     * it.
     */
    fun setupPagination(type: String) {
        if (staggered) {
            recycler.clearOnScrollListeners()
            recycler.addOnScrollListener(FilterStaggeredLoadMoreListener(type, recycler.layoutManager))
        } else {
            recycler.clearOnScrollListeners()
            recycler.addOnScrollListener(FilterLinearLoadMoreListener(type, recycler.layoutManager))
        }
    }
    inner class FilterStaggeredLoadMoreListener(
        val type: String, layoutManager: RecyclerView.LayoutManager?
    ) : EndlessScrollListener(layoutManager as StaggeredGridLayoutManager) {
        /**
         * Sends the unfiltered query again, the same way the first load in onCreate does.
         */
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            Log.i("duplicate", "duplicate staggered layout")
            progressCircular.visibility = View.VISIBLE
            viewModel.loadProducts(type, name, id,  Session.INSTANCE.getUserId(), null, null, null, null, this@ProductListFilterActivity.page)
        }
    }
    inner class FilterLinearLoadMoreListener(
        val type: String, layoutManager: RecyclerView.LayoutManager?
    ) : EndlessScrollListener(layoutManager as LinearLayoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            Log.i("duplicate", "duplicate staggered layout")
            progressCircular.visibility = View.VISIBLE
            viewModel.loadProducts(type, name, id, Session.INSTANCE.getUserId(), null, null, null, null, this@ProductListFilterActivity.page)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When a screen started with request code 22 returns RESULT_OK, this activity returns
        // RESULT_OK with an empty Intent to its caller and finishes.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }
    /**
     * Checking adds one entry, and unchecking removes the first entry that equals the category. If
     * the same category is checked twice without being unchecked, it appears twice, and one
     * uncheck leaves one copy behind.
     */
    override fun setCategoryChecked(category: Category, isChecked: Boolean) {
        if (isChecked) {
            selectedCategories.add(category)
        } else {
            selectedCategories.remove(category)
        }
    }
    /**
     * Follows the same add and remove rule as setCategoryChecked, applied to selectedBrands.
     */
    override fun setBrandChecked(brand: Brand, isChecked: Boolean) {
        if (isChecked) {
            selectedBrands.add(brand)
        } else {
            selectedBrands.remove(brand)
        }
    }
}
