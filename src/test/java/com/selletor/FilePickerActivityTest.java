/*
 * Exercises the backup file picker against a media provider that returns four fixed rows. It
 * checks which rows are listed, which path is returned after confirmation, and how the extension
 * filter dialog changes the list. setUp must grant storage permissions, make async tasks run
 * inline and register the provider before the activity is built, so the first load reads the
 * seeded rows. list() forces a layout so that rows exist to count and click.
 */
package com.selletor;

import static com.selletor.TestSupport.click;
import static com.selletor.TestSupport.confirm;
import static com.selletor.TestSupport.idle;
import static com.selletor.TestSupport.runTasksInline;
import static com.selletor.TestSupport.serve;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.provider.MediaStore.Files.FileColumns;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selletor.docpicker.FilePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selletor.khatagram.R;

@RunWith(RobolectricTestRunner.class)
public class FilePickerActivityTest {
    /**
     * The order must match the value order in each row passed to serve, because MatrixCursor fills
     * columns by position.
     */
    private static final String[] COLUMNS = {FileColumns._ID, FileColumns.DATA, FileColumns.MIME_TYPE,
            FileColumns.SIZE, FileColumns.DATE_ADDED, FileColumns.TITLE};

    private FilePickerActivity activity;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        runTasksInline();
        // Of these four rows, the tests expect two to be listed, with the uppercase .DB file at
        // position 1.
        serve("media", COLUMNS,
                new Object[]{1, "/sdcard/Khatagram_Backup_1_3_2026.db", null, "2048", 3, "a"},
                new Object[]{2, "/sdcard/Download/Khatagram_Backup_old.DB", "", "4096", 2, "b"},
                new Object[]{3, "/sdcard/other.db", null, "10", 1, "c"},
                new Object[]{4, "/sdcard/Khatagram_Backup_notes.txt", "text/plain", "10", 0, "d"});
        activity = Robolectric.buildActivity(FilePickerActivity.class).setup().get();
        idle();
    }

    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.recycleMain);
        // Without measure and layout the RecyclerView creates no view holders, so
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private View filterDialog() {
        // The filter dialog arrives through a fragment transaction; running pending transactions
        // makes the "filter" fragment findable right after the click.
        activity.getFragmentManager().executePendingTransactions();
        // Returns the dialog's root view so its buttons and its field can all be looked up by id.
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag("filter")).getDialog().findViewById(R.id.btnAdd).getRootView();
    }

    @Test
    public void listsOnlyBackupDatabasesAndReturnsConfirmedPath() {
        assertEquals(2, list().getAdapter().getItemCount());

        // Picking position 1 makes the assertion below also show that a file with an uppercase
        // extension is accepted.
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        // Selecting a row alone sets no result; pressing OK on the confirmation is what finishes
        // with RESULT_OK and the path extra.
        confirm();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("/sdcard/Download/Khatagram_Backup_old.DB", shadowOf(activity).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void filterClearHidesAllAndAddedExtensionShowsItsFiles() {
        click(activity, R.id.btnFilter);
        // Clearing the extension list is expected to hide every file and to show the empty-state
        // text.
        filterDialog().findViewById(R.id.btnClear).performClick();
        idle();
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNull).getVisibility());

        click(activity, R.id.btnFilter);
        View dialog = filterDialog();
        ((EditText) dialog.findViewById(R.id.editAdd)).setText("db");
        dialog.findViewById(R.id.btnAdd).performClick();
        idle();
        assertEquals(1, list().getAdapter().getItemCount());
    }
}
