/*
 * Covers the splash screen's fingerprint-lock choices. It checks offering setup on a first run,
 * turning the lock off when there is no hardware, when the offer is dismissed or when the prompt
 * fails, and requiring a successful prompt before the main screen when the lock is on. Biometric
 * availability and prompt outcomes come from Robolectric shadows, and prefs record the outcome as
 * "1" or "0". nextScreen waits out the splash delay and reads which activity was started.
 */
package com.selletor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;
import android.widget.TextView;

import com.selletor.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import selletor.khatagram.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Built on the same application context the activity uses, so the values the splash stores can
     * be read here.
     */
    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());

    private void canAuthenticate(boolean can) {
        // What BiometricManager reports here decides between offering setup and turning the lock
        // off.
        ShadowBiometricManager manager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        manager.setCanAuthenticate(can);
    }

    /** The next screen opens 3 s later, through a worker thread that posts back to the main looper. */
    private Intent nextScreen(SplashActivity activity) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Moves the looper's clock past the 3 s delay so the worker can go ahead.
        main.idleFor(Duration.ofSeconds(3));
        // The worker thread posts back asynchronously, so this polls for up to 200 × 10 ms = 2 s
        // while nothing is queued and stops as soon as a message arrives.
        for (int i = 0; i < 200 && main.isIdle(); i++)
            Thread.sleep(10);
        // Runs the posted message so that the activity start gets recorded.
        main.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void offersSetupAndStoresLockOnAfterPrompt() throws InterruptedException {
        canAuthenticate(true);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog offer = ShadowDialog.getLatestDialog();
        // On a first run with hardware available, the sheet offers fingerprint setup.
        assertEquals("Want to set finger print authentication?", ((TextView) offer.findViewById(R.id.tvBottomTitle)).getText().toString());

        offer.findViewById(R.id.bottomMenuYes).performClick();
        // Idling lets the prompt start on the main looper before the shadow answers it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();

        assertEquals(ActivitySettingsLite.class.getName(), nextScreen(activity).getComponent().getClassName());
        // A successful setup prompt stores "1" and still goes on to first-run settings.
        assertEquals("1", prefs.getUserAuth());
    }

    @Test
    public void withoutHardwareTurnsLockOffAndOpensFirstRunSettings() throws InterruptedException {
        canAuthenticate(false);
        Intent next = nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get());

        assertEquals("0", prefs.getUserAuth());
        assertEquals(ActivitySettingsLite.class.getName(), next.getComponent().getClassName());
        ActivitySettingsLite settings = Robolectric.buildActivity(ActivitySettingsLite.class, next).setup().get();
        assertEquals("Settings", settings.getSupportActionBar().getTitle().toString());
        // The settings screen opened from the splash must know it is on the first run.
        assertTrue(settings.isFirst);
    }

    @Test
    public void lockOnOpensMainScreenOnlyAfterPrompt() throws InterruptedException {
        prefs.setUserAuth("1");
        // With the lock on and the first launch already done, the splash goes straight to the
        // prompt.
        prefs.setFirstTimeLaunch(false);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        // Until the prompt is answered, waiting past the delay starts no screen.
        assertNull(nextScreen(activity));

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();

        assertEquals(MainActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        assertEquals("1", prefs.getUserAuth());
    }

    @Test
    public void dismissedSetupSheetTurnsLockOffAndOpensFirstRunSettings() throws InterruptedException {
        canAuthenticate(true);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Cancelling the sheet counts as declining: the lock turns off and first-run settings
        // open.
        ShadowDialog.getLatestDialog().cancel();

        assertEquals(ActivitySettingsLite.class.getName(), nextScreen(activity).getComponent().getClassName());
        assertEquals("0", prefs.getUserAuth());
    }

    @Test
    public void promptErrorEndsSetupWithLockOffAndClosesLockedApp() throws InterruptedException {
        canAuthenticate(true);
        SplashActivity setup = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottomMenuYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A prompt error during setup has the same result as declining.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
        assertEquals(ActivitySettingsLite.class.getName(), nextScreen(setup).getComponent().getClassName());
        assertEquals("0", prefs.getUserAuth());

        prefs.setUserAuth("1");
        prefs.setFirstTimeLaunch(false);
        SplashActivity locked = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the lock already on, a prompt error finishes the splash without starting any screen
        // and leaves the stored "1" unchanged.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(locked.isFinishing());
        assertNull(nextScreen(locked));
        assertEquals("1", prefs.getUserAuth());
    }
}
