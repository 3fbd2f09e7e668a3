package app.util2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Customer;
import com.renrorel.uboayecosmetic.model.Tax;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.network.ApiService;
import io.paperdb.Paper;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one session and settings object: the signed-in user and customer, tax, night mode,
 * language, notification badge and first-run flags, all stored through Paper; the runtime permissions the
 * chat and profile screens ask for; price, date and description formatting; and the API service.
 */
public final class Session {

    public static final Session INSTANCE = new Session();

    /**
     * isPermissionGranted reports true only when all four are granted, and requestPermission asks
     * for all four together.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE
    };

    /**
     * Permission answers come back to the activity's onRequestPermissionsResult under this code.
     */
    public static final int PERMISSION_REQUEST_CODE = 100;

    /** The shop's REST API, built on {@link app.network.ApiClient#retrofit} by {@link #init}. */
    public static ApiService apiService;

    private boolean loading;

    private Session() {
    }

    /** Builds the API service against the base URL setting; run once at application start. */
    public void init(Context context) {
        app.network.ApiClient.retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                // Answers arrive on the main thread, as Retrofit does by itself only on Dalvik.
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build();
        apiService = app.network.ApiClient.retrofit.create(ApiService.class);
    }

    /** The signed-in user's id, or -1 when nobody is signed in. */
    public int getUserId() {
        return Paper.book().read("userId", -1);
    }

    public Customer getSavedCustomer() {
        // When nobody is signed in, this gives id "-1" and an empty name, phone and photo.
        return new Customer(String.valueOf(getUserId()), Paper.book().read("userName", ""),
                Paper.book().read("userPhone", ""), Paper.book().read("userProfile", ""));
    }

    public void saveCustomerDetail(Customer customer) {
        // The id must be a decimal integer string. Otherwise parseInt throws before any field is
        // written.
        Paper.book().write("userId", Integer.parseInt(customer.getId()));
        // A null name is stored as the text "null".
        Paper.book().write("userName", String.valueOf(customer.getName()));
        Paper.book().write("userPhone", String.valueOf(customer.getPhone()));
        Paper.book().write("userProfile", String.valueOf(customer.getProfilePhoto()));
    }

    /** Stores the customer the server answered for a sign-in, with the sign-in's user id. */
    public void saveCustomer(Customer customer, String uid) {
        saveCustomerDetail(customer);
        Paper.book().write("uid", uid);
    }

    public void setLoggedOut(boolean loggedOut) {
        Paper.book().write("loggedOut", loggedOut);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean hasUnreadNotifications() {
        // False until setNotiBadge stores a value.
        return Paper.book().read("notiBadge", false);
    }

    public void setNotiBadge(boolean show) {
        Paper.book().write("notiBadge", show);
    }

    /** The saved AppCompatDelegate night mode: MODE_NIGHT_NO (the default) or MODE_NIGHT_YES. */
    public int getThemeMode() {
        return Paper.book().read("theme-mode", AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** Stores the language and makes it the app's locale, for the screens opened from now on. */
    public void setLanguage(Context context, String language) {
        Paper.book().write("language", language);
        applyLanguage(context);
    }

    /** Makes the stored language, if one was chosen, the app's locale; run at application start. */
    public void applyLanguage(Context context) {
        String language = Paper.book().read("language");
        if (language == null) {
            return;
        }
        Locale locale = new Locale(language);
        // This changes the default locale for the whole process. format and formatDate name
        // Locale.US, so their digits and month names do not follow it.
        Locale.setDefault(locale);
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Stores whether the next start is still a first launch (language and intro screens). */
    public void setFirstTimeLaunch(boolean firstTimeLaunch) {
        Paper.book().write("IsFirstTimeLaunch", firstTimeLaunch);
    }

    public void setTax(Tax tax) {
        Paper.book().write("tax", tax.getTax());
    }

    public float getTaxRate() {
        // 0 until setTax stores a rate.
        return Paper.book().read("tax", 0f);
    }

    public boolean isPermissionGranted(Activity activity) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(Activity activity) {
        // Asks for all four, including any already granted.
        ActivityCompat.requestPermissions(activity, PERMISSIONS, PERMISSION_REQUEST_CODE);
    }

    /** Groups every run of digits in the text by thousands: "Ks 15000" becomes "Ks 15,000". */
    public String format(String text) {
        // Callers pass whole numbers. Digits after a point form their own run, so "1234.5678"
        // becomes "1,234.5,678". A run above Long.MAX_VALUE throws NumberFormatException.
        Matcher matcher = Pattern.compile("\\d+").matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            // The grouped number holds only digits and commas, so appendReplacement's special
            // handling of $ and \ never applies.
            matcher.appendReplacement(out, NumberFormat.getIntegerInstance(Locale.US).format(Long.parseLong(matcher.group())));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    public String formatPrice(int price) {
        // A minus sign stays outside the grouped run: -15000 gives "Ks -15,000".
        return "Ks " + format(String.valueOf(price));
    }

    public String formatPrice(double price) {
        // Rounds before narrowing to int: 12499.5 gives "Ks 12,500".
        return formatPrice((int) Math.round(price));
    }

    /** Shows a server time such as "2026-12-13 04:18:00" as "13 Dec 2026". */
    public String formatDate(String date) {
        try {
            // Only the leading date is parsed, and the time after it is ignored. A null date
            // throws, because only ParseException is caught.
            return new SimpleDateFormat("dd MMM yyyy", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException e) {
            // Text that does not begin with a yyyy-MM-dd date is returned unchanged.
            return date;
        }
    }

    /** Turns a plain-text description's line breaks into HTML for Html.fromHtml. */
    public String formatDescription(String description) {
        // Each "\n" becomes one <br>: "a\n\nb" gives "a<br><br>b".
        return description.replace("\n", "<br>");
    }
}
