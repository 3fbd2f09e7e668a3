package app.util;

import android.util.Log;

import java.util.List;

/**
 * Logs what the API callbacks receive and the failures they do not show to the user.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void logList(List<?> list, String tag) {
        Log.i(tag, String.valueOf(list));
    }

    public static void logError(Throwable t, String tag) {
        // A null message is logged as the text "null", with the stack trace.
        Log.e(tag, String.valueOf(t.getMessage()), t);
    }
}
