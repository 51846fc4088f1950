package com.selletor;

import static com.selletor.TestSupport.click;
import static com.selletor.TestSupport.idle;
import static org.junit.Assert.assertEquals;

import com.selletor.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;

import selletor.khatagram.R;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsAuthTest {

    @Test
    public void switchChangesLockOnlyAfterSuccessfulPrompt() {
        ActivitySettingsAuth activity = Robolectric.buildActivity(ActivitySettingsAuth.class).setup().get();
        AppPreferences prefs = new AppPreferences(activity);

        click(activity, R.id.checkSettingsAuth);
        ShadowBiometricPrompt.failCurrentSessionOnce();
        idle();
        assertEquals("-1", prefs.getUserAuth());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertEquals("1", prefs.getUserAuth());

        click(activity, R.id.checkSettingsAuth);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertEquals("0", prefs.getUserAuth());
    }
}
