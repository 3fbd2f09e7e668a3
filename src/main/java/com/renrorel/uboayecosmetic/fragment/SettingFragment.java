/*
 * Builds the settings screen. onCreateView binds the profile, account, help and social views and
 * gives each one a click listener built around this fragment. The theme switch's state comes from
 * the session's saved theme mode. onResume refreshes the profile block each time the screen
 * returns: the name, phone and photo when a Firebase user is signed in, or a "Login" label
 * otherwise, and it shows the logout row only when the session holds a user id.
 */
package com.renrorel.uboayecosmetic.fragment;

import app.util.ToastHelper;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;
import jp.wasabeef.picasso.transformations.CropCircleTransformation;
import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Customer;

import app.listeners.AboutAppClickListener;
import app.listeners.CustomerSupportClickListener;
import app.listeners.DialClickListener;
import app.listeners.EditProfileClickListener;
import app.listeners.FacebookClickListener;
import app.listeners.FeedbackDialogListener;
import app.listeners.InstagramClickListener;
import app.listeners.LanguageClickListener;
import app.listeners.LogoutClickListener;
import app.listeners.SettingNotificationClickListener;
import app.listeners.PhoneVerifyClickListener;
import app.listeners.ThemeToggleListener;
import app.listeners.TutorialClickListener;
import app.listeners.WishListClickListener;
import app.util2.Session;
import app.viewmodel.DeliveryFeeViewModel;


/**
 * A simple {@link Fragment} subclass.
 */
public final class SettingFragment extends Fragment {

    /**
     * Starts empty and is refreshed from the saved customer on each signed-in resume.
     */
    public String profilePhoto = "";
    public DeliveryFeeViewModel viewModel;
    /**
     * These view fields are public so the listener classes given this fragment can read and change
     * them.
     */
    public ImageView imgProfile;
    public TextView txtUserName;
    public TextView txtUserPhone;
    public TextView txtEditProfile;
    public Switch switchMode;
    public View viewLogout;
    /**
     * Null until onResume first runs with a signed-in Firebase user.
     */
    public Customer customer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_setting, container, false);

        viewModel = new ViewModelProvider(this).get(DeliveryFeeViewModel.class);

        imgProfile = v.findViewById(R.id.img_profile);
        txtUserName = v.findViewById(R.id.txt_userName);
        txtUserPhone = v.findViewById(R.id.txt_userPhone);
        txtEditProfile = v.findViewById(R.id.txt_editProfile);
        switchMode = v.findViewById(R.id.switch_mode);
        viewLogout = v.findViewById(R.id.view_logout);

        TextView txtWishList = v.findViewById(R.id.txt_wishlist);
        TextView txtNoti = v.findViewById(R.id.txt_notification);
        TextView txtTutorial = v.findViewById(R.id.txt_tutorial);
        TextView txtFeedBack = v.findViewById(R.id.txt_feedback);
        TextView txtSupportCenter = v.findViewById(R.id.txt_supportCenter);
        TextView txtAboutApp = v.findViewById(R.id.txt_aboutApp);
        TextView txtLanguage = v.findViewById(R.id.txt_language);
        TextView txtLogOut = v.findViewById(R.id.txt_logOut);

        ImageView imgFb = v.findViewById(R.id.img_facebook);
        ImageView imgInsta = v.findViewById(R.id.img_instagram);

        // Each listener below takes this fragment and reaches views and state through its public
        // fields and getters.
        imgProfile.setOnClickListener(new PhoneVerifyClickListener(this));

        txtEditProfile.setOnClickListener(new EditProfileClickListener(this));

        txtWishList.setOnClickListener(new WishListClickListener(this));

        txtNoti.setOnClickListener(new SettingNotificationClickListener(this));

        txtTutorial.setOnClickListener(new TutorialClickListener(this));

        txtFeedBack.setOnClickListener(new FeedbackDialogListener(this));

        txtAboutApp.setOnClickListener(new AboutAppClickListener(this));

        txtSupportCenter.setOnClickListener(new CustomerSupportClickListener(this));

        txtLanguage.setOnClickListener(new LanguageClickListener(this));

        txtLogOut.setOnClickListener(new LogoutClickListener(this));

        imgFb.setOnClickListener(new FacebookClickListener(this));

        imgInsta.setOnClickListener(new InstagramClickListener(this));

        // The hotline text is found under the generic id textView14.
        TextView txtHotline = v.findViewById(R.id.textView14);

        txtHotline.setOnClickListener(new DialClickListener(this));

        // Checked only for MODE_NIGHT_YES; any other saved mode, such as following the system,
        // shows the switch unchecked.
        switchMode.setChecked(Session.INSTANCE.getThemeMode() == AppCompatDelegate.MODE_NIGHT_YES);

        // One shared listener instance serves this switch; a Switch flips its checked state before
        // its click listener runs, so the listener sees the new state.
        switchMode.setOnClickListener(ThemeToggleListener.INSTANCE);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sign-in is judged by FirebaseAuth here, while the logout row below is judged by the
        // session user id; the two checks are independent.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            // The phone and edit-profile views are shown when signed in and hidden when not; the
            // pair is switched together.
            ToastHelper.show(getTxtUserPhone());
            ToastHelper.show(getTxtEditProfile());

            // Read again on every resume, so changes to the saved customer appear when the screen
            // returns.
            customer = Session.INSTANCE.getSavedCustomer();

            // The image URL is the api_base_url string followed by "uploads/customer/" and the
            // photo name, e.g. base + "uploads/customer/a.jpg"; fit supplies the target size that
            // centerCrop needs, and a failed load shows the default person icon, cropped to a
            // circle like the photo.
            Picasso.get()
                    .load(getString(R.string.api_base_url) + "uploads/customer/" + getCustomer().getProfilePhoto())
                    .centerCrop()
                    .fit().error(R.drawable.ic_person_profile).transform(
                            new CropCircleTransformation()
                    ).into(imgProfile);

            // An empty name shows "Unknown" in place of a blank label.
            if (!"".equals(getCustomer().getName())) {
                getTxtUserName().setText(getCustomer().getName()); // username
            } else {
                getTxtUserName().setText("Unknown");
            }

            getTxtUserPhone().setText(getCustomer().getPhone()); // phone no
            profilePhoto = String.valueOf(getCustomer().getProfilePhoto());
            // Logs the photo value under the tag "myphoto".
            Log.i("myphoto", String.valueOf(getCustomer().getProfilePhoto()));
        } else {
            // Signed out, the name label becomes the "Login" prompt.
            getTxtUserName().setText("Login");
            ToastHelper.hide(getTxtUserPhone());
            ToastHelper.hide(getTxtEditProfile());
        }

        // A user id of -1 means no stored user; the logout row is then hidden, otherwise shown.
        if (Session.INSTANCE.getUserId() == -1) {
            ToastHelper.hide(viewLogout);
        } else {
            ToastHelper.show(viewLogout);
        }
    }

    public final TextView getTxtEditProfile() {
        return txtEditProfile;
    }

    public final TextView getTxtUserName() {
        return txtUserName;
    }

    public final TextView getTxtUserPhone() {
        return txtUserPhone;
    }

    /**
     * Returns null until a signed-in onResume has loaded the saved customer.
     */
    public final Customer getCustomer() {
        return customer;
    }
}
