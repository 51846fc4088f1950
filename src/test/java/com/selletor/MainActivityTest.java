/*
 * Drives the main screen end to end: listing the current account's parties with totals, opening a
 * party's entries, adding, editing and deleting entries and parties, messaging by SMS or WhatsApp,
 * switching and managing accounts, settings, backup and restore, and the premium item. setUp signs
 * in account "1" and runs tasks inline. It then seeds one party with a 500 payment and a 200
 * collection before building the activity, so every test starts from that list. Screens opened for
 * a result are built from the recorded intent, and their result is returned with receiveResult.
 */
package com.selletor;

import static com.selletor.TestSupport.addEntry;
import static com.selletor.TestSupport.addParty;
import static com.selletor.TestSupport.choose;
import static com.selletor.TestSupport.click;
import static com.selletor.TestSupport.confirm;
import static com.selletor.TestSupport.db;
import static com.selletor.TestSupport.idle;
import static com.selletor.TestSupport.runTasksInline;
import static com.selletor.TestSupport.serve;
import static com.selletor.TestSupport.signedIn;
import static com.selletor.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.provider.MediaStore.Files.FileColumns;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletor.datas.Customer;
import com.selletor.datas.Supplier;
import com.selletor.datas.Transaction;
import com.selletor.docpicker.FilePickerActivity;
import com.selletor.utils.AppPreferences;
import com.selletor.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import selletor.khatagram.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppPreferences prefs;
    /**
     * The seeded party; its id is used to read entries straight from the database.
     */
    private Customer asha;
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before the activity is built, so the main screen opens on account "1" with the
        // first launch already marked done.
        prefs = signedIn();
        runTasksInline();
        asha = addParty("1", "Asha", "99887", "11223");
        addEntry(asha, 500, false, "2026-03-01");
        addEntry(asha, 200, true, "2026-03-02");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Fixed 1000 by 4000 bounds give every row these tests touch room to get a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private RecyclerView list() {
        return laidOut((RecyclerView) main.findViewById(R.id.recycleMain));
    }

    private View row(int position, int id) {
        // list() lays the list out again on each call, so rows bound after a reload can be found.
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position, id)).getText().toString();
    }

    private Intent next() {
        // Each call removes one intent from the queue of started activities, so the next call
        // returns the following start or null.
        return shadowOf(main).getNextStartedActivity();
    }

    private ShadowActivity.IntentForResult startedForResult() {
        next(); // the same start, as the plain queue of started activities holds it
        // The for-result queue is separate from the plain one; its entry carries the intent that
        // receiveResult needs to match the request.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private void handBack(Activity screen, ShadowActivity.IntentForResult started) {
        // Delivers the child screen's result code and data to main for the intent it started, then
        // drains the looper so the reload that follows completes.
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Opens Asha's entries, adds one through ActivityMoneyAdd and hands its result back. */
    private void addEntryThroughScreen(boolean message, boolean viaSms) {
        // Callers first open a party, so btnAdd here starts ActivityMoneyAdd for a result instead
        // of the party form.
        click(main, R.id.btnAdd);
        ShadowActivity.IntentForResult started = startedForResult();
        ActivityMoneyAdd screen = Robolectric.buildActivity(ActivityMoneyAdd.class, started.intent).setup().get();
        type(screen, R.id.edPartyMoneyAmount, "150");
        click(screen, R.id.radioCollected);
        // The month is zero-based, as DatePickerDialog's listener gives it, so 2 is the third
        // month; the row text checked later reflects this.
        screen.onDateSet(null, 2026, 2, 9);
        if (message) {
            // With the message box ticked, viaSms decides which channel radio gets clicked.
            click(screen, R.id.checkSMS);
            click(screen, viaSms ? R.id.radioSMS : R.id.radioWhatsApp);
        }
        click(screen, R.id.btnSave);
        handBack(screen, started);
    }

    private boolean premiumOffered() {
        // A PopupMenu is created only to get a real Menu to inflate into, so the premium item's
        // visibility can be read.
        Menu menu = new PopupMenu(main, main.findViewById(R.id.btnAdd)).getMenu();
        main.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.menuPremium).isVisible();
    }

    private RecyclerView accountList() {
        shadowOf(main).clickMenuItem(R.id.menuAccounts);
        idle();
        // The accounts appear in a Material bottom sheet, and its first child is taken as the
        // RecyclerView of accounts.
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        return laidOut((RecyclerView) sheet.getChildAt(0));
    }

    @Test
    public void listsCurrentAccountsPartiesWithTotals() {
        // Adding a party to another account and rebuilding the screen lets the single-row count
        // show that parties are filtered by the current account.
        addParty("2", "Other", "1", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Asha", rowText(0, R.id.tvPartyName));
        // The totals come from the seeded entries: 200 collected, 500 paid, and 500 − 200 = 300
        // shown as to be collected.
        assertEquals("Collected:\nRs. 200.00", rowText(0, R.id.tvPartyDebit));
        assertEquals("Paid:\nRs. 500.00", rowText(0, R.id.tvPartyCredit));
        assertEquals("To Be Collected:\nRs. 300.00", rowText(0, R.id.tvPartyFinal));
    }

    @Test
    public void partyShowsEntriesAndAddedEntryReloadsThemWithoutMessage() {
        click(main, R.id.btnAdd);
        // Before any party is opened, btnAdd starts the party form.
        assertEquals(ActivityPartyAdd.class.getName(), next().getComponent().getClassName());

        // Tapping the row opens that party's entries, so the title becomes the party's name and
        // the list switches to its two entries.
        row(0, R.id.tvSelector).performClick();
        assertEquals("Asha", main.getSupportActionBar().getTitle().toString());
        assertEquals(2, list().getAdapter().getItemCount());

        addEntryThroughScreen(false, false);

        assertEquals(3, list().getAdapter().getItemCount());
        // The new entry sorts after the two seeded ones, and its stored date is shown as
        // day-month-year.
        assertEquals("09-03-2026", rowText(2, R.id.tvPartyDate));
        // No further activity was started, because the message box stayed unticked.
        assertNull(next());
    }

    @Test
    public void savedEntryWithMessageOnGoesToSmsOrWhatsApp() {
        row(0, R.id.tvSelector).performClick();

        addEntryThroughScreen(true, true);
        Intent sms = next();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS goes to the mobile number, while WhatsApp below uses the separate WhatsApp
        // number seeded for the party.
        assertEquals("smsto:99887", sms.getDataString());
        // The body carries the account name, the entry type, the amount with two decimals and the
        // date as day-month-year.
        assertEquals("Entry from Shop: Collected Rs. 150.00 on 09-03-2026.", sms.getStringExtra("sms_body"));

        addEntryThroughScreen(true, false);
        Intent whatsApp = next();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("11223", whatsApp.getData().getQueryParameter("phone"));
        assertEquals("Entry from Shop: Collected Rs. 150.00 on 09-03-2026.", whatsApp.getData().getQueryParameter("text"));
    }

    @Test
    public void entryCanBeEditedOrDeleted() {
        row(0, R.id.tvSelector).performClick();

        // Tapping an entry row opens a list dialog in which index 0 edits the entry and index 1
        // deletes it after confirmation.
        row(0, R.id.tvSelector).performClick();
        choose(0);
        Intent edit = next();
        assertEquals("Asha", ((Customer) edit.getSerializableExtra(AppUtils.TYPE_PARTY)).getName());
        // Row 0 is the earlier 500 payment, so that entry and its party are passed to the edit
        // screen.
        assertEquals(500.0, ((Transaction) edit.getSerializableExtra(AppUtils.TYPE_MONEY)).getAmount(), 0);

        row(0, R.id.tvSelector).performClick();
        choose(1);
        confirm();
        assertEquals(1, list().getAdapter().getItemCount());
        // After the payment is deleted, only the 200 collection remains in the database.
        assertEquals(200.0, db().getMoneyList(asha.getId(), false).get(0).getAmount(), 0);
    }

    @Test
    public void partyCanBeEditedOrDeleted() {
        // The party's more button opens its options; these tests use 0 to edit, 1 to delete and 2
        // for the balance reminder.
        row(0, R.id.ivMore).performClick();
        choose(0);
        assertEquals("Asha", ((Customer) next().getSerializableExtra("party")).getName());

        row(0, R.id.ivMore).performClick();
        choose(1);
        confirm();
        assertEquals(0, list().getAdapter().getItemCount());
        // Deleting the only party leaves account "1" with no parties at all.
        assertTrue(db().getPartiesByUser("1").isEmpty());
    }

    @Test
    public void balanceReminderAsksToCollectPositiveBalance() {
        row(0, R.id.ivMore).performClick();
        choose(2);

        Intent reminder = next();
        assertEquals("11223", reminder.getData().getQueryParameter("phone"));
        // The reminder uses the 300 balance, which is 500 paid minus 200 collected.
        assertEquals("Reminder from Shop: Rs. 300.00 is to be collected from you.", reminder.getData().getQueryParameter("text"));
    }

    @Test
    public void tappedAccountBecomesCurrentWithItsParties() {
        // This second account is saved only in the database; prefs keep pointing at account "1"
        // until the account is tapped.
        Supplier branch = new Supplier();
        branch.setUserId("2");
        branch.setName("Branch");
        branch.setAddress("Station Road");
        branch.setSmsOnDefault("1");
        db().addUser(branch);
        addParty("2", "Ramesh", "1", "1");

        // Position 1 holds the new account.
        laidOut(accountList()).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvSelector).performClick();
        idle();

        assertEquals("2", prefs.getUserId());
        assertEquals("Branch", prefs.getUserName());
        assertEquals("Station Road", prefs.getUserAddress());
        // The account's "1" SMS default becomes true in prefs; its collection default was never
        // set and comes out false.
        assertTrue(prefs.isSmsOnDefault());
        assertFalse(prefs.isCollectionDefault());
        assertEquals("Ramesh", rowText(0, R.id.tvPartyName));
    }

    @Test
    public void accountsCanBeAddedEditedAndDeleted() {
        Supplier branch = new Supplier();
        branch.setUserId("2");
        branch.setName("Branch");
        db().addUser(branch);

        shadowOf(main).clickMenuItem(R.id.menuAddAccount);
        // The add-account item starts a screen flagged with is_add set to true.
        assertTrue(next().getBooleanExtra("is_add", false));

        accountList().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivMore).performClick();
        choose(0);
        // Edit passes the whole account object under TYPE_ACCOUNT.
        assertEquals("Branch", ((Supplier) next().getSerializableExtra(AppUtils.TYPE_ACCOUNT)).getName());

        accountList().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivMore).performClick();
        choose(1);
        confirm();
        // Deleting the second account leaves only the signed-in account.
        assertEquals(1, db().countAllUsers());
        assertEquals("Shop", db().getAllUsers().get(0).getName());
    }

    @Test
    public void settingsUpdateCurrentAccountInsteadOfAddingOne() {
        shadowOf(main).clickMenuItem(R.id.menuSettings);
        ShadowActivity.IntentForResult started = startedForResult();
        ActivitySettingsLite settings = Robolectric.buildActivity(ActivitySettingsLite.class, started.intent).setup().get();
        type(settings, R.id.edName, "Shop Two");
        click(settings, R.id.btnSaveChanges);
        handBack(settings, started);

        // Saving settings must rename account "1" in place: the count stays at one, and prefs and
        // the action bar title follow the new name.
        assertEquals(1, db().countAllUsers());
        assertEquals("Shop Two", db().getUserByUserId("1").getName());
        assertEquals("Shop Two", prefs.getUserName());
        assertEquals("Shop Two", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void authenticationItemOpensItsScreen() {
        shadowOf(main).clickMenuItem(R.id.menuAuth);

        assertEquals(ActivitySettingsAuth.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void backupCopiesDatabaseAndRestoreBringsItBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(main).clickMenuItem(R.id.menuBackup);
        // The backup name comes from the current date, so the expected path is rebuilt with the
        // same helper.
        File backup = new File(Environment.getExternalStorageDirectory(), "Khatagram_Backup_" + AppUtils.getCurrentDate() + ".db");
        assertEquals("Backup saved to " + backup.getPath(), ShadowToast.getTextOfLatestToast());
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(backup.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Opening the copy read-only and counting parties shows it is a working database holding
        // the seeded party.
        assertEquals(1, copy.rawQuery("SELECT * FROM tbl_party", null).getCount());
        copy.close();

        // Deleting the party after the backup gives the restore something to bring back.
        row(0, R.id.ivMore).performClick();
        choose(1);
        confirm();
        shadowOf(main).clickMenuItem(R.id.menuRestore);
        ShadowActivity.IntentForResult started = startedForResult();
        // The provider is registered before the picker is built, so the picker's first query sees
        // only the backup file, with its real length as the size.
        serve("media", new String[]{FileColumns._ID, FileColumns.DATA, FileColumns.MIME_TYPE, FileColumns.SIZE, FileColumns.DATE_ADDED, FileColumns.TITLE},
                new Object[]{1, backup.getPath(), null, "" + backup.length(), 1, "backup"});
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, started.intent).setup().get();
        idle();
        laidOut((RecyclerView) picker.findViewById(R.id.recycleMain)).findViewHolderForAdapterPosition(0).itemView.performClick();
        confirm();
        handBack(picker, started);

        assertEquals("Asha", rowText(0, R.id.tvPartyName));
        // Restore brings back the party's two entries under the same party id as before.
        assertEquals(2, db().getMoneyList(asha.getId(), false).size());
    }

    @Test
    public void premiumAnswersUnpaid() {
        // Premium is offered at the start; after the purchase answers cancelled, the user is still
        // not premium and the item is still offered.
        assertTrue(premiumOffered());

        shadowOf(main).clickMenuItem(R.id.menuPremium);
        idle();

        assertEquals("Purchase cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isPremiumUser());
        assertTrue(premiumOffered());
    }
}
