/*
 * Activity that lists backup database files and asks for confirmation before returning the chosen
 * path to its caller. onCreate sets up the toolbar and extension list, then loads at once if
 * PermissionUtils.requestPermissionsIfNeeded returns true; otherwise it waits for
 * onRequestPermissionsResult. loadBackupFiles passes the extensions to DocumentLoaderLauncher,
 * keeps only .db or .DB paths containing Khatagram_Backup, and shows them through DocumentAdapter.
 * A tapped row calls restoreBackup, whose dialog on OK sets RESULT_OK with extras result="ok" and
 * path, then finishes.
 */
package com.selletor.docpicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selletor.docpicker.adapter.DocumentAdapter;
import com.selletor.docpicker.filter.FilterDialogFragment;
import com.selletor.docpicker.loader.callback.LoadCallback;
import com.selletor.docpicker.model.DocumentItem;
import com.selletor.docpicker.util.DocumentLoaderLauncher;
import com.selletor.docpicker.util.PermissionUtils;
import com.selletor.utils.AppUtils;
import com.selletor.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

import selletor.khatagram.R;

public class FilePickerActivity extends AppCompatActivity{

    /**
     * Holds the latest restore dialog so that the button listeners, which are created before it
     * exists, can dismiss it. Each showRestoreDialog call replaces it.
     */
    private AlertDialog dialog;
    private List<String> extensions;
    private DocumentAdapter adapter;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private FloatingActionButton filterButton;
    private ProgressBar progressBar;
    private Context context;

    private void showRestoreDialog(final String path){

        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        // The cast holds because onCreate sets context to this activity, and onCreate runs before
        // any row can be tapped.
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        // Reuses the logout dialog layout. Only its title and description texts are replaced.
        View alertView = inflater.inflate(R.layout.dialog_logout,null);
        alert.setView(alertView);

        final Button okButton = (Button) alertView.findViewById(R.id.btnDialogOK);
        final Button cancelButton = (Button) alertView.findViewById(R.id.btnDialogCancel);
        TextView tvAlertTitle = (TextView) alertView.findViewById(R.id.tvAlertTitle);
        TextView tvDescription = (TextView) alertView.findViewById(R.id.tvAlertDescription);

        tvAlertTitle.setText("Restore Backup?");
        tvDescription.setText("Are you sure, you want to restore data from backup?\n("+path+")");

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                // The caller reads "result" and "path" from this intent. Cancel only closes the
                // dialog and leaves the picker open for another choice.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", "ok");
                resultIntent.putExtra("path", path);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });



        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        dialog = alert.create();
        dialog.show();
    }

    public void restoreBackup(String path) {

        showRestoreDialog(path);
    }

    public void loadBackupFiles() {

        DocumentLoaderLauncher.start(this, extensions, new LoadCallback<DocumentItem>() {
            @Override
            public void onLoaded(List<DocumentItem> data) {

                // Only Khatagram backup databases are offered for restore
                List<DocumentItem> documents = new ArrayList<>();
                for(int i =0;i<data.size();i++){
                    DebugLog.log("Path",data.get(i).getPath());

                   // Both conditions must hold. For example, /x/Khatagram_Backup_1.db passes,
                   // while /x/Khatagram_Backup.txt and /x/other.db do not. Only the two extension
                   // spellings are accepted, so a file ending in .Db is dropped.
                   if((data.get(i).getPath().endsWith(".db") || data.get(i).getPath().endsWith(".DB")) && data.get(i).getPath().contains("Khatagram_Backup")){
                       documents.add(data.get(i));
                   }

                }

                // The view lookup, layout manager and adapter are rebuilt on every load, so a
                // second load, such as after a permission grant, replaces the previous list.
                recyclerView = findViewById(R.id.recycleMain);

                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

                recyclerView.setLayoutManager(layoutManager);

                adapter =  new DocumentAdapter(getApplicationContext(),FilePickerActivity.this,documents);

                recyclerView.setAdapter(adapter);


                progressBar.setVisibility(View.GONE);

                // The empty view is made visible only when no document passed the filter above.
                if(documents.isEmpty()){
                    emptyView.setVisibility(View.VISIBLE);

                }

                DebugLog.log("data","loadagain");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_doc_picker);

        toolbar = findViewById(R.id.toolbar);
        emptyView = findViewById(R.id.txtNull);
        filterButton = findViewById(R.id.btnFilter);
        progressBar = findViewById(R.id.pBarEmpty);

        setSupportActionBar(toolbar);

        context = FilePickerActivity.this;

        getSupportActionBar().setTitle(AppUtils.createFontSpan(context,"Choose Backup",getResources().getColor(R.color.colorWhite)));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);



        // All of these extensions reach the loader and the filter dialog, but only .db and .DB
        // results survive the filter in loadBackupFiles.
        extensions = new ArrayList<>();
        extensions.add(".pdf");
        extensions.add(".PDF");
        extensions.add(".txt");
        extensions.add(".docx");
        extensions.add(".doc");
        extensions.add(".db");
        extensions.add(".DB");

        // Request code 1 ties this request to the check in onRequestPermissionsResult. When the
        // call returns false, loading waits for that callback.
        boolean b = PermissionUtils.requestPermissionsIfNeeded(this, 1, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        if(b){
            loadBackupFiles();

        }

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw cast hands the list over as an ArrayList. This holds because extensions
                // was created as an ArrayList above.
                FilterDialogFragment dialogFragment = FilterDialogFragment.newInstance((ArrayList)extensions);
                dialogFragment.show(getFragmentManager(), "filter");
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if(id == android.R.id.home) {

            // The Up arrow behaves like Back, and the event still falls through to super.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Loads only when request code 1 is reported as granted. A denial loads nothing.
        if (PermissionUtils.isPermissionResultGranted(requestCode, 1, grantResults)) {
            loadBackupFiles();
        }
    }
}
