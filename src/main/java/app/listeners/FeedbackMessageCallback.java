package app.listeners;

import android.util.Log;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.fragment.SettingFragment;
import com.renrorel.uboayecosmetic.model.Message;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.ErrorLogger;
import app.util.ToastHelper;

/**
 * Sends the thanks toast only when the feedback response has a body and the settings tab is still
 * shown, so an empty success shows nothing.
 */
public final class FeedbackMessageCallback implements Callback<Message> {


    public final SettingFragment fragment;

    public FeedbackMessageCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Message> call, Response<Message> response) {
        if(response.body()!=null){
            // A settings tab left before the answer came has no context for the toast.
            if (fragment.isAdded()) {
                ToastHelper.showToast(fragment.getContext(), fragment.getString(R.string.send_your_feedback));
            }
            Log.i("repository", String.valueOf(response.body()));
        }
    }

    @Override
    public void onFailure(Call<Message> call, Throwable t) {
        // IO failures such as no connectivity are skipped; other throwables are logged as Retrofit
        // errors.
        if(!(t instanceof IOException)){
            ErrorLogger.logError(t,"Retrofit error");
        }
    }
}
