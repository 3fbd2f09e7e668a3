/*
 * Shows one product loaded from the API and lets the shopper set a quantity, add it to the cart,
 * toggle the wishlist and open similar products. onCreate binds the views and gives each button a
 * listener that holds this activity. It observes the CartViewModel count for the cart badge and
 * sends getProductDetail, whose ProductDetailCallback feeds ProductDetailViewModel.
 * ProductDetailObserver gets the activity, whose getters and setters open the private views and
 * product state to classes elsewhere. Nested detail screens opened for request 22 pass a cart
 * request down through onActivityResult.
 */
package com.renrorel.uboayecosmetic.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Product;

import java.util.List;

import app.callbacks.SelectionListener;
import app.product.callback.AddToCartListener;
import app.product.callback.CartBadgeObserver;
import app.product.callback.ChatClickListener;
import app.product.callback.DecreaseQtyListener;
import app.product.callback.IncreaseQtyListener;
import app.product.callback.MessageErrorLogCallback;
import app.product.callback.ProductDetailBackListener;
import app.product.callback.ProductDetailObserver;
import app.product.callback.ProductDetailResultListener;
import app.product.callback.WishlistClickListener;
import app.util2.Session;
import app.viewmodel.CartViewModel;
import app.viewmodel.ProductDetailCallback;
import app.viewmodel.ProductDetailViewModel;

/**
 * One product with its price tiers, photos and similar products; adds a chosen quantity to the
 * cart. Opened for request 22; it closes with RESULT_OK when the shopper asks for the cart.
 */
public final class ProductDetailActivity extends AppCompatActivity implements SelectionListener {

    /**
     * Taken from the "product_id" extra; it is 0 when the extra is absent, and that 0 is still
     * sent to the API.
     */
    public int productId;
    /** The amount the add button puts into the cart, between 1 and the stock. */
    public int quantity = 1;

    /**
     * Null until something calls setProduct after the detail arrives; listeners reading getProduct
     * earlier get null.
     */
    private Product product;
    private List<Product> similarList;
    private CartViewModel viewModel;

    private View spinKitView, txtPhotoHeader, viewOver, txtNoData;
    private TextView txtProductName, txtBrandName, txtPrice, txtDiscount, txtPriceOne, txtQtyOne,
            txtPriceTwo, txtQtyTwo, txtPriceThree, txtQtyThree, txtDesc;
    private ImageView imgFav;
    private RecyclerView recyclerSimilar, recyclerPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        productId = getIntent().getIntExtra("product_id", 0);
        // Scoped to this activity, the provider returns the same CartViewModel across
        // configuration changes, so the badge count survives rotation.
        viewModel = new ViewModelProvider(this).get(CartViewModel.class);

        spinKitView = findViewById(R.id.spin_kit);
        viewOver = findViewById(R.id.view_over);
        txtNoData = findViewById(R.id.txt_noData);
        txtPhotoHeader = findViewById(R.id.txt_photoHeader);
        txtProductName = findViewById(R.id.txt_productName);
        txtBrandName = findViewById(R.id.txt_brandName);
        txtPrice = findViewById(R.id.txt_price);
        txtDiscount = findViewById(R.id.txt_discount);
        txtPriceOne = findViewById(R.id.txt_priceOne);
        txtQtyOne = findViewById(R.id.txt_qtyOne);
        txtPriceTwo = findViewById(R.id.txt_priceTwo);
        txtQtyTwo = findViewById(R.id.txt_qtyTwo);
        txtPriceThree = findViewById(R.id.txt_priceThree);
        txtQtyThree = findViewById(R.id.txt_qtyThree);
        txtDesc = findViewById(R.id.txt_desc);
        imgFav = findViewById(R.id.img_fav);
        recyclerSimilar = findViewById(R.id.recycler_similar);
        recyclerPhoto = findViewById(R.id.recycler_photo);

