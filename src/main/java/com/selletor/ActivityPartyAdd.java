/*
 * Lets the user create a new party or edit one passed in the "party" intent extra, and saves it
 * through the database helper off the main thread. onCreate fills the form from the passed party.
 * For a new party it shows a button that opens the phone-contact picker, whose result comes back
 * through onActivityResult into readPickedContact. The save button runs saveParty, which checks
 * name and mobile and then starts AddPartyTask or UpdatePartyTask. Each task disables the save
 * button and shows the progress bar before its database call. On success it returns the saved
 * party to the caller under AppUtils.TYPE_PARTY and finishes.
 */
package com.selletor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.selletor.customviews.MyEditText;
import com.selletor.utils.AppPreferences;
import com.selletor.utils.AppUtils;
import com.selletor.utils.DebugLog;

import selletor.khatagram.R;

public class ActivityPartyAdd extends AppCompatActivity {
    Context context;
    /**
     * Party being edited, or null when adding. Whether it is set chooses the title, hides the
     * contacts button, fills the form and selects UpdatePartyTask over AddPartyTask.
     */
    com.selletor.datas.Customer party;
    AppPreferences prefs;

    Button saveButton;
    MyEditText mobileInput;
    MyEditText whatsAppInput;
    MyEditText nameInput;
    MyEditText emailInput;
    MyEditText addressInput;
    MyEditText noteInput;

    TextInputLayout nameLayout;
    TextInputLayout mobileLayout;

    com.selletor.datas.KhatagramDatabaseHelper dbHelper;
    Button contactsButton;

