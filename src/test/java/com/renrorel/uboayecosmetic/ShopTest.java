package com.renrorel.uboayecosmetic;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import io.paperdb.Paper;
import shop.ShopServer;

/**
 * Base of the tests that drive the app against the stand-in shop server, started fresh on the
 * port the app's api_base_url names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {

    protected ShopServer server;

    @Before
    public void startServer() {
        // Robolectric starts no content providers from the manifest; Picasso and Firebase need theirs.
        // Picasso is made anew for each test's application.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        // Robolectric does not start manifest providers, so Picasso and Firebase would otherwise
        // be uninitialised.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        // The view-model factory keeps the first test's application; each test has its own.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // The port must match the one in api_base_url, or every call from the app fails.
        server = ShopServer.start(8089);
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears what the app stored with Paper, such as "userId", so no test sees an earlier one
        // signed in.
        Paper.book().destroy();
        // The Auth stand-in's user lives as long as the JVM; each test starts signed out.
        FirebaseAuth.getInstance().signOut();
    }

    /** Runs the main looper until the condition holds, as server answers arrive on it. */
    protected static void await(BooleanSupplier condition) {
        // Gives up after 10 seconds; the condition is checked before each idle, so one already
        // true returns at once.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                // Lets the server's threads answer before the looper is idled again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in to the Auth stand-in with the code it sent for the phone, as its log shows it. */
    protected static void signInToAuth(Activity activity, String phone) {
        // A one-slot array, so the callback can set a value the enclosing method reads.
        String[] verificationId = new String[1];
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber(phone).setActivity(activity)
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                    }

                    // A failed verification leaves the id null, so the await below fails with
                    // "timed out".
                    @Override
                    public void onVerificationFailed(FirebaseException exception) {
                    }

                    @Override
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                        verificationId[0] = id;
                    }
                }).build());
        await(() -> verificationId[0] != null);
        List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("PhoneAuthProvider");
        // The code is the last six characters of the newest PhoneAuthProvider log line.
        String sent = log.get(log.size() - 1).msg;
        FirebaseAuth.getInstance().signInWithCredential(
                PhoneAuthProvider.getCredential(verificationId[0], sent.substring(sent.length() - 6)));
    }
}
