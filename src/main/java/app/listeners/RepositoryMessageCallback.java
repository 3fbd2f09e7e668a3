package app.listeners;

import android.util.Log;

import com.renrorel.uboayecosmetic.model.Message;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.ErrorLogger;

/**
 * Retrofit callback for repository requests that only logs; a successful response with an empty
 * body is ignored silently.
 */
public final class RepositoryMessageCallback implements Callback<Message> {


    @Override
    public void onResponse(Call<Message> call, Response<Message> response) {
        if(response.body()!=null){
            Log.i("repository", String.valueOf(response.body()));
        }
    }

    @Override
    public void onFailure(Call<Message> call, Throwable t) {
        // Network IO failures are expected offline and not reported; only other errors reach the
        // error logger.
        if(!(t instanceof IOException)){
            ErrorLogger.logError(t,"Retrofit error");
        }
    }
}
