package com.selletor;

import static com.selletor.TestSupport.addEntry;
import static com.selletor.TestSupport.addParty;
import static com.selletor.TestSupport.click;
import static com.selletor.TestSupport.db;
import static com.selletor.TestSupport.idle;
import static com.selletor.TestSupport.runTasksInline;
import static com.selletor.TestSupport.signedIn;
import static com.selletor.TestSupport.text;
import static com.selletor.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;

import com.google.android.material.textfield.TextInputLayout;
import com.selletor.datas.Customer;
import com.selletor.datas.Transaction;
import com.selletor.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import selletor.khatagram.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityMoneyAddTest {
    private Customer party;

    @Before
    public void setUp() {
        signedIn();
        runTasksInline();
        party = addParty("1", "Asha", "99887", "11223");
    }

    private ActivityMoneyAdd open(Transaction entry) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMoneyAdd.class)
                .putExtra(AppUtils.TYPE_PARTY, party).putExtra(AppUtils.TYPE_MONEY, entry);
        return Robolectric.buildActivity(ActivityMoneyAdd.class, intent).setup().get();
    }

    @Test
    public void refusesEmptyOrNonNumericAmount() {
        ActivityMoneyAdd activity = open(null);

        click(activity, R.id.btnSave);
        assertEquals("Enter Amount", ((TextInputLayout) activity.findViewById(R.id.tiPartyMoneyAmount)).getError().toString());
        type(activity, R.id.edPartyMoneyAmount, ".");
        click(activity, R.id.btnSave);

        assertEquals("Enter Amount", ((TextInputLayout) activity.findViewById(R.id.tiPartyMoneyAmount)).getError().toString());
        assertTrue(db().getMoneyList(party.getId(), false).isEmpty());
    }

    @Test
    public void datePickerOpenAcrossRotationSetsTheDate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMoneyAdd.class).putExtra(AppUtils.TYPE_PARTY, party);
        ActivityController<ActivityMoneyAdd> controller = Robolectric.buildActivity(ActivityMoneyAdd.class, intent).setup();
        click(controller.get(), R.id.tvChooseDate);

        controller.recreate();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2026, 2, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("05-03-2026", text(controller.get(), R.id.edPartyMoneyDate));
    }

    @Test
    public void storesCollectedAmountWithChosenDateAndReturnsMessageChoice() {
        ActivityMoneyAdd activity = open(null);
        click(activity, R.id.radioCollected);
        type(activity, R.id.edPartyMoneyAmount, "250");
        click(activity, R.id.tvChooseDate);
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2026, 2, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(activity, R.id.tvChooseTime);
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(9, 5);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("05-03-2026", text(activity, R.id.edPartyMoneyDate));
        click(activity, R.id.checkSMS);

        click(activity, R.id.btnSave);

        Transaction saved = db().getMoneyList(party.getId(), false).get(0);
        assertEquals(250.0, saved.getAmount(), 0);
        assertEquals("Collection-1", saved.getType());
        assertEquals("2026-03-05", saved.getDate());
        assertEquals("05-03-2026/09:05", saved.getDateTime());
        Transaction returned = (Transaction) shadowOf(activity).getResultIntent().getSerializableExtra(AppUtils.TYPE_MONEY);
        assertTrue(returned.isSmsOn());
        assertFalse(returned.isViaSms());
    }

    @Test
    public void editShowsStoredEntryAndSavesChanges() {
        addEntry(party, 250, true, "2026-03-05");
        ActivityMoneyAdd activity = open(db().getMoneyList(party.getId(), false).get(0));
        assertEquals("250.00", text(activity, R.id.edPartyMoneyAmount));
        assertEquals("05-03-2026", text(activity, R.id.edPartyMoneyDate));
        assertEquals("10:30", text(activity, R.id.edPartyMoneyTime));
        assertTrue(((RadioButton) activity.findViewById(R.id.radioCollected)).isChecked());

        click(activity, R.id.radioPaid);
        type(activity, R.id.edPartyMoneyAmount, "300");
        click(activity, R.id.btnSave);

        Transaction saved = db().getMoneyList(party.getId(), false).get(0);
        assertEquals(1, db().getMoneyList(party.getId(), false).size());
        assertEquals(300.0, saved.getAmount(), 0);
        assertEquals("Payment-0", saved.getType());
        assertEquals("2026-03-05", saved.getDate());
    }
}
