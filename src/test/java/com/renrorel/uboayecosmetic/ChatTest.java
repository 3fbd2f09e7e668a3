/*
 * Drives the chat screen under Robolectric against the Firebase database and the chat image API
 * that the ShopTest base provides. Each test signs in a fresh user through Paper and opens
 * ChattingActivity. It then acts through the screen's views, the picker or camera results and the
 * dialogs. It checks both the rows the adapter binds and the messages stored under "Chats" for
 * that user's chat id. Rows are made to exist by laying the list out at a fixed size, and database
 * reads are delivered by idling the main looper. Every test destroys its activity controller at
 * the end.
 */
package com.renrorel.uboayecosmetic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.esafirm.imagepicker.model.Image;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity;
import com.renrorel.uboayecosmetic.activity.chat.activity.ImageZoomActivity;
import com.renrorel.uboayecosmetic.activity.chat.adapter.ChatRecyclerAdapter;
import com.renrorel.uboayecosmetic.model.FriendlyMessage;
import com.renrorel.uboayecosmetic.model.ImageMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.chat.handlers.UploadCallback;
import app.util2.Session;
import io.paperdb.Paper;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChatTest extends ShopTest {

    /** Each test chats as a user of its own, as the stand-in database lives as long as the process. */
    private static int lastUserId = 700;

    /**
     * The signed-in user's id as text, the form that each message's chatId holds and that chats()
     * filters on.
     */
    private String userId;
    private ActivityController<ChattingActivity> controller;
    private ChattingActivity chat;

    @Before
    public void signIn() {
        userId = String.valueOf(++lastUserId);
        // Paper gets the id as an int while the field keeps its text form; the assertions on
        // chatId and getName show that sent messages carry this id and name.
        Paper.book().write("userId", lastUserId);
        Paper.book().write("userName", "Mya");
    }

    private void grantPermissions() {
        // Grants every permission in Session.PERMISSIONS up front, so the image and camera buttons
        // go on to their pickers instead of asking for permissions as the denial test does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Session.PERMISSIONS);
    }

    private void openChat() {
        // setup() runs create, start and resume; the messages arrive from the database afterwards,
        // so callers wait on the adapter count.
        controller = Robolectric.buildActivity(ChattingActivity.class).setup();
        chat = controller.get();
    }

    /** The messages the database holds under "Chats" for this user, in the order it gives them. */
    private List<FriendlyMessage> chats() {
        List<FriendlyMessage> messages = new ArrayList<>();
        // Filtering on chatId equal to this user's id leaves out the messages of users from
        // earlier tests.
        Query query = FirebaseDatabase.getInstance().getReference().child("Chats").orderByChild("chatId").equalTo(userId);
        ChildEventListener listener = query.addChildEventListener(new ChildEventListener() {
            public void onChildAdded(DataSnapshot s, String previous) { messages.add(s.getValue(FriendlyMessage.class)); }
            public void onChildChanged(DataSnapshot s, String previous) { }
            public void onChildRemoved(DataSnapshot s) { }
            public void onChildMoved(DataSnapshot s, String previous) { }
            public void onCancelled(DatabaseError e) { }
        });
        // Idling the main looper delivers the children already stored; the listener is removed
        // afterwards so it stops adding to a list that has already been returned.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        query.removeEventListener(listener);
        return messages;
    }

    private View row(int position) {
        // Measuring and laying out at a fixed 1080 by 4000 makes the RecyclerView bind view
        // holders; without a layout, findViewHolderForAdapterPosition would find none.
        chat.mMessageRecyclerView.measure(0, 0);
        chat.mMessageRecyclerView.layout(0, 0, 1080, 4000);
        return chat.mMessageRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private View thumbnail(int position) {
        // Each message row holds its own list of images; this returns the view of the first image
        // in the row at the given position.
        return ((RecyclerView) row(position).findViewById(R.id.recycler_images)).findViewHolderForAdapterPosition(0).itemView;
    }

    private void send(String text) {
        chat.mMessageEditText.setText(text);
        chat.mSendButton.performClick();
    }

    /** Confirms the "Send photos" dialog the chat shows once the photo is chosen. */
    private void confirmSend() {
        // The dialog appears only after the picked photo has been handled, so the test waits until
        // the newest dialog is a showing AlertDialog before pressing its positive button.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static File photo(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        // A blank 64 by 48 RGB image is enough for ImageIO to write a readable JPEG file.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    public void openingAnEmptyChatGreetsTheUser() {
        openChat();
        // A chat with no messages gets one greeting, so an adapter count of 1 means the greeting
        // was written and bound.
        await(() -> chat.mFirebaseAdapter.getItemCount() == 1);

        FriendlyMessage greeting = chats().get(0);
        assertEquals("Admin", greeting.getAdminName());
        assertEquals(userId, greeting.getChatId());
        assertEquals("Admin", ((TextView) row(0).findViewById(R.id.txt_name)).getText().toString());
        // Once a message is shown, both the loading spinner and the empty-list text are hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, chat.txtNoData.getVisibility());
        controller.destroy();
    }

    @Test
    public void twoTextsAndAGalleryPhotoAreSentAndListedInOrder() throws Exception {
        grantPermissions();
        // The photo is written to the public Pictures folder before the chat opens, and the
        // picker's first item is expected to be this file.
        photo(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "lipstick.jpg");
        openChat();
        await(() -> chat.mFirebaseAdapter.getItemCount() == 1);

        // A whitespace-only text is not sent: the count after two texts and one photo is 4, the
        // greeting included.
        send("   ");
        send("Hello");
        send("Is the red one in stock?");
        chat.mAddMessageImage.performClick();
        // The picker was started for result; its intent is replayed into a real
        // ImagePickerActivity so that the picker's own result can be handed back.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        ActivityController<ImagePickerActivity> picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup();
        // The picker's content root holds the list as child 0 and the confirm control as child 1;
        // these lookups are by index.
        ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.get().findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) pickerRoot.getChildAt(0)).performItemClick(null, 0, 0);
        pickerRoot.getChildAt(1).performClick();
        // Hands the picker's result code and intent back to the chat, as if the picker had
        // finished.
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        confirmSend();
        await(() -> chat.mFirebaseAdapter.getItemCount() == 4);

        // Index 0 is the greeting, so the texts sit at 1 and 2 and the photo message at 3.
        List<FriendlyMessage> messages = chats();
        assertEquals("Hello", messages.get(1).getMessage());
        assertEquals("Is the red one in stock?", messages.get(2).getMessage());
        assertEquals("Mya", messages.get(3).getName());
        String image = messages.get(3).getImagelist().get(0).getImage();
        assertTrue(image, image.endsWith("lipstick.jpg"));
        ChatRecyclerAdapter adapter = chat.mFirebaseAdapter;
        // The adapter's items must match the database messages in the same order.
        for (int i = 0; i < 4; i++) {
            assertEquals(messages.get(i).getMessage(), adapter.getItem(i).getMessage());
        }
        assertEquals("Hello", ((TextView) row(1).findViewById(R.id.txt_message)).getText().toString());
        // The photo's row shows its thumbnail view, which Picasso fills from the server
        assertNotNull(((ImageView) thumbnail(3).findViewById(R.id.img_message)).getDrawable());
        controller.destroy();
    }

    @Test
    public void cameraPhotoIsSent() throws Exception {
        grantPermissions();
        openChat();
        chat.mAddMessageCamera.performClick();
        ShadowActivity.IntentForResult capture = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture intent starts nothing, so the test itself writes the file at the path the
        // activity chose, imageDirectory plus imageFileName, before reporting RESULT_OK.
        photo(new File(chat.imageDirectory), chat.imageFileName);
        shadowOf(chat).receiveResult(capture.intent, Activity.RESULT_OK, null);
        confirmSend();

        // Two messages means the greeting plus the camera photo.
        await(() -> chats().size() == 2);
        assertTrue(chats().get(1).getImagelist().get(0).getImage().contains("camera_image"));
        controller.destroy();
    }

    @Test
    public void tappingAPhotoZoomsItAndSaveDownloadsIt() throws Exception {
        // The photo is uploaded first through the chat image API, so the server holds the bytes
        // that the save step later downloads and compares.
        byte[] bytes = Files.readAllBytes(photo(RuntimeEnvironment.getApplication().getCacheDir(), "mascara.jpg").toPath());
        ImageMessage stored = Session.apiService.storeChatImages(List.of(MultipartBody.Part.createFormData("image[]", "mascara.jpg",
                RequestBody.create(bytes, MediaType.get("image/jpeg"))))).execute().body().get(0);
        List<ImageMessage> images = List.of(stored);
        // The message is pushed before the chat opens, so the chat is not empty, no greeting is
        // added, and the count stops at 1.
        FirebaseDatabase.getInstance().getReference().child("Chats").push()
                .setValue(new FriendlyMessage(null, null, images, false, userId, "Mya", null));
        openChat();
        await(() -> chat.mFirebaseAdapter.getItemCount() == 1);

        thumbnail(0).performClick();
        Intent zoom = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        // The zoom screen receives the full upload URL, built from the name the server stored the
        // image under.
        assertEquals("http://localhost:8089/uploads/chat/" + stored.getImage(), zoom.getStringExtra("url"));

        ImageZoomActivity viewer = Robolectric.buildActivity(ImageZoomActivity.class, zoom).setup().get();
        // An ACTION_UP on the zoomed image hides the overlay.
        viewer.findViewById(R.id.img_zoom).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.GONE, viewer.findViewById(R.id.layout_overlay).getVisibility());
        viewer.findViewById(R.id.txt_save).performClick();
        // The saved file lies under ExampleStore in external storage, named as the server stored
        // it; its bytes must equal the upload, and the media scanner must be told its path.
        File saved = new File(Environment.getExternalStorageDirectory(), "ExampleStore/" + stored.getImage());
        await(() -> "Image saved.".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        controller.destroy();
    }

    @Test
    public void uploadWithTheServerDownSaysNoConnectionAndSendsNothing() throws Exception {
        grantPermissions();
        // This photo goes to DCIM and is handed to the chat directly as a picked Image, so no
        // picker screen is built.
        File file = photo(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "blush.jpg");
        openChat();
        await(() -> chat.mFirebaseAdapter.getItemCount() == 1);
        // The server is stopped only after the greeting has loaded, so only the upload fails.
        server.stop();

        chat.mAddMessageImage.performClick();
        ArrayList<Image> picked = new ArrayList<>(List.of(new Image(file.getPath())));
        // The picked images travel in the selectedImages extra of the result intent.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("selectedImages", picked));
        confirmSend();

        // A failed upload must show the no-connection toast, close the progress dialog, and leave
        // only the greeting in the database.
        await(() -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(chat.progressDialog.isShowing());
        assertEquals(1, chats().size());
        // Another failure, one without a message, is logged as such.
        new UploadCallback(chat).onFailure(null, new IllegalStateException());
        // The last entry under this tag is the exception's null message, written as the text
        // "null".
        List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("Retrofit error");
        assertEquals("null", log.get(log.size() - 1).msg);
        controller.destroy();
    }

    @Test
    public void denyingStoragePermissionExplainsWhyItIsNeeded() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric reports that a rationale should be shown for storage, and no permission is
        // granted, so the image button asks for permissions.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        openChat();
        chat.mAddMessageImage.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(chat).getLastRequestedPermission();
        assertEquals(Session.PERMISSION_REQUEST_CODE, request.requestCode);

        // Answers the request by denying every permission it asked for, in the same order.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        chat.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        // After the denial, an AlertDialog shows the need_permission string as its message.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.need_permission),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        controller.destroy();
    }
}
