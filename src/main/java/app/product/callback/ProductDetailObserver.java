/*
 * Fills the product detail screen when the observed ProductDetail arrives. It hides the loading
 * spinner and stores the product and similar list on the activity. It then fills the text fields,
 * price tiers, description, wishlist icon, image slider, similar-products list and photo list.
 * Finally it removes the covering overlay. When the product is null, only the no-data text is
 * shown.
 */
package app.product.callback;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.product.ProductDetailActivity;
import com.renrorel.uboayecosmetic.model.ProductDetail;
import com.renrorel.uboayecosmetic.model.SlideShow;

import app.ui.ProductAdapter;
import app.ui.ProductPhotoAdapter;
import app.ui.SlideShowPagerAdapter;
import app.util.ToastHelper;
import app.util2.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * Product Detail Observer:
 */
public final class ProductDetailObserver implements Observer<ProductDetail> {

    public final ProductDetailActivity activity;

    public ProductDetailObserver(ProductDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onChanged(ProductDetail productDetail) {

        ToastHelper.hide(activity.getSpinKitView());

        // The similar list is read before the null-product check, so productDetail and its similar
        // list must be non-null here.
        Log.i("allProductList", String.valueOf(productDetail.getSimilar().size()));
        if(productDetail.getProduct() != null){
            activity.setProduct(productDetail.getProduct());
            activity.setSimilarList(productDetail.getSimilar());
            List<SlideShow> slideShowList = new ArrayList<>();
            // Image one is always added; string concatenation turns the value into a String.
            // Images two to six are added only when non-null, and keep their numbering.
            slideShowList.add(new SlideShow(1,activity.getProduct().getImgOne() + ""));

            if(activity.getProduct().getImgTwo() != null)
                slideShowList.add(new SlideShow(2,activity.getProduct().getImgTwo()));

            if(activity.getProduct().getImgThree() != null)
                slideShowList.add(new SlideShow(3,activity.getProduct().getImgThree()));

            if(activity.getProduct().getImgFour() != null)
                slideShowList.add(new SlideShow(4,activity.getProduct().getImgFour()));
            if(activity.getProduct().getImgFive() != null)
                slideShowList.add(new SlideShow(5,activity.getProduct().getImgFive()));
            if(activity.getProduct().getImgSix() != null)
                slideShowList.add(new SlideShow(6,activity.getProduct().getImgSix()));


            activity.getTxtProductName().setText(activity.getProduct().getProductName());
            activity.getTxtBrandName().setText(activity.getProduct().getBrandName());
            // When the price equals the discount, the struck price is hidden and only one price is
            // shown.
            if(activity.getProduct().getPrice() == activity.getProduct().getDiscount()){
                activity.getTxtPrice().setVisibility(View.GONE);
                activity.getTxtDiscount().setText(Session.INSTANCE.format(
                        ToastHelper.toPriceValue(activity.getProduct().getDiscount())));
            }else{
                activity.getTxtPrice().setVisibility(View.VISIBLE);
                activity.getTxtPrice().setText(
                        Session.INSTANCE.format(ToastHelper.toPriceValue(activity.getProduct().getPrice())));
                activity.getTxtDiscount().setText(
                        Session.INSTANCE.format(ToastHelper.toPriceValue(activity.getProduct().getDiscount())));
            }
            activity.getTxtPriceOne().setText(Session.INSTANCE.format(
                    ToastHelper.toPriceValue(activity.getProduct().getDiscount())));
            activity.getTxtQtyOne().setText(activity.getProduct().getQty1()+" item");
            activity.getTxtPriceTwo().setText(Session.INSTANCE.format(
                    ToastHelper.toPriceValue(activity.getProduct().getPriceTwo())));
            // The tier-two label ends one below qty3; for example, qty2=5 and qty3=10 gives "5-9
            // items".
            activity.getTxtQtyTwo().setText(activity.getProduct().getQty2()+"-"+
                    (activity.getProduct().getQty3()-1)+" items");
            activity.getTxtPriceThree().setText(Session.INSTANCE.format(
                    ToastHelper.toPriceValue(activity.getProduct().getPriceThree())));
            activity.getTxtQtyThree().setText(activity.getProduct().getQty3()+"-up items");
            // A null description is set directly. A non-null one is formatted by Session and
            // rendered as HTML, using the flags overload on API 24 and above.
            if(activity.getProduct().getDesc() == null){
                activity.getTxtDesc().setText(activity.getProduct().getDesc());
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    activity.getTxtDesc().setText(
                            Html.fromHtml(Session.INSTANCE.formatDescription(
                                    activity.getProduct().getDesc()), Html.FROM_HTML_MODE_COMPACT));
                else activity.getTxtDesc().setText(
                        Html.fromHtml(Session.INSTANCE.formatDescription(activity.getProduct().getDesc())));
            }
            // A non-null wishlist on the product marks it as favourited; WishlistClickListener
            // toggles this same field.
            if(activity.getProduct().getWishlist() != null)
                activity.getImgFav().setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_favorite_fill));
            else activity.getImgFav().setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_favorite_border));

            SliderView sliderView = activity.findViewById(R.id.imageSlider);
            // The slider shows at most the first three images; for example, six images give three
            // slides.
            List<SlideShow> sliderList = (slideShowList.size() > 2)
                    ? slideShowList.subList(0, 3): slideShowList;
            sliderView.setSliderAdapter(new SlideShowPagerAdapter(
                    activity, sliderList, 1));
            sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
            sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            sliderView.setAutoCycleDirection(2);
            sliderView.setIndicatorSelectedColor(activity.getResources().getColor(R.color.colorPrimary));
            sliderView.setIndicatorUnselectedColor(Color.GRAY);

            // similar products adapter
            boolean signedIn = Session.INSTANCE.getUserId() != -1;
            // Whether a user is signed in is passed to the adapter. Only in-stock items from the
            // similar list are given to it through filterInStock.
            ProductAdapter similarAdapter = new ProductAdapter(activity, 0, activity, signedIn);
            activity.getRecyclerSimilar().setAdapter(similarAdapter);
            similarAdapter.filterInStock(activity.getSimilarList());
            // The photo list appears only with more than two images, so it shows images that the
            // slider may have left out. Otherwise its header is hidden.
            if(slideShowList.size() > 2) {
                List<SlideShow> photoList = slideShowList.subList(0, slideShowList.size());
                ProductPhotoAdapter photoAdapter = new ProductPhotoAdapter(photoList);
                activity.getRecyclerPhoto().setAdapter(photoAdapter);
            }else{
                ToastHelper.hide(activity.getTxtPhotoHeader());
            }

            // The overlay is removed only after every view above is filled.
            ToastHelper.hide(activity.getViewOver());

        }else{ // no product
            ToastHelper.show(activity.getTxtNoData());
        }

    }
}
