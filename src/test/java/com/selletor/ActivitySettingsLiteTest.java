package com.selletor;

import static com.selletor.TestSupport.click;
import static com.selletor.TestSupport.db;
import static com.selletor.TestSupport.signedIn;
import static com.selletor.TestSupport.text;
import static com.selletor.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;

import com.selletor.datas.Supplier;
import com.selletor.utils.AppPreferences;
import com.selletor.utils.AppUtils;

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
        assertEquals("Ravi Stores", db().getUserByUserId("1").getName());
        assertEquals("98765", db().getUserByUserId("1").getMobile());
        assertEquals("1", db().getUserByUserId("1").getSmsOnViaSmsDefault());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountWithoutIdShowsItsOwnSettings() {
        signedIn();
        Supplier account = new Supplier();
        account.setName("Branch");
        account.setSmsOnDefault("1");
        account.setCollectionDefault("0");
        account.setSmsOnViaSmsDefault("1");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ActivitySettingsLite.class).putExtra(AppUtils.TYPE_ACCOUNT, account);

        ActivitySettingsLite activity = Robolectric.buildActivity(ActivitySettingsLite.class, edit).setup().get();

        assertEquals("Branch", text(activity, R.id.edName));
        assertTrue(((CompoundButton) activity.findViewById(R.id.checkSettingsSMS)).isChecked());
        assertTrue(((CompoundButton) activity.findViewById(R.id.radioSMS)).isChecked());
    }
}
