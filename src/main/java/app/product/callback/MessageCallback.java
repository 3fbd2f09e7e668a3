/*
 * Retrofit callback for calls that return a Message: it logs a non-null body and reports failures
 * other than I/O errors.
 */
package app.product.callback;

import android.util.Log;

import app.util.ErrorLogger;
import com.renrorel.uboayecosmetic.model.Message;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Message Callback Listener:
 */
public final class MessageCallback implements Callback<Message> {

    @Override
    public void onResponse(Call<Message> call, Response<Message> response) {
        if(response.body() != null) Log.i("repository", String.valueOf(response.body()));
    }

    @Override
    public void onFailure(Call<Message> call, Throwable t) {
        // Network-level IOExceptions, such as lost connectivity, are not reported. Other
        // throwables, such as conversion errors, go to ErrorLogger.
        if (!(t instanceof IOException)) {
            ErrorLogger.logError(t,"Retrofit error");
        }
    }

}
