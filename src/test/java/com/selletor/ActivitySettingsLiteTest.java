package com.selletor;

import static com.selletor.TestSupport.click;
import static com.selletor.TestSupport.db;
import static com.selletor.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selletor.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selletor.khatagram.R;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsLiteTest {

    @Test
    public void firstRunRefusesEmptyNameThenCreatesAccountOneAndOpensMainScreen() {
        Intent firstRun = new Intent(RuntimeEnvironment.getApplication(), ActivitySettingsLite.class).putExtra("is_first", true);
        ActivitySettingsLite activity = Robolectric.buildActivity(ActivitySettingsLite.class, firstRun).setup().get();

        click(activity, R.id.btnSaveChanges);
        assertFalse(activity.isFinishing());
        assertEquals(0, db().countAllUsers());

        type(activity, R.id.edName, "Ravi Stores");
        type(activity, R.id.edMobile, "98765");
        click(activity, R.id.checkSettingsSMS);
        click(activity, R.id.radioSMS);
        click(activity, R.id.btnSaveChanges);

        AppPreferences prefs = new AppPreferences(activity);
        assertEquals("1", prefs.getUserId());
        assertFalse(prefs.isFirstTimeLaunch());
        assertTrue(prefs.isSmsOnViaSmsDefault());
        assertEquals("Ravi Stores", db().getUserByUserId("1").getMobile());
        assertEquals("98765", db().getUserByUserId("1").getCountry());
        assertEquals("1", db().getUserByUserId("1").getFax());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
