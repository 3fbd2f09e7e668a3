/*
 * Exercises phone sign-in, the first profile and profile editing against the local server and
 * Firebase sign-in. Results are checked on screen through toasts and started activities, and also
 * through Session's saved customer and direct API calls. Each screen is built with Robolectric
 * from the intent the previous screen started, and asynchronous work is awaited before asserting.
 * The verification code is read back from the log under the PhoneAuthProvider tag, so sendCode
 * must run before sentCode. Picking a photo is simulated by registering a PNG for a content URI
 * and passing each activity result back by hand.
 */
package com.renrorel.uboayecosmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.renrorel.uboayecosmetic.activity.login.OTPConfirmActivity;
import com.renrorel.uboayecosmetic.activity.login.PhoneVerifyActivity;
import com.renrorel.uboayecosmetic.activity.login.UserProfileEditActivity;
import com.renrorel.uboayecosmetic.activity.login.UserProfileInitActivity;
import com.renrorel.uboayecosmetic.model.Customer;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

import app.util2.Session;

/** Sign-in by phone and code, the first profile and profile editing, against the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the profile photo is decoded and encoded for real
public class LoginTest extends ShopTest {

    /**
     * The application context resolves string resources and gives the content resolver that
     * cropPicked registers the picture with.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void signInWithSentCodeStoresCustomerAndOpensFirstProfile() throws IOException {
        OTPConfirmActivity otp = sendCode(Robolectric.buildActivity(PhoneVerifyActivity.class).setup().get(), "09450000777");
        enterCode(otp, sentCode());

        // Verification and saving finish asynchronously, and the code screen closes itself once
        // they are done.
        await(otp::isFinishing);
        Intent next = shadowOf(otp).getNextStartedActivity();
        assertEquals(UserProfileInitActivity.class.getName(), next.getComponent().getClassName());
        Customer stored = Session.INSTANCE.getSavedCustomer();
        // The number typed as 09450000777 is stored as +959450000777, with the leading 0 replaced
        // by +95.
        assertEquals("+959450000777", stored.getPhone());
        assertEquals("+959450000777", Session.apiService.getCustomer(Integer.parseInt(stored.getId()))
                .execute().body().getCustomerDetail().getPhone());
    }

    @Test
    public void shortOrWrongCodeIsRefused() {
        OTPConfirmActivity otp = sendCode(Robolectric.buildActivity(PhoneVerifyActivity.class).setup().get(), "09450000777");
        String code = sentCode();

        // A code one digit shorter than the one sent is refused with the fill-code message.
        enterCode(otp, code.substring(1));
        assertEquals(context.getString(R.string.fill_sms_code), ShadowToast.getTextOfLatestToast());

        // Drops the first digit and appends a digit unlike the dropped one, giving a code of the
        // same length that differs from the real one. For example, 123456 becomes 234569 and
        // 999999 becomes 999990.
        enterCode(otp, code.substring(1) + (code.charAt(0) == '9' ? '0' : '9'));
        await(() -> context.getString(R.string.code_invalid).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // A user id of -1 means no customer was saved by the failed attempt.
        assertEquals(-1, Session.INSTANCE.getUserId());
    }

    @Test
    public void malformedNumberIsRefused() {
        PhoneVerifyActivity phone = Robolectric.buildActivity(PhoneVerifyActivity.class).setup().get();

        // With an empty number field, a tap asks for a number.
        phone.findViewById(R.id.btn_send_code).performClick();
        assertEquals(context.getString(R.string.enter_phone_number), ShadowToast.getTextOfLatestToast());

        // Ten digits without the leading 0 are refused, because the number must start with 09.
        phone.etPhoneNumber.setText("9450000777");
        phone.findViewById(R.id.btn_send_code).performClick();
        assertEquals(context.getString(R.string.phonenumber_start_09), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    @Test
    public void firstProfileSavesNameAndCroppedPhoto() throws IOException {
        // Creates and saves the customer directly, as a finished sign-in would, so this test skips
        // the phone and code screens.
        Customer created = Session.apiService.storeCustomer("+959450000777").execute().body().getCustomerDetail();
        Session.INSTANCE.saveCustomer(created, "uid959450000777");
        // The permissions are granted before the screen is built, so the photo tap goes on to the
        // cropper that cropPicked expects.
        shadowOf((Application) context).grantPermissions(Session.PERMISSIONS);
        UserProfileInitActivity profile = Robolectric.buildActivity(UserProfileInitActivity.class).setup().get();
        assertEquals("+959450000777", profile.getPhoneInput().getText().toString());

        profile.getNameInput().setText("Su Su");
        profile.getProfileImage().performClick();
        cropPicked(profile);
        assertTrue(profile.hasNewImage);
        profile.findViewById(R.id.btn_save).performClick();

        await(profile::isFinishing);
        Customer saved = Session.apiService.getCustomer(Integer.parseInt(created.getId())).execute().body().getCustomerDetail();
        assertEquals("Su Su", saved.getName());
        // The server holds the picked 16-pixel picture, not the 48-pixel placeholder.
        BufferedImage photo = ImageIO.read(new URL("http://localhost:8089/uploads/customer/" + saved.getProfilePhoto()));
        assertEquals(16, photo.getWidth());
        // The customer saved on the device is updated as well as the server's copy.
        assertEquals("Su Su", Session.INSTANCE.getSavedCustomer().getName());
    }

    @Test
    public void profileEditChangesNameOnServer() throws IOException {
        UserProfileEditActivity edit = editProfile().get();

        edit.getNameInput().setText("Aye Aye Khin");
        edit.findViewById(R.id.btn_save).performClick();

        await(edit::isFinishing);
        assertEquals(context.getString(R.string.save_profile_successfull), ShadowToast.getTextOfLatestToast());
        assertEquals("Aye Aye Khin", Session.apiService.getCustomer(1).execute().body().getCustomerDetail().getName());
    }

    @Test
    public void phoneOfAnotherCustomerIsRefused() throws IOException {
        // Another customer already holds 09450000888, so saving it as customer 1's number must
        // clash.
        Session.apiService.storeCustomer("+959450000888").execute();
        ActivityController<UserProfileEditActivity> controller = editProfile();
        UserProfileEditActivity edit = controller.get();

        // The new number is verified first, on the phone and code screens.
        edit.getPhoneInput().performClick();
        // The editor's intent is handed on as is, so the phone screen gets whatever extras the
        // editor set.
        Intent change = shadowOf(edit).getNextStartedActivity();
        OTPConfirmActivity otp = sendCode(Robolectric.buildActivity(PhoneVerifyActivity.class, change).setup().get(), "09450000888");
        enterCode(otp, sentCode());
        await(otp::isFinishing);
        // Pausing and resuming the editor makes it pick up the newly verified number, which the
        // next assert checks.
        controller.pause().resume();
        assertEquals("+959450000888", edit.getPhoneInput().getText().toString());

        edit.findViewById(R.id.btn_save).performClick();
        await(() -> "Phone number already exists.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        // The refused save leaves the seed customer's old number on the server.
        assertEquals("09420000001", Session.apiService.getCustomer(1).execute().body().getCustomerDetail().getPhone());
    }

    /** Types the number, sends the code and opens the code screen that follows. */
    private OTPConfirmActivity sendCode(PhoneVerifyActivity phone, String number) {
        phone.etPhoneNumber.setText(number);
        phone.findViewById(R.id.btn_send_code).performClick();
        // Runs the work posted to the main looper, so the send finishes and the next activity is
        // queued before it is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(phone).getNextStartedActivity();
        assertEquals(OTPConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The code screen is built from the started intent, so it gets the number's extras.
        return Robolectric.buildActivity(OTPConfirmActivity.class, next).setup().get();
    }

    /** The code the stand-in sign-in service last sent, as it logs it. */
    private static String sentCode() {
        // Takes the latest entry under the tag, so after several sends this returns the newest
        // code. The code is the text after the message's last space.
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("PhoneAuthProvider");
        String message = sent.get(sent.size() - 1).msg;
        return message.substring(message.lastIndexOf(' ') + 1);
    }

    /**
     * Only types the code and taps verify. Callers await any asynchronous outcome themselves.
     */
    private static void enterCode(OTPConfirmActivity otp, String code) {
        ((EditText) otp.findViewById(R.id.et_sms_code)).setText(code);
        otp.findViewById(R.id.btn_verify).performClick();
    }

    /** The seed customer, signed in, on the profile editor as settings opens it. */
    private ActivityController<UserProfileEditActivity> editProfile() {
        // Signs in the seed customer with an empty photo. The extras below mirror that customer's
        // details.
        Session.INSTANCE.saveCustomerDetail(new Customer("1", "Aye Aye", "09420000001", ""));
        Intent intent = new Intent(context, UserProfileEditActivity.class)
                .putExtra("name", "Aye Aye").putExtra("phone", "09420000001").putExtra("profile", "");
        // Returns the controller rather than the activity, so a caller can pause and resume the
        // editor.
        return Robolectric.buildActivity(UserProfileEditActivity.class, intent).setup();
    }

    /** Picks a picture in the cropper the screen opened and hands its result back to the screen. */
    private void cropPicked(Activity screen) {
        IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // The cropper itself starts a picker for a result, which this helper answers further down.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The gallery hands back a content URI of a picture.
        Uri picture = Uri.parse("content://media/external/images/media/1");
        // A 16×16 magenta PNG is registered as the content behind the URI, so the cropper can open
        // it through the content resolver.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(context.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        // Answers the cropper's own pick request with the picture's URI.
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(cropper.isFinishing());
        // Forwards the cropper's result code and data to the screen under its original request
        // intent, as the system would.
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }
}
