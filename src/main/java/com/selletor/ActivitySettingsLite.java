/*
 * Edits the user's profile (name, address and mobile) plus the defaults for collection and for
 * SMS, with SMS or WhatsApp as the channel. Intent extras select the mode: a Supplier under
 * AppUtils.TYPE_ACCOUNT to edit, "is_first" for first-run setup and "is_add" for a blank form.
 * useSavedSettings decides whether the switches are read from and written to the preferences, or
 * only to the Supplier. On save, when the database schema version is above 1, a Supplier row is
 * updated or added. First run then opens MainActivity; any other run returns RESULT_OK.
 */
package com.selletor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.selletor.datas.Supplier;
import com.selletor.utils.AppPreferences;
import com.selletor.utils.AppUtils;

import selletor.khatagram.R;

public class ActivitySettingsLite extends AppCompatActivity {
    Context context;
    Supplier party;
    AppPreferences prefs;
    View rootView;
    com.selletor.datas.KhatagramDatabaseHelper dbHelper;
    /**
     * isFirst and isAdd come from the "is_first" and "is_add" extras and are false when those are
     * absent.
     */
    boolean isFirst;
    boolean isAdd;
    /**
     * True when settings live in the preferences. It is set once in onCreate and read by the
     * switch setup and the save handler.
     */
    boolean useSavedSettings;

    RadioButton smsRadio, whatsAppRadio;

    @Override
    public void onBackPressed() {
        // Leaving first-run setup without saving sets the first-launch flag back to true.
        if (isFirst)
            prefs.setFirstTimeLaunch(true);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_lite);
        context = this;

        prefs = new AppPreferences(this);
        dbHelper = new com.selletor.datas.KhatagramDatabaseHelper(context);
        rootView = findViewById(R.id.viewMain);
        party = (Supplier) getIntent().getSerializableExtra(AppUtils.TYPE_ACCOUNT);
        isFirst = getIntent().getBooleanExtra("is_first", false);
        isAdd = getIntent().getBooleanExtra("is_add", false);