    /**
     * Reads the first row of the picked phone entry and copies its display name into the name
     * field and its number into both the mobile and WhatsApp fields. Any exception is printed, and
     * the fields set before it keep their values. The cursor is closed in finally whether or not
     * reading succeeded.
     */
    private void readPickedContact(Intent data) {

        Cursor cursor = null;
        try {

            String phoneNo = null;
            String name = null;

            Uri uri = data.getData();
            cursor = getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();

            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

            phoneNo = cursor.getString(phoneIndex);
            name = cursor.getString(nameIndex);

            nameInput.setText(name);
            mobileInput.setText(phoneNo);
            whatsAppInput.setText(phoneNo);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with request code 21, the code the contacts button starts the picker
        // with, reads a contact. Any non-OK result is only logged, whatever its request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 21) {
                readPickedContact(data);
            }
        } else {
            DebugLog.log("MainActivity", "Failed to pick contact");
        }
    }

    View mainView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_add);
        context = this;

        prefs = new AppPreferences(this);
        dbHelper = new com.selletor.datas.KhatagramDatabaseHelper(context);

        mainView = findViewById(R.id.viewMain);
        progressBar = findViewById(R.id.pBar);

        // Null when the caller passed no "party" extra, which puts the screen in add mode.
        party = (com.selletor.datas.Customer) getIntent().getSerializableExtra("party");
        contactsButton = findViewById(R.id.btnContacts);
        contactsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent contactPickerIntent =
                        new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);


                startActivityForResult(contactPickerIntent, 21);
            }
        });

        // Picking from contacts is offered only when adding.
        contactsButton.setVisibility(party != null ? View.GONE : View.VISIBLE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(AppUtils.createFontSpan(context, party != null ? party.getName() : "Add Party", getResources().getColor(R.color.colorWhite)));

        saveButton = findViewById(R.id.btnSave);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveParty();
            }
        });

        nameInput = findViewById(R.id.edPartyName);
        addressInput = findViewById(R.id.edPartyAddress);
        emailInput = findViewById(R.id.edPartyEmail);
        mobileInput = findViewById(R.id.edPartyMobile);
        whatsAppInput = findViewById(R.id.edPartyMobileWhatsApp);
        noteInput = findViewById(R.id.edPartyNote);

        nameLayout = findViewById(R.id.tiPartyName);

        TextInputLayout addressLayout = findViewById(R.id.tiPartyAddress);
        TextInputLayout emailLayout = findViewById(R.id.tiPartyEmail);
        mobileLayout = findViewById(R.id.tiPartyMobile);
        TextInputLayout whatsAppLayout = findViewById(R.id.tiPartyMobileWhatsApp);
        TextInputLayout noteLayout = findViewById(R.id.tiPartyNote);

        if (party != null) {
            noteInput.setText(party.getNote());
            mobileInput.setText(party.getMobile());
            nameInput.setText(party.getName());
            whatsAppInput.setText(party.getWhatsApp());
            emailInput.setText(party.getEmail());
            addressInput.setText(party.getAddress());
        }

    }

    /**
     * Both empty-field errors are set before either is acted on, so a form missing name and mobile
     * shows both messages at once, and an empty string clears an earlier error. Inputs are
     * trimmed, so "  Ravi " is saved as "Ravi" and a name of only spaces counts as empty.
     * WhatsApp, email, address and note may be empty. The seven arguments go in the order the
     * tasks read them by index: name, mobile, WhatsApp, email, address, note, user id.
     */
    private void saveParty() {

        String name = nameInput.getText().toString().trim();

        String email = emailInput.getText().toString().trim();
        String address = addressInput.getText().toString().trim();

        String mobile = mobileInput.getText().toString().trim();
        String whatsApp = whatsAppInput.getText().toString().trim();

        String note = noteInput.getText().toString().trim();

        if (name.length() == 0) {
            nameLayout.setError(AppUtils.createFontSpan(context, "Enter Name", getResources().getColor(R.color.my_red)));
        } else {
            nameLayout.setError("");
        }

        if (mobile.length() == 0) {
            mobileLayout.setError(AppUtils.createFontSpan(context, "Enter Mobile Number", getResources().getColor(R.color.my_red)));
        } else {
            mobileLayout.setError("");
        }

        // A task starts only when both required fields are non-empty.
        if (mobile.length() > 0) {
            if (name.length() > 0) {

                if (party != null) {
                    new UpdatePartyTask().execute(name, mobile, whatsApp, email, address, note, prefs.getUserId());
                } else {
                    new AddPartyTask().execute(name, mobile, whatsApp, email, address, note, prefs.getUserId());
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Inserts a new Customer built from the seven strings saveParty passes. The database call runs
     * off the main thread, and the UI callbacks run on it.
     */
    class AddPartyTask extends AsyncTask<String, String, com.selletor.datas.Customer> {

        @Override
        protected com.selletor.datas.Customer doInBackground(String... strings) {


            com.selletor.datas.Customer party = null;

            try {
                party = new com.selletor.datas.Customer();

                party.setName(strings[0]);

                party.setMobile(strings[1]);
                party.setWhatsApp(strings[2]);

                party.setEmail(strings[3]);
                party.setAddress(strings[4]);
                party.setNote(strings[5]);
                party.setUserId(strings[6]);


                // An insert result of -1 counts as failure, as does any exception; both make the
                // task deliver null.
                if (dbHelper.addParty(party) != -1)
                    return party;
                else return null;
            } catch (Exception e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(com.selletor.datas.Customer party) {
            super.onPostExecute(party);

            try {

                progressBar.setVisibility(View.GONE);
                DebugLog.log("RESPONSE", "" + party);

                // On success the new party goes back to the caller and the activity closes. The
                // save button stays disabled because the screen is finishing.
                if (party != null) {

                    Snackbar snackBar = Snackbar.make(mainView, "Party added.", Snackbar.LENGTH_LONG);
                    snackBar.setAction("Action", null);
                    snackBar.show();
                    Intent intent = new Intent();
                    intent.putExtra(AppUtils.TYPE_PARTY, party);
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                } else {
                    // onPreExecute disabled the button, so without re-enabling it a failed save
                    // would leave no way to retry.
                    saveButton.setEnabled(true);

                    Snackbar snackBar = Snackbar.make(mainView, "Couldn't add party.", Snackbar.LENGTH_LONG);
                    snackBar.setAction("Action", null);
                    snackBar.show();
                }
            } catch (Exception e) {
                // Reached if showing the result throws; the UI is reset the same way as after a
                // failed save.
                saveButton.setEnabled(true);

                progressBar.setVisibility(View.GONE);
                e.printStackTrace();

                Snackbar snackBar = Snackbar.make(mainView, "Couldn't add party.", Snackbar.LENGTH_LONG);
                snackBar.setAction("Action", null);
                snackBar.show();
            }
        }

        @Override
        protected void onPreExecute() {
            // Disabling the button before the background work starts keeps a second tap from
            // starting a duplicate insert.
            progressBar.setVisibility(View.VISIBLE);
            saveButton.setEnabled(false);

            super.onPreExecute();
        }
    }

    /**
     * Writes the form values onto the activity's own party object and saves it with updateParty.
     * The object therefore holds the new values even when the update then fails.
     */
    class UpdatePartyTask extends AsyncTask<String, String, com.selletor.datas.Customer> {

        @Override
        protected com.selletor.datas.Customer doInBackground(String... strings) {

            try {

                party.setName(strings[0]);

                party.setMobile(strings[1]);
                party.setWhatsApp(strings[2]);

                party.setEmail(strings[3]);
                party.setAddress(strings[4]);
                party.setNote(strings[5]);
                party.setUserId(strings[6]);

                // As in AddPartyTask, -1 or an exception yields null.
                if (dbHelper.updateParty(party) != -1)
                    return party;
                else return null;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(com.selletor.datas.Customer party) {
            super.onPostExecute(party);

            try {

                progressBar.setVisibility(View.GONE);
                DebugLog.log("RESPONSE", "" + party);

                if (party != null) {

                    Snackbar snackBar = Snackbar.make(mainView, "Changes saved.", Snackbar.LENGTH_LONG);
                    snackBar.setAction("Action", null);
                    snackBar.show();
                    Intent intent = new Intent();
                    // The activity's party field is the same object that doInBackground updated
                    // and returned.
                    intent.putExtra(AppUtils.TYPE_PARTY, ActivityPartyAdd.this.party);
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                } else {
                    saveButton.setEnabled(true);

                    Snackbar snackBar = Snackbar.make(mainView, "Couldn't save changes.", Snackbar.LENGTH_LONG);
                    snackBar.setAction("Action", null);
                    snackBar.show();
                }
            } catch (Exception e) {
                saveButton.setEnabled(true);

                progressBar.setVisibility(View.GONE);
                e.printStackTrace();

                Snackbar snackBar = Snackbar.make(mainView, "Couldn't save changes.", Snackbar.LENGTH_LONG);
                snackBar.setAction("Action", null);
                snackBar.show();
            }
        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            saveButton.setEnabled(false);

            super.onPreExecute();
        }
    }

}
