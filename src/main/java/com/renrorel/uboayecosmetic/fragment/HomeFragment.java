/*
 * Builds the home screen. onCreateView inflates the layout, gets a fragment-scoped HomeViewModel,
 * opens a loading dialog, sets up an auto-cycling image slider over the view model's slide shows,
 * and wires the header, search and "see more" listeners. It then attaches category and
 * type-product adapters, asks the view model for category products for the session user, and
 * observes the categories and typeProducts LiveData. Listener and observer classes receive this
 * fragment and reach its state through the public fields. As a SelectionListener, the fragment
 * also turns wishlist toggles from the type-product adapter into store or delete API calls.
 */
package com.renrorel.uboayecosmetic.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.main.MainActivity;

import app.callbacks.SelectionListener;
import app.listeners.CategoryListObserver;
import app.listeners.CategoryClickListener;
import app.listeners.ChatClickListener;
import app.listeners.HomeNotificationListener;
import app.product.callback.MessageCallback;
import app.listeners.SearchEditorActionListener;
import app.listeners.TypeProductListObserver;
import app.product.callback.MessageErrorLogCallback;
import app.ui.CategoryAdapter;
import app.ui.SlideShowPagerAdapter;
import app.ui.TypeProductAdapter;
import app.util2.Session;
import app.viewmodel.HomeViewModel;

import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public final class HomeFragment extends Fragment implements SelectionListener {

    /**
     * Public so the listener and observer classes handed this fragment can reach the view model,
     * adapters, marquee and loading dialog.
     */
    public HomeViewModel viewModel;
    public CategoryAdapter categoryAdapter;
    public TypeProductAdapter typeProductAdapter;
    public TextView txtMarquee;
    /**
     * Created and shown in onCreateView; nothing in this file dismisses it.
     */
    public AlertDialog loadingDialog;

    @Override
    public void onItemToggled(int productId, boolean isWishListClicked) {
        if (isWishListClicked) {
            int userId = Session.INSTANCE.getUserId();
            Session.apiService.storeWishlist(userId, productId)
                    .enqueue(new MessageCallback());
        } else {
            int userId = Session.INSTANCE.getUserId();
            Session.apiService.destroyWishlist(userId, productId)
                    .enqueue(new MessageErrorLogCallback());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // ViewModelProvider(this) scopes the view model to the fragment, so a recreated view gets
        // the same instance and its data.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        // showing network process dialog
        Context context = Objects.requireNonNull(getContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customizedAlert);
        // Back presses and outside taps cannot close the dialog, so it stays until code dismisses
        // it.
        builder.setCancelable(false);
        builder.setView(LayoutInflater.from(context).inflate(R.layout.loading_custom_dialog, null));
        loadingDialog = builder.create();
        loadingDialog.show();

        SliderView imageSlider = v.findViewById(R.id.imageSlider);

        imageSlider.setSliderAdapter(new SlideShowPagerAdapter(Objects.requireNonNull(getContext()), viewModel.slideShows, 0));
        imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        // Auto-cycle direction is set before startAutoCycle so cycling begins with the final
        // settings.
        imageSlider.setAutoCycleDirection(0);
        imageSlider.setIndicatorSelectedColor(getResources().getColor(R.color.colorPrimary));
        imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        // Slides advance every 5 seconds.
        imageSlider.setScrollTimeInSec(5);
        imageSlider.startAutoCycle();

        // finding components from layout file
        ImageView imgChat = v.findViewById(R.id.img_chat);
        ImageView imgNoti = v.findViewById(R.id.img_notification);
        TextView txtNotiBadge = v.findViewById(R.id.txt_notiBadge);
        TextView seeMore = v.findViewById(R.id.txt_categorySeemore);

        if (Session.INSTANCE.hasUnreadNotifications()) {
            // INVISIBLE keeps the badge's layout space, so the bell icon does not shift when the
            // badge appears.
            txtNotiBadge.setVisibility(View.VISIBLE);
        } else {
            txtNotiBadge.setVisibility(View.INVISIBLE);
        }

        imgNoti.setOnClickListener(new HomeNotificationListener(txtNotiBadge, this));

        imgChat.setOnClickListener(new ChatClickListener(this));

        // init the search edit text
        TextView etSearch = v.findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new SearchEditorActionListener(etSearch, this));

        seeMore.setOnClickListener(new CategoryClickListener(this));

        RecyclerView categoryRecycler = v.findViewById(R.id.recycler_category);
        RecyclerView typeProductRecycler = v.findViewById(R.id.recycler_typeProduct);

        // requireNonNull throws a NullPointerException if the fragment is not attached to an
        // activity.
        categoryAdapter = new CategoryAdapter(Objects.requireNonNull(getActivity()));
        categoryRecycler.setAdapter(categoryAdapter);

        // The third argument is true only when the session holds a user id other than -1, meaning
        // a stored user.
        typeProductAdapter = new TypeProductAdapter(
                Objects.requireNonNull(getActivity()),
                this,
                Session.INSTANCE.getUserId() != -1
        );
        typeProductRecycler.setAdapter(typeProductAdapter);

        // The load starts before the observers below are attached; LiveData hands the latest value
        // to an observer once it becomes active, so a result that arrives first is still
        // delivered.
        viewModel.getCategoryProduct(Session.INSTANCE.getUserId());

        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not stack duplicates.
        viewModel.categories.observe(getViewLifecycleOwner(), new CategoryListObserver(this));
        viewModel.typeProducts.observe(getViewLifecycleOwner(), new TypeProductListObserver(this));

        txtMarquee = v.findViewById(R.id.txt_marquee);
        // A TextView marquee scrolls only while the view is selected.
        txtMarquee.setSelected(true);

        // The marquee shows only if a notice text exists and its status is exactly "show".
        boolean show = MainActivity.noticeText.length() > 0 && "show".equals(MainActivity.noticeStatus);

        if (show) {
            txtMarquee.setVisibility(View.VISIBLE);
            // The formatted notice text is repeated with long tab padding so the scrolling marquee
            // shows a gap between copies.
            txtMarquee.setText(
                    "\t \t " + Session.INSTANCE.format(MainActivity.noticeText) + "\t \t \t \t \t \t \t \t \t \t \t \t " + Session.INSTANCE.format(MainActivity.noticeText));
        } else {
            // GONE removes the marquee's space, so the content below moves up.
            txtMarquee.setVisibility(View.GONE);
        }

        return v;
    }

    public final TextView getTxtMarquee() {
        return txtMarquee;
    }
}