        TextView txtQty = findViewById(R.id.txt_qty);
        // The label starts at 1. The plus and minus listeners receive both this activity, whose
        // public quantity they can reach, and the label.
        txtQty.setText(String.valueOf(quantity));
        findViewById(R.id.img_plus).setOnClickListener(new IncreaseQtyListener(this, txtQty));
        findViewById(R.id.img_minus).setOnClickListener(new DecreaseQtyListener(this, txtQty));
        findViewById(R.id.btn_addToCart).setOnClickListener(new AddToCartListener(this));
        imgFav.setOnClickListener(new WishlistClickListener(this));
        findViewById(R.id.img_chat).setOnClickListener(new ChatClickListener(this));
        findViewById(R.id.img_back).setOnClickListener(new ProductDetailBackListener(this));
        findViewById(R.id.img_cart).setOnClickListener(new ProductDetailResultListener(this));
        // Bound to this activity's lifecycle, the badge receives counts only while the screen is
        // started and gets the latest value again when it restarts.
        viewModel.getCount().observe(this, new CartBadgeObserver(findViewById(R.id.txt_cartBadge)));

        // The observer is registered before the request is sent, and LiveData keeps its latest
        // value, so a fast response is not lost.
        ProductDetailViewModel detailViewModel = new ViewModelProvider(this).get(ProductDetailViewModel.class);
        detailViewModel.productDetail.observe(this, new ProductDetailObserver(this));
        // The user id is -1 when nobody is signed in. apiService exists only after Session.init
        // has run, so application start must come first.
        Session.apiService.getProductDetail(Session.INSTANCE.getUserId(), productId)
                .enqueue(new ProductDetailCallback(detailViewModel));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A similar product's detail asked for the cart: pass that on to the screen below
        if (requestCode == 22 && resultCode == RESULT_OK) {
            // An empty Intent carries just RESULT_OK. Each detail screen in a chain does the same:
            // if A opens D1 and D1 opens D2, both for 22, D2's cart request finishes D2, then D1,
            // and reaches A.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * The parameter shadows the field, so a toggle on a similar product acts on that product's id.
     * Checked stores it and unchecked removes it, each sent without waiting, with
     * MessageErrorLogCallback as the callback.
     */
    @Override
    public void onItemToggled(int productId, boolean checked) {
        if (checked) {
            Session.apiService.storeWishlist(Session.INSTANCE.getUserId(), productId).enqueue(new MessageErrorLogCallback());
        } else {
            Session.apiService.destroyWishlist(Session.INSTANCE.getUserId(), productId).enqueue(new MessageErrorLogCallback());
        }
    }

    public CartViewModel getViewModel() {
        return viewModel;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Written from outside once the detail has arrived, since the field is private; the similar
     * list has the same setter pattern below.
     */
    public void setProduct(Product product) {
        this.product = product;
    }

    public List<Product> getSimilarList() {
        return similarList;
    }

    public void setSimilarList(List<Product> similarList) {
        this.similarList = similarList;
    }

    /**
     * Each view getter returns the view found in onCreate, so it gives null if called before
     * onCreate has run.
     */
    public View getSpinKitView() {
        return spinKitView;
    }

    public View getTxtPhotoHeader() {
        return txtPhotoHeader;
    }

    public View getViewOver() {
        return viewOver;
    }

    public View getTxtNoData() {
        return txtNoData;
    }

    public TextView getTxtProductName() {
        return txtProductName;
    }

    public TextView getTxtBrandName() {
        return txtBrandName;
    }

    public TextView getTxtPrice() {
        return txtPrice;
    }

    public TextView getTxtDiscount() {
        return txtDiscount;
    }

    public TextView getTxtPriceOne() {
        return txtPriceOne;
    }

    public TextView getTxtQtyOne() {
        return txtQtyOne;
    }

    public TextView getTxtPriceTwo() {
        return txtPriceTwo;
    }

    public TextView getTxtQtyTwo() {
        return txtQtyTwo;
    }

    public TextView getTxtPriceThree() {
        return txtPriceThree;
    }

    public TextView getTxtQtyThree() {
        return txtQtyThree;
    }

    public TextView getTxtDesc() {
        return txtDesc;
    }

    public ImageView getImgFav() {
        return imgFav;
    }

    public RecyclerView getRecyclerSimilar() {
        return recyclerSimilar;
    }

    public RecyclerView getRecyclerPhoto() {
        return recyclerPhoto;
    }
}
