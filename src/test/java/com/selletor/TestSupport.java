/*
 * Helpers shared by the screen tests. They seed accounts, parties and entries through the real
 * database helper, make AsyncTasks run on the calling thread, and drain the main looper after each
 * interaction. They also press buttons on the latest dialog and register a content provider that
 * answers every query with fixed rows. The interaction helpers end with idle(), so any work a
 * click posts is done before the test asserts. The seeding helpers return the saved object
 * carrying the id the database assigned, so tests can query its rows later.
 */
package com.selletor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selletor.datas.Customer;
import com.selletor.datas.KhatagramDatabaseHelper;
import com.selletor.datas.Supplier;
import com.selletor.datas.Transaction;
import com.selletor.utils.AppPreferences;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import selletor.khatagram.R;

/**
 * Shared steps of the screen tests: seed the database, run background tasks in line, answer the
 * dialogs, and stand in for the host's content providers.
 */
class TestSupport {

    static KhatagramDatabaseHelper db() {
        // Each call builds a new helper on the application context; tests rely on it reading back
        // what earlier calls wrote.
        return new KhatagramDatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /** Account "1", named Shop, saved and current, as first-run settings leave it. */
    static AppPreferences signedIn() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        Supplier shop = new Supplier();
        shop.setUserId("1");
        shop.setName("Shop");
        db().addUser(shop);
        prefs.setUserId("1");
        prefs.setUserName("Shop");
        // Marking the first launch as done keeps the screens under test off the first-run path.
        prefs.setFirstTimeLaunch(false);
        return prefs;
    }

    static Customer addParty(String userId, String name, String mobile, String whatsApp) {
        Customer party = new Customer();
        party.setName(name);
        party.setMobile(mobile);
        party.setWhatsApp(whatsApp);
        party.setUserId(userId);
        // The id returned by addParty is stored back so that entries can refer to this party.
        party.setId(db().addParty(party));
        return party;
    }

    /** date is yyyy-MM-dd, as ActivityMoneyAdd stores it. */
    static Transaction addEntry(Customer party, double amount, boolean collected, String date) {
        // Splits yyyy-MM-dd into year, month and day parts.
        String[] parts = date.split("-");
        Transaction entry = new Transaction();
        entry.setPartyId("" + party.getId());
        entry.setAmount(amount);
        entry.setType(collected ? "Collection-1" : "Payment-0");
        entry.setDate(date);
        // Reorders the parts to dd-MM-yyyy and appends a fixed /10:30 time, so only the date
        // decides the order of entries made the same way.
        entry.setDateTime(parts[2] + "-" + parts[1] + "-" + parts[0] + "/10:30");
        entry.setDateSet("1");
        entry.setId(db().addMoney(entry));
        return entry;
    }

    static void runTasksInline() {
        // Swaps AsyncTask's executor for one that runs each task at once on the caller's thread;
        // the results it posts still need idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        // Runs every message queued on the main looper that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Picks an entry of the latest list dialog. */
    static void choose(int index) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        // The view argument is null, and both position and id are given as the index.
        idle();
    }

    /** Answers OK on the latest dialog_logout confirmation. */
    static void confirm() {
        // Looks up btnDialogOK on the latest dialog, so the confirmation must be the most recently
        // shown dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogOK).performClick();
        idle();
    }

    /** Serves the given rows for every query under the authority, as the host's provider would. */
    static void serve(String authority, final String[] columns, final Object[]... rows) {
        // Binds the provider to the authority in Robolectric's content resolver, so resolver
        // queries for that authority reach it.
        ShadowContentResolver.registerProviderInternal(authority, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                // A fresh cursor is built for each query, so projection, selection and sort order
                // are ignored and every row comes back in the order given.
                MatrixCursor cursor = new MatrixCursor(columns);
                for (Object[] row : rows)
                    cursor.addRow(row);
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                // The other operations do nothing, because the tests only query.
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] selectionArgs) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
                return 0;
            }
        });
    }
}
