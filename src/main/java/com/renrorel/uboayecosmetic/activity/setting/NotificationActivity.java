/*
 * Lists the user's notifications in a RecyclerView fed from LiveData held by a ViewModel that
 * outlives configuration changes. On first creation it starts a network request with a callback
 * that gets the repository, then points the ViewModel at the repository's LiveData. On recreation
 * the list already loaded is reused and only logged. In both cases one observer passes each list
 * to the adapter and to the empty-state label.
 */
package com.renrorel.uboayecosmetic.activity.setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.uboayecosmetic.R;

import app.callback.NotificationBackListener;
import app.callback.NotificationListObserver;
import app.repository.NotificationRepository;
import app.repository.NotificationsCallback;
import app.ui.NotificationAdapter;
import app.util2.Session;
import app.viewmodel.NotificationViewModel;

import app.util.ErrorLogger;

import java.util.Objects;

public final class NotificationActivity extends AppCompatActivity {

    /**
     * Public so code outside the activity can reach it; its notifications LiveData is replaced on
     * first load.
     */
    public NotificationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        viewModel = new ViewModelProvider(this).get(NotificationViewModel.class);

        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new NotificationBackListener(this));

        TextView txt_noNoti = findViewById(R.id.txt_noNoti);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setHasFixedSize(true);

        NotificationAdapter adapter = new NotificationAdapter(this);
        recycler.setAdapter(adapter);

        // Reuse the already loaded list, otherwise fetch it from the server
        if (viewModel.notifications.getValue() != null) {
            ErrorLogger.logList(viewModel.notifications.getValue(), "lifecycle");
        } else {
            // The ViewModel must already hold a repository; a null one throws here before any
            // request is sent.
            NotificationRepository repository = Objects.requireNonNull(viewModel.repository);
            Session.apiService.getNotifications().enqueue(new NotificationsCallback(repository));
            // Assigned before observe, so the observer below attaches to the same LiveData the
            // request callback's repository owns.
            viewModel.notifications = repository.notifications;
        }
        // With this activity as lifecycle owner, updates stop once it is destroyed, and after a
        // rotation the retained value is delivered to the new observer at once.
        viewModel.notifications.observe(this, new NotificationListObserver(adapter, txt_noNoti));
    }

}
