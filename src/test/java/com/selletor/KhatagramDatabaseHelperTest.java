/*
 * Checks two behaviours of the database helper: upgrading a hand-made version-1 database file, and
 * selecting one party's money entries between two dates. The upgrade test writes the old schema
 * and rows straight through SQLiteDatabase, sets the version and closes the file. It then lets
 * MainActivity open the helper, so the upgrade runs as part of a normal launch, and checks the
 * outcome through the visible list and through db(). The date test seeds its entries with
 * TestSupport helpers.
 */
package com.selletor;

import static com.selletor.TestSupport.addEntry;
import static com.selletor.TestSupport.addParty;
import static com.selletor.TestSupport.db;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletor.datas.Customer;
import com.selletor.datas.Transaction;
import com.selletor.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import selletor.khatagram.R;

@RunWith(RobolectricTestRunner.class)
public class KhatagramDatabaseHelperTest {

    /** The main screen opens the version-1 file first, as the app does after an update. */
    @Test
    public void versionOneUpgradeGivesOldPartiesToDefaultAccountZero() {
        Context context = RuntimeEnvironment.getApplication();
        // The user name saved before the upgrade is expected to become the name of default account
        // "0".
        AppPreferences prefs = new AppPreferences(context);
        prefs.setUserName("Old Shop");
        // Creates the databases folder so that the file can be opened at that path.
        context.getDatabasePath("Khatagram.db").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("Khatagram.db"), null);
        old.execSQL("CREATE TABLE tbl_money(id INTEGER PRIMARY KEY AUTOINCREMENT,user TEXT,title TEXT,description TEXT,date TEXT,alert_date TEXT,alert_status TEXT,money_amount NUMBER,money_type TEXT,tag TEXT,alert_date_money TEXT)");
        old.execSQL("CREATE TABLE tbl_party(party_id INTEGER PRIMARY KEY AUTOINCREMENT,user TEXT,party_address TEXT,party_name TEXT,party_email TEXT,party_mobile TEXT,party_mobile_whatsapp TEXT,party_note TEXT,date TEXT)");
        // Both old parties belong to user 'admin', yet after the upgrade the test expects them
        // under account "0".
        old.execSQL("INSERT INTO tbl_party(user,party_name,party_mobile,party_note,party_address) VALUES('admin','Asha','99887','weekly','Market Road')");
        old.execSQL("INSERT INTO tbl_party(user,party_name,party_mobile) VALUES('admin','Vijay','55443')");
        // Version 1 is what makes the helper take its upgrade path on the next open; closing the
        // database first releases the file for the app.
        old.setVersion(1);
        old.close();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycleMain);
        list.measure(0, 0);
        // Lays the list out so that the first row's view holder exists.
        list.layout(0, 0, 1000, 4000);
        // Reads the parties directly for account "0" to check that each old column carried over.
        ArrayList<Customer> parties = db().getPartiesByUser("0");

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Asha", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPartyName)).getText().toString());
        assertEquals("0", prefs.getUserId());
        assertEquals("Old Shop", db().getUserByUserId("0").getName());
        assertEquals(1, db().countAllUsers());
        assertEquals(2, parties.size());
        assertEquals("Asha", parties.get(0).getName());
        assertEquals("99887", parties.get(0).getMobile());
        assertEquals("weekly", parties.get(0).getNote());
        assertEquals("Market Road", parties.get(0).getAddress());
    }

    @Test
    public void moneyByDateRangeKeepsOnePartysEntriesWithinBothEnds() {
        Customer asha = addParty("1", "Asha", "1", "1");
        Customer vijay = addParty("1", "Vijay", "2", "2");
        // These entries bracket the range: one just before the start, one on each end, one just
        // after the end, and another party's entry inside the range.
        addEntry(asha, 10, false, "2026-01-31");
        addEntry(asha, 20, false, "2026-02-01");
        // This entry is a collection, yet the query below passes false and still expects it back,
        // so that argument does not exclude collections.
        addEntry(asha, 30, true, "2026-02-28");
        addEntry(asha, 40, false, "2026-03-01");
        addEntry(vijay, 50, false, "2026-02-10");

        // Both ends are inclusive: the expected result is 20 then 30, in date order, leaving out
        // 10, 40 and the other party's 50.
        ArrayList<Transaction> february = db().getMoneyByDateRange(asha.getId(), false, "2026-02-01", "2026-02-28");

        assertEquals(2, february.size());
        assertEquals(20.0, february.get(0).getAmount(), 0);
        assertEquals(30.0, february.get(1).getAmount(), 0);
    }
}
