/*
 * Retrofit callback for a Message request. A body that arrives is logged under the repository tag,
 * and a failure is passed to ErrorLogger only when it is not an IOException.
 */
package app.product.callback;

import android.util.Log;

import com.renrorel.uboayecosmetic.model.Message;

import java.io.IOException;

import app.util.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MessageErrorLogCallback implements Callback<Message> {
    @Override
    public void onResponse(Call<Message> call, Response<Message> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Message message = response.body();
        // A response without a body, as Retrofit gives for an error status, logs nothing.
        if (message != null) {
            Intrinsics.checkNotNull(message);
            Log.i("repository", String.valueOf(message));

        }
    }

    @Override
    public void onFailure(Call<Message> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Retrofit reports network problems such as lost connections or timeouts as IOException,
        // and those are dropped; any other throwable, such as a conversion error, is logged.
        if (!(t instanceof IOException)) {
            ErrorLogger.logError(t, "Retrofit error");
        }

    }
}
