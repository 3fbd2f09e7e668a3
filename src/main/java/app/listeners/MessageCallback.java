package app.listeners;

import android.util.Log;

import com.renrorel.uboayecosmetic.model.Message;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.ErrorLogger;

/**
 * Retrofit callback that logs a returned Message and drops network failures.
 */
public final class MessageCallback implements Callback<Message> {
    public MessageCallback() {
    }

    @Override
    public void onResponse(Call<Message> call, Response<Message> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Message message = response.body();
        // A null body, as on an error status, is ignored without logging.
        if (message != null) {
            Intrinsics.checkNotNull(message);
            Log.i("repository", String.valueOf(message));
        }
    }

    @Override
    public void onFailure(Call<Message> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // An IOException is a network or I/O failure and is dropped. Any other throwable goes to
        // the error log with "Retrofit error".
        if (!(th instanceof IOException)) {
            ErrorLogger.logError(th, "Retrofit error");
        }
    }
}
