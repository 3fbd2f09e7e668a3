/*
 * Shows a paged list of products chosen by the intent extras "type", "name", "id", "categoryList",
 * "brandList", "min" and "max". onCreate reads these extras, wires the views and asks
 * ProductViewModel for the first page. It then observes the view model's products LiveData, which
 * a ProductListObserver feeds into the ProductAdapter. Scrolling near the end fires one of the
 * inner load-more listeners, which sends the same query again. Wishlist toggles from the adapter
 * come back through onItemToggled and become API calls.
 */
package com.renrorel.uboayecosmetic.activity.product

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.callbacks.SelectionListener
import app.product.callback.BackClickListener
import app.product.callback.MessageFailureIgnoredCallback
import app.product.callback.ProductListGridToggleListener
import app.product.callback.ProductListObserver
import app.ui.ProductAdapter
import app.util2.EndlessScrollListener
import app.util2.Session
import app.viewmodel.ProductViewModel
import com.github.ybq.android.spinkit.SpinKitView
import com.renrorel.uboayecosmetic.R

class ProductListActivity : AppCompatActivity(), SelectionListener {
    lateinit var viewModel: ProductViewModel
    /**
     * Every loadProducts call made here passes this value, both the first load and each load-more.
     */
    @JvmField var page = 0
    lateinit var recycler: RecyclerView
    lateinit var progressCircular: ProgressBar
    @JvmField var type: String? = null
    var name: String? = null
    var id = 0
    var categoryList: String? = null
    var brandList: String? = null
    var minPrice: String? = null
    var maxPrice: String? = null
    /**
     * Chooses which load-more listener setupPagination attaches, and it has to match the
     * recycler's current layout manager. Each listener casts that manager to one concrete type and
     * throws ClassCastException if the cast fails.
     */
    @JvmField var staggered = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)
        viewModel = ViewModelProvider(this).get(ProductViewModel::class.java)
        type = intent.getStringExtra("type")
        name = intent.getStringExtra("name")
        id = intent.getIntExtra("id", 0)
        categoryList = intent.getStringExtra("categoryList")
        brandList = intent.getStringExtra("brandList")
        minPrice = intent.getStringExtra("min")
        maxPrice = intent.getStringExtra("max")
        val imgBack = findViewById<ImageView>(R.id.img_back)
        val imgChange = findViewById<ImageView>(R.id.img_view_change)
        val txtTitle = findViewById<TextView>(R.id.txt_productListTitle)
        // For example, type "search" shows the search_result string and type "filter" shows
        // filter_result. Any other type, including null, shows the "name" extra, and name!! throws
        // if that extra is absent.
        txtTitle.text = when (type) {
            "search" ->getString(R.string.search_result)
            "filter" -> getString(R.string.filter_result)
            else -> name!!
        }
        val txtNoData = findViewById<TextView>(R.id.txt_noData)
        val spinKitView = findViewById<SpinKitView>(R.id.spin_kit)
        progressCircular = findViewById(R.id.progress_circular)
        imgBack.setOnClickListener(BackClickListener(this))
        recycler = findViewById(R.id.recycler)
        recycler.setHasFixedSize(true)
        // The last argument is true only when the session user id is not -1.
        val productAdapter = ProductAdapter(this, 1, this, Session.INSTANCE.getUserId() != -1)
        recycler.adapter = productAdapter
        imgChange.setOnClickListener(ProductListGridToggleListener(this, productAdapter, imgChange))
        // type!! makes a missing "type" extra fail here, before any product request is sent.
        setupPagination(type!!)
        viewModel.loadProducts(type, name, id, Session.INSTANCE.getUserId(), categoryList, brandList, minPrice, maxPrice, page)
        // The observer is registered after the first load is requested. LiveData still delivers
        // the latest value once this activity is started, so no result is lost.
        viewModel.products.observe(this, ProductListObserver(this, productAdapter, txtNoData, spinKitView))
    }

    /**
     * The adapter calls this when a product's wishlist state changes. Selecting stores the product
     * for the session user, and deselecting removes it. Either response goes to
     * MessageFailureIgnoredCallback.
     */
    override fun onItemToggled(productId: Int, isSelected: Boolean) {
        if (isSelected) {
            Session.apiService.storeWishlist(Session.INSTANCE.getUserId(), productId)
                .enqueue(MessageFailureIgnoredCallback())
        } else {
            Session.apiService.destroyWishlist(Session.INSTANCE.getUserId(), productId)
                .enqueue(MessageFailureIgnoredCallback())
        }
    }
    /**
     * Existing scroll listeners are always cleared first, so at most one load-more listener is
     * active. The "filter" type gets no listener at all, so its list never asks for more pages
     * while scrolling.
     */
    fun setupPagination(type: String) {
        if (type != "filter") {
            if (staggered) {
                recycler.clearOnScrollListeners()
                recycler.addOnScrollListener(StaggeredLoadMoreListener(type, recycler.layoutManager))
            } else {
                recycler.clearOnScrollListeners()
                recycler.addOnScrollListener(LinearLoadMoreListener(type, recycler.layoutManager))
            }
        } else {
            recycler.clearOnScrollListeners()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When a screen started with request code 22 returns RESULT_OK, this activity returns
        // RESULT_OK with an empty Intent to its own caller and closes.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }
    /**
     * Repeats the current query with all the filter fields. Its constructor needs a
     * StaggeredGridLayoutManager.
     */
    inner class StaggeredLoadMoreListener(
        val type: String, layoutManager: RecyclerView.LayoutManager?
    ) : EndlessScrollListener(layoutManager as StaggeredGridLayoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            // The progress bar is shown before each extra request.
            progressCircular.visibility = View.VISIBLE
            viewModel.loadProducts(type, name, id, Session.INSTANCE.getUserId(), categoryList, brandList, minPrice, maxPrice, this@ProductListActivity.page)
        }
    }
    /**
     * Same as StaggeredLoadMoreListener, but for a LinearLayoutManager.
     */
    inner class LinearLoadMoreListener(
        val type: String, layoutManager: RecyclerView.LayoutManager?
    ) : EndlessScrollListener(layoutManager as LinearLayoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            progressCircular.visibility = View.VISIBLE
            viewModel.loadProducts(type, name, id, Session.INSTANCE.getUserId(), categoryList, brandList, minPrice, maxPrice, this@ProductListActivity.page)
        }
    }

}