        // First run always uses the preferences. Otherwise a passed Supplier uses them only when
        // its user id equals the stored user id, ignoring case. With no Supplier outside first
        // run, the flag stays false.
        if (!isFirst) {
            if (party != null) {
                // Example: Supplier user id "2" with stored id "2" gives true, and "3" against "2"
                // gives false. A null Supplier id matches only a null stored id.
                if (party.getUserId() == null ? prefs.getUserId() != null : !party.getUserId().equalsIgnoreCase(prefs.getUserId())) {
                    useSavedSettings = false;
                } else {
                    useSavedSettings = true;
                }
            }
        } else {
            useSavedSettings = true;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Settings");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(AppUtils.createFontSpan(context, "Settings", Color.WHITE));

        EditText nameEdit = findViewById(R.id.edName);

        // In add mode the name, address and mobile fields start empty. Otherwise they come from
        // the Supplier if one was passed, else from preferences.
        if (!isAdd) {
            // Flags are "1" or "0".
            nameEdit.setText(party != null ? party.getName() : prefs.getUserName());
        }

        EditText addressEdit = findViewById(R.id.edAddress);

        if (!isAdd) {
            addressEdit.setText(party != null ? party.getAddress() : prefs.getUserAddress());
        }

        EditText mobileEdit = findViewById(R.id.edMobile);

        if (!isAdd) {
            mobileEdit.setText(party != null ? party.getMobile() : prefs.getUserMobile());
        }

        // The channel choice stays hidden until the SMS switch is turned on.
        View smsTypeView = findViewById(R.id.viewSMSType);
        smsTypeView.setVisibility(View.GONE);

        smsRadio = findViewById(R.id.radioSMS);

        // Checking one radio unchecks the other, so at most one channel is selected; unchecking
        // does nothing.
        smsRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    whatsAppRadio.setChecked(false);
                }
            }
        });

        whatsAppRadio = findViewById(R.id.radioWhatsApp);

        whatsAppRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    smsRadio.setChecked(false);
                }
            }
        });

        SwitchCompat btnSaveSMSCheck = findViewById(R.id.checkSettingsSMS);
        // Registered before the initial setChecked below, so when that call turns the switch on
        // this listener runs, shows the channel view and chooses a radio.
        btnSaveSMSCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    smsTypeView.setVisibility(View.VISIBLE);

                    // WhatsApp is chosen unless the via-SMS preference, or the Supplier's via-SMS
                    // flag, is "1".
                    if (useSavedSettings) {
                        if (!prefs.isSmsOnViaSmsDefault())
                            whatsAppRadio.setChecked(true);
                        else smsRadio.setChecked(true);
                    } else {
                        // With no Supplier, WhatsApp is chosen.
                        if (party == null || !party.getSmsOnViaSmsDefault().equalsIgnoreCase("1"))
                            whatsAppRadio.setChecked(true);
                        else smsRadio.setChecked(true);
                    }

                } else smsTypeView.setVisibility(View.GONE);
            }
        });

        // When saved settings are not used and no Supplier was passed, both switches start off.
        btnSaveSMSCheck.setChecked(useSavedSettings ? this.prefs.isSmsOnDefault() : (party != null && party.getSmsOnDefault().equalsIgnoreCase("1")));


        SwitchCompat btnSaveCollectionCheck = findViewById(R.id.checkSettingsCollection);
        btnSaveCollectionCheck.setChecked(useSavedSettings ? this.prefs.isCollectionDefault() : (party != null && party.getCollectionDefault().equalsIgnoreCase("1")));


        Button btnSave = findViewById(R.id.btnSaveChanges);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A name of only spaces trims to empty and stops the save before anything is
                // written.
                if (nameEdit.getText().toString().trim().length() == 0) {
                    Snackbar.make(rootView, "Name is required", Snackbar.LENGTH_SHORT).show();
                    return;
                }

                // Preferences are written first because, when useSavedSettings is true, the
                // Supplier row below copies its values back out of them.
                if (useSavedSettings) {
                    prefs.setUserAddress(addressEdit.getText().toString());
                    prefs.setUserName(nameEdit.getText().toString());
                    prefs.setUserMobile(mobileEdit.getText().toString());
                    prefs.setCollectionDefault(btnSaveCollectionCheck.isChecked());
                    prefs.setSmsOnDefault(btnSaveSMSCheck.isChecked());
                    // Via-SMS is stored true only when the SMS switch is on and the SMS radio is
                    // checked. With the switch off and SMS still checked, false is stored.
                    prefs.setSmsOnViaSmsDefault((btnSaveSMSCheck.isChecked() && smsRadio.isChecked()));
                }

                // At schema version 1 or below no Supplier row is written, so only the preferences
                // change, and only when useSavedSettings is true.
                if (dbHelper.getSchemaVersion() > 1) {
                    Supplier supplier = new Supplier();

                    if (ActivitySettingsLite.this.party != null) {
                        supplier.setUserId(party.getUserId());
                        // Editing keeps the existing user id and row id.
                        supplier.setId(party.getId());
                    } else {
                        // A new user gets the number after the current user count: 0 users gives
                        // "1", 3 users gives "4".
                        supplier.setUserId(dbHelper.countAllUsers() == 0 ? "1" : "" + (dbHelper.countAllUsers() + 1));

                        // On first run the new id also becomes the stored user id, so opening this
                        // screen later with this Supplier matches it and uses saved settings.
                        if (isFirst)
                            ActivitySettingsLite.this.prefs.setUserId(supplier.getUserId());
                    }

                    if (useSavedSettings) {
                        supplier.setAddress(ActivitySettingsLite.this.prefs.getUserAddress());
                        supplier.setMobile(ActivitySettingsLite.this.prefs.getUserMobile());
                        supplier.setName(ActivitySettingsLite.this.prefs.getUserName());
                        supplier.setCollectionDefault(ActivitySettingsLite.this.prefs.isCollectionDefault() ? "1" : "0");
                        supplier.setSmsOnDefault(ActivitySettingsLite.this.prefs.isSmsOnDefault() ? "1" : "0");

                        supplier.setSmsOnViaSmsDefault((ActivitySettingsLite.this.prefs.isSmsOnViaSmsDefault() ? "1" : "0"));
                    } else {
                        supplier.setAddress(addressEdit.getText().toString());
                        supplier.setMobile(mobileEdit.getText().toString());
                        supplier.setName(nameEdit.getText().toString());
                        supplier.setCollectionDefault(btnSaveCollectionCheck.isChecked() ? "1" : "0");
                        supplier.setSmsOnDefault(btnSaveSMSCheck.isChecked() ? "1" : "0");

                        supplier.setSmsOnViaSmsDefault((btnSaveSMSCheck.isChecked() && smsRadio.isChecked()) ? "1" : "0");
                    }

                    // A passed Supplier is updated by its kept id; otherwise the new one is
                    // inserted.
                    if (ActivitySettingsLite.this.party != null) {
                        dbHelper.updateUser(supplier);
                    } else {
                        dbHelper.addUser(supplier);
                    }
                }

                // First run clears the first-launch flag and opens MainActivity instead of
                // returning a result; finish runs in both cases.
                if (isFirst) {
                    ActivitySettingsLite.this.prefs.setFirstTimeLaunch(false);

                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                } else {
                    setResult(Activity.RESULT_OK);
                }

                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow goes through onBackPressed, so the first-run back handling applies here
        // too.
        if (id == android.R.id.home) {

            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
