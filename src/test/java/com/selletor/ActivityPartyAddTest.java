package com.selletor;

import static com.selletor.TestSupport.addParty;
import static com.selletor.TestSupport.click;
import static com.selletor.TestSupport.db;
import static com.selletor.TestSupport.runTasksInline;
import static com.selletor.TestSupport.serve;
import static com.selletor.TestSupport.signedIn;
import static com.selletor.TestSupport.text;
import static com.selletor.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.google.android.material.textfield.TextInputLayout;
import com.selletor.datas.Customer;
import com.selletor.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selletor.khatagram.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityPartyAddTest {

    @Before
    public void setUp() {
        signedIn();
        runTasksInline();
    }

    @Test
    public void refusesEmptyNameAndMobile() {
        ActivityPartyAdd activity = Robolectric.buildActivity(ActivityPartyAdd.class).setup().get();
        type(activity, R.id.edPartyEmail, "a@b.c");

        click(activity, R.id.btnSave);

        assertEquals("Enter Name", ((TextInputLayout) activity.findViewById(R.id.tiPartyName)).getError().toString());
        assertEquals("Enter Mobile Number", ((TextInputLayout) activity.findViewById(R.id.tiPartyMobile)).getError().toString());
        assertTrue(db().getPartiesByUser("1").isEmpty());
    }

    @Test
    public void pickedContactFillsNameMobileAndWhatsAppThenSaveStoresEveryField() {
        ActivityPartyAdd activity = Robolectric.buildActivity(ActivityPartyAdd.class).setup().get();
        click(activity, R.id.btnContacts);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Phone.CONTENT_URI, pick.getData());

        serve("com.android.contacts", new String[]{Phone.NUMBER, Phone.DISPLAY_NAME}, new Object[]{"99887", "Asha"});
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "7")));
        assertEquals("Asha", text(activity, R.id.edPartyName));
        assertEquals("99887", text(activity, R.id.edPartyMobile));
        assertEquals("99887", text(activity, R.id.edPartyMobileWhatsApp));

        type(activity, R.id.edPartyMobileWhatsApp, "11223");
        type(activity, R.id.edPartyEmail, "asha@mail.in");
        type(activity, R.id.edPartyAddress, "Market Road");
        type(activity, R.id.edPartyNote, "weekly");
        click(activity, R.id.btnSave);

        Customer saved = db().getPartiesByUser("1").get(0);
        assertEquals("Asha", saved.getName());
        assertEquals("99887", saved.getMobile());
        assertEquals("11223", saved.getWhatsApp());
        assertEquals("asha@mail.in", saved.getEmail());
        assertEquals("Market Road", saved.getAddress());
        assertEquals("weekly", saved.getNote());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void editShowsStoredFieldsAndSavesChanges() {
        addParty("1", "Asha", "99887", "11223");
        Customer stored = db().getPartiesByUser("1").get(0);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ActivityPartyAdd.class).putExtra("party", stored);
        ActivityPartyAdd activity = Robolectric.buildActivity(ActivityPartyAdd.class, edit).setup().get();
        assertEquals("99887", text(activity, R.id.edPartyMobile));
        assertEquals("11223", text(activity, R.id.edPartyMobileWhatsApp));

        type(activity, R.id.edPartyName, "Asha Devi");
        click(activity, R.id.btnSave);

        Customer saved = db().getPartiesByUser("1").get(0);
        assertEquals("Asha Devi", saved.getName());
        assertEquals("99887", saved.getMobile());
        assertEquals("Asha Devi", ((Customer) shadowOf(activity).getResultIntent().getSerializableExtra(AppUtils.TYPE_PARTY)).getName());
    }
}
