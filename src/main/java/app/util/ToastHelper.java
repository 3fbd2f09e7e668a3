package app.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Small view helpers shared by the screens: toasts, showing and hiding views, and the conversions
 * of prices before they are formatted.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** A price as whole kyats, the text Session.format groups. */
    public static String toPriceValue(double price) {
        // Math.round rounds halves up: 1499.5 gives "1500", and -0.5 gives "0".
        return String.valueOf(Math.round(price));
    }

    /** A price for Session.formatPrice(double). */
    public static double toDouble(double price) {
        // Returns the value unchanged; Session.formatPrice does the rounding.
        return price;
    }

    /** An amount rounded to whole kyats for Session.formatPrice(int). */
    public static int parseAmount(double amount) {
        // Amounts must stay within int range, because the long from Math.round is narrowed here.
        return (int) Math.round(amount);
    }
}
