/*
 * Fetches the tutorial list from the API and shows it in a RecyclerView, covering the screen with
 * a progress dialog while the request runs. The request callback is handed the activity, whose
 * public dialog and adapter fields it can reach.
 */
package com.renrorel.uboayecosmetic.activity.setting;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Tutorial;

import app.callback.TutorialBackListener;
import app.callback.TutorialCallback;
import app.ui.TutorialAdapter;
import app.util2.Session;

import java.util.List;

import retrofit2.Callback;

public final class TutorialActivity extends AppCompatActivity {

    /**
     * Shown just before the request starts; built with cancelable false, so back presses and
     * outside taps do not dismiss it.
     */
    public ProgressDialog progressDialog;
    public TutorialAdapter tutorialAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        findViewById(R.id.img_back).setOnClickListener(new TutorialBackListener(this));
        RecyclerView recycler = findViewById(R.id.recycler);
        tutorialAdapter = new TutorialAdapter(this);
        recycler.setAdapter(getTutorialAdapter());
        progressDialog = ProgressDialog.show(this, "", "Please wait...", false, false);
        // The cast through the raw Callback type lets TutorialCallback be passed where a Callback
        // of a tutorial list is expected, skipping the generic type check.
        Session.apiService.getTutorials().enqueue((Callback<List<Tutorial>>) (Callback) new TutorialCallback(this));
    }

    public final TutorialAdapter getTutorialAdapter() {
        return tutorialAdapter;
    }
}
