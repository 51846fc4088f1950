/*
 * Shows a form for recording a payment or collection against a customer and saves it to the local
 * database, either as a new row or by updating the transaction passed in. onCreate reads the
 * customer and the optional transaction from the intent, sets up the paired radio buttons and the
 * SMS options from stored preferences, and fills the date, time and amount fields from the
 * transaction or from the current clock. The date and time pickers report back through onDateSet
 * and onTimeSet, which keep the year, month, day, hour and minute fields in step with the text
 * shown. Pressing save checks the amount in saveEntry and passes six strings to a background task.
 * On success the saved transaction, tagged with the SMS choice, goes back to the caller as the
 * activity result and the activity finishes.
 */
package com.selletor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.selletor.customviews.MyEditText;
import com.selletor.datas.Customer;
import com.selletor.datas.KhatagramDatabaseHelper;
import com.selletor.datas.MyApplication;
import com.selletor.datas.Transaction;
import com.selletor.utils.AppPreferences;
import com.selletor.utils.AppUtils;
import com.selletor.utils.DebugLog;

import java.util.Calendar;

import selletor.khatagram.R;

public class ActivityMoneyAdd extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Customer the entry belongs to, read from the intent. Its id becomes the party id of a new
     * row and its name the toolbar title.
     */
    Customer party;
    /**
     * Null means create mode. Otherwise it is the transaction being edited, which EditEntryTask
     * changes in place before the update.
     */
    Transaction entry;
    Context context;
    RadioButton paidRadio, collectedRadio;
    RadioButton smsRadio, whatsAppRadio;
    View mainView;
    ProgressBar progressBar;
    MyEditText amountInput, titleInput, dateInput, timeInput;
    View chooseDateView, chooseTimeView;
    AppPreferences settings;
    SwitchCompat smsCheckBox;
    Spinner moneyTypeSpinner;
    ArrayAdapter<String> typeAdapter;
    TextView smsText;
    KhatagramDatabaseHelper database;
    View smsView;
    TextInputLayout amountLayout;
    Button saveButton;
    /**
     * Date and time parts behind the date and time text. month is 0-based after the Calendar or a
     * date picker sets it, but 1-based after an edited entry's stored date/time is parsed. Code
     * that needs a consistent month therefore reads it back from the text through getMonth.
     */
    int year, month, day, hour, minute;

    private void saveEntry() {
        String title = titleInput.getText().toString().trim();
        String amount = amountInput.getText().toString().trim();
        // The shown "dd-MM-yyyy" text is reordered to "yyyy-MM-dd" before it is stored as the
        // date.
        String date = convertDateFormat(dateInput.getText().toString());
        // On edit, any dateSet other than "0" means the date/time holds a value to restore.
        int dateSet = 1;
        // Builds "dd-MM-yyyy/HH:mm", which edit mode later splits on "/", then on "-" and ":".
        String mTime = dateInput.getText() + "/" + timeInput.getText();
        // Edit mode reads back the number after the dash: 0 selects paid and any other value
        // selects collected.
        String type = paidRadio.isChecked() ? "Payment-0" : "Collection-1";

        // An empty, non-numeric (such as a lone ".") or non-positive amount shows the error and
        // nothing is saved. An empty error string clears a previous one.
        double value;
        try {
            value = Double.valueOf(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (amount.length() == 0 || value <= 0)
            amountLayout.setError(
                    AppUtils.createFontSpan(context, "Enter Amount",
                            getResources().getColor(R.color.my_red)));
        else
            amountLayout.setError("");

        // Both tasks read the six strings in this order: title, amount, reordered date, type,
        // date/time and dateSet.
        if (amount.length() > 0 && value > 0) {
            if (entry != null)
                new EditEntryTask().execute(title, amount, date, type, mTime, dateSet + "");
            else
                new CreateEntryTask().execute(title, amount, date, type, mTime, dateSet + "");
        }

    }


    /**
     * Dialog fragment that shows a 24-hour time picker or a date picker, chosen by the "id"
     * argument. It reports the chosen value to the activity, which must implement the matching
     * listener because it is cast to one.
     */
    @SuppressLint("ValidFragment")
    public static class DateTimePickerFragment extends DialogFragment {
        private Activity activity;

        public DateTimePickerFragment(Activity activity) {
            this.activity = activity;
        }

        // Used when the system recreates the dialog, as after a rotation; the listener is then the
        // activity the fragment is attached to.
        public DateTimePickerFragment() {
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (activity == null)
                activity = getActivity();

            Bundle arguments = getArguments();
            // Id 0 builds the time dialog from "hour" and "minute", and id 1 builds the date
            // dialog from "year", a 0-based "month" and "day". Any other id yields no dialog.
            int id = getArguments().getInt("id");
            switch (id) {
                case 0:
                    return new TimePickerDialog(getActivity(), (TimePickerDialog.OnTimeSetListener) activity, arguments.getInt("hour"),
                            arguments.getInt("minute"), true);

                case 1:
                    return new DatePickerDialog(getActivity(), (DatePickerDialog.OnDateSetListener) activity, arguments.getInt("year"),
                            arguments.getInt("month"), arguments.getInt("day"));
            }
            return null;
        }
    }

    /**
     * Writes "dd-MM-yyyy". A set of 0 means month is 0-based, so 1 is added; any other value uses
     * month as it is. For example, day 7 and month 3 with set 0 show "07-04-" followed by the
     * year.
     */
    private void setDateText(int set) {

        dateInput.setText(new StringBuilder()
                .append(formatTwoDigits(day)).append("-")
                .append(formatTwoDigits(set == 0?month + 1:month)).append("-").append(year)
                .append(""));

    }
    /**
     * Returns the 1-based month from the shown "dd-MM-yyyy" text, so the result is right whichever
     * base the month field holds. Text with fewer than two dashes makes the index fail.
     */
    private int getMonth(){
        String d1=dateInput.getText().toString().trim();
        String[] y=d1.split("-");
        return (Integer.valueOf(y[1]));
    }

    // Reverses the order of the dash-separated date parts
    private String convertDateFormat(String d){
        // Turns "dd-MM-yyyy" into "yyyy-MM-dd". Input with fewer than three dash-separated parts
        // throws on the index.
        String[] y=d.split("-");
        return y[2]+"-"+y[1]+"-"+y[0];
    }

    /**
     * Pads values below 10 with a leading zero, so 7 becomes "07" and 12 stays "12".
     */
    private static String formatTwoDigits(int i) {
        return (i >= 10 ? String.valueOf(i) : "0" + String.valueOf(i));
    }

    private void setTimeText() {

        // Writes "HH:mm" from hour and minute, so 9 and 5 show as "09:05".
        timeInput.setText(new StringBuilder()
                .append(formatTwoDigits(hour)).append(":").append(formatTwoDigits(minute)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_add);

        context = this;
        settings = new AppPreferences(this);
        database = new KhatagramDatabaseHelper(context);

        mainView = findViewById(R.id.viewMain);

        progressBar = (ProgressBar) findViewById(R.id.pBar);

        party = (Customer) getIntent().getSerializableExtra(AppUtils.TYPE_PARTY);
        entry = (Transaction) getIntent().getSerializableExtra(AppUtils.TYPE_MONEY);

        smsView = findViewById(R.id.viewSMS);
        smsText = (TextView) findViewById(R.id.tvSMS);
        // Starts hidden, and the switch listener below shows it only while the switch is on.
        // setChecked fires the listener only when the state changes, so a stored default of off
        // leaves the view GONE.
        smsView.setVisibility(View.GONE);

        moneyTypeSpinner = (Spinner) findViewById(R.id.spinnerMoney);
        typeAdapter = new ArrayAdapter<>(context, R.layout.spinner_lable, MyApplication.getPaymentTypes());
        typeAdapter.setDropDownViewResource(R.layout.drop_down_list_item_spinner);
        moneyTypeSpinner.setAdapter(typeAdapter);
        moneyTypeSpinner.setVisibility(View.GONE);
        smsCheckBox = (SwitchCompat) findViewById(R.id.checkSMS);

        smsCheckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        smsView.setVisibility(smsCheckBox.isChecked() ? View.VISIBLE : View.GONE);
                    }
                });
        // Set after the listener is attached, so a stored default of on makes the SMS view
        // visible.
        smsCheckBox.setChecked(settings.isSmsOnDefault());

        smsRadio = (RadioButton) findViewById(R.id.radioSMS);
        // Each checked message radio unchecks the other and swaps the explanatory text. This
        // listener refers to whatsAppRadio, which is found just below, before any check can fire
        // it.
        smsRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    whatsAppRadio.setChecked(false);
                    smsText.setText(context.getResources().getString(R.string.msg_sms));
                }
            }
        });
        whatsAppRadio = (RadioButton) findViewById(R.id.radioWhatsApp);
        whatsAppRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    smsRadio.setChecked(false);
                    smsText.setText(context.getResources().getString(R.string.msg_whatsapp));
                }
            }
        });
        {

            // The default message channel is applied only after both radios exist, because each
            // listener touches the other.
            if (settings.isSmsOnViaSmsDefault())
                smsRadio.setChecked(true);
            else
                whatsAppRadio.setChecked(true);

        }

        collectedRadio = (RadioButton) findViewById(R.id.radioCollected);
        // Same pairing for collected and paid, where checking one unchecks the other. The defaults
        // below are applied only after both radios are found.
        collectedRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked)
                    paidRadio.setChecked(false);
            }
        });

        paidRadio = (RadioButton) findViewById(R.id.radioPaid);
        paidRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked)
                    collectedRadio.setChecked(false);
            }
        });

        {

            // Only new entries take the preferred type. Edits take it from the stored type
            // text.
            if (entry == null)
                if (settings.isCollectionDefault())
                    collectedRadio.setChecked(true);
                else
                    paidRadio.setChecked(true);

        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar shows the customer's name, or "Add Entry" when the intent carries no
        // customer.
        getSupportActionBar().setTitle(
                AppUtils.createFontSpan(
                        context,
                        party != null ? party.getName()
                                : "Add Entry",
                        context.getResources().getColor(R.color.colorWhite)));

        saveButton = (Button) findViewById(R.id.btnSave);
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveEntry();

            }
        });

        amountInput = (MyEditText) findViewById(R.id.edPartyMoneyAmount);
        dateInput = (MyEditText) findViewById(R.id.edPartyMoneyDate);
        titleInput=(MyEditText)findViewById(R.id.edPartyMoneyTitle);
        timeInput = (MyEditText) findViewById(R.id.edPartyMoneyTime);
        chooseDateView = findViewById(R.id.tvChooseDate);
        chooseTimeView = findViewById(R.id.tvChooseTime);

        amountLayout = (TextInputLayout) findViewById(R.id.tiPartyMoneyAmount);
        TextInputLayout dateLayout = (TextInputLayout) findViewById(R.id.tiPartyMoneyDate);
        TextInputLayout timeLayout = (TextInputLayout) findViewById(R.id.tiPartyMoneyTime);
        TextInputLayout commentLayout = (TextInputLayout) findViewById(R.id.tiPartyMoneyComment);



        // Edit mode fills the form back from the fields the tasks wrote.
        if (entry != null) {

             titleInput.setText(entry.getTitle());
            // This text is replaced by setDateText in both branches below.
            dateInput.setText(entry.getDate());
            amountInput.setText(AppUtils.formatAmount(entry.getAmount()));
            // Takes the number after the dash in the stored type, such as 1 from "Collection-1". A
            // type with no dash, or no number after it, throws here.
            int type = Integer.valueOf(entry.getType().trim().split("-")[1]);
            switch (type) {
                default:
                    paidRadio.setChecked(false);
                    collectedRadio.setChecked(true);
                    break;

                case 0:
                    paidRadio.setChecked(true);
                    collectedRadio.setChecked(false);
                    break;
            }

            // A dateSet other than "0" means the date/time is "dd-MM-yyyy/HH:mm". The month
            // parsed from it is 1-based, hence setDateText(1).
            if(!entry.getDateSet().equalsIgnoreCase("0")) {


                String[] n1 = entry.getDateTime().split("/");
                String date1 = n1[0];
                String time1 = n1[1];
                String[] mDate = date1.split("-");
                String[] mTime = time1.split(":");
                year = Integer.valueOf(mDate[2].trim());
                month = Integer.valueOf(mDate[1].trim());
                day = Integer.valueOf(mDate[0].trim());

                hour = Integer.valueOf(mTime[0].trim());
                minute = Integer.valueOf(mTime[1].trim());
                setDateText(1);
            }else{
                // Clears the stored date/time and falls back to the current moment with a 0-based
                // month, hence setDateText(0).
                entry.setDateTime("");
                Calendar currentTime = Calendar.getInstance();

                year = currentTime.get(Calendar.YEAR);
                month = currentTime.get(Calendar.MONTH);
                day = currentTime.get(Calendar.DAY_OF_MONTH);

                hour = currentTime.get(Calendar.HOUR_OF_DAY);
                minute = currentTime.get(Calendar.MINUTE);
                setDateText(0);

            }
        } else {


            // New entries start at the current date and time. Calendar.MONTH is 0-based, hence
            // setDateText(0).
            Calendar currentTime = Calendar.getInstance();

            year = currentTime.get(Calendar.YEAR);
            month = currentTime.get(Calendar.MONTH);
            day = currentTime.get(Calendar.DAY_OF_MONTH);

            hour = currentTime.get(Calendar.HOUR_OF_DAY);
            minute = currentTime.get(Calendar.MINUTE);

            setDateText(0);


        }
        // The time text is written in every mode from the hour and minute set above.
        setTimeText();

        chooseDateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DateTimePickerFragment newFragment = new DateTimePickerFragment(
                        ActivityMoneyAdd.this);
                Bundle arguments = new Bundle();
                arguments.putInt("id", 1);
                arguments.putInt("year", year);
                // Reads the month from the text and turns it into the 0-based value a
                // DatePickerDialog expects, since the month field may be 1-based after a restore.
                arguments.putInt("month", getMonth() - 1);
                arguments.putInt("day", day);
                newFragment.setArguments(arguments);
                newFragment.show(getSupportFragmentManager(), "Set Date");
            }
        });

        chooseTimeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DateTimePickerFragment newFragment = new DateTimePickerFragment(
                        ActivityMoneyAdd.this);
                Bundle arguments = new Bundle();
                arguments.putInt("id", 0);
                // Passes the current hour and minute so the picker opens on the time shown.
                arguments.putInt("hour", hour);
                arguments.putInt("minute", minute);
                newFragment.setArguments(arguments);
                newFragment.show(getSupportFragmentManager(), "Set Time");
            }
        });

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        // DatePicker reports a 0-based month, so the text is written with setDateText(0).
        this.year = year;
        this.month = month;
        this.day = day;
        setDateText(0);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow acts like back and leaves without saving.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        this.hour = hourOfDay;
        this.minute = minute;
        setTimeText();
    }

    /**
     * Inserts a new transaction on a background thread and returns it. It returns null when the
     * insert reports -1 or when anything throws, including a null party.
     */
    class CreateEntryTask extends
            AsyncTask<String, String, Transaction> {

        @Override
        protected Transaction doInBackground(String... params) {
            try {

                Transaction entryNew=new Transaction();
                entryNew.setPartyId(party.getId()+"");
                entryNew.setTitle( params[0]);
                // The title goes into both title and description. Edit mode reads the title back
                // from title.
                entryNew.setDescription(params[0]);
                // saveEntry has already checked that this string parses to a positive number.
                entryNew.setAmount(Double.valueOf(params[1]));
                entryNew.setDate(params[2]);
                entryNew.setType(params[3]);
                entryNew.setDateTime(params[4]);
                entryNew.setDateSet(params[5]);
                // addMoney returning -1 marks failure, and any other value counts as success.
                int ins = database.addMoney(entryNew);
                if (ins != -1) {
                    return entryNew;

                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }

        @Override
        protected void onPostExecute(Transaction t) {
            super.onPostExecute(t);
            try {
                progressBar.setVisibility(View.GONE);
                DebugLog.log("RESPONSE", t + "");
                if (t != null) {
                    Snackbar snackbar = Snackbar.make(mainView,
                            "Entry created.",
                            Snackbar.LENGTH_LONG).setAction("Action", null);
                    snackbar.show();

                    // The transaction goes back under AppUtils.TYPE_MONEY, the same key this
                    // activity reads from its own intent in edit mode.
                    Intent intent = new Intent();
                    // The SMS flags go only on the object returned to the caller. The row is saved
                    // before they are set. viaSms means the switch is on and SMS, not WhatsApp,
                    // is selected.
                    t.setSmsOn(smsCheckBox.isChecked());
                    t.setViaSms(smsCheckBox.isChecked() && smsRadio.isChecked());
                    intent.putExtra(AppUtils.TYPE_MONEY, t);
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                } else {

                    // Save is re-enabled only on failure. On success the activity finishes, so the
                    // button stays disabled.
                    saveButton.setEnabled(true);
                    Snackbar snackbar = Snackbar.make(mainView,
                            "Couldn't add party.",
                            Snackbar.LENGTH_LONG).setAction("Action", null);
                    snackbar.show();

                }
            } catch (Exception e) {
                // Runs for anything thrown while showing the result or building the reply intent.
                // It undoes the busy state the same way as the failure branch.
                saveButton.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                e.printStackTrace();
                Snackbar snackbar = Snackbar.make(mainView,
                        "Couldn't add party.",
                        Snackbar.LENGTH_LONG).setAction("Action", null);
                snackbar.show();

            }
        }

        @Override
        protected void onPreExecute() {
            // Disabling save while the task runs stops a second tap from starting another insert
            // or update.
            progressBar.setVisibility(View.VISIBLE);
            saveButton.setEnabled(false);
            super.onPreExecute();
        }
    }
    /**
     * Updates the transaction passed in, changing the same object in place, and returns it. It
     * returns null when the update reports -1 or when anything throws.
     */
    class EditEntryTask extends
            AsyncTask<String, String, Transaction> {

        @Override
        protected Transaction doInBackground(String... params) {
            try {

                entry.setTitle(params[0]);
                entry.setDescription( params[0]);
                entry.setAmount(Double.valueOf(params[1]));
                entry.setDate(params[2]);
                entry.setType(params[3]);
                entry.setDateTime(params[4]);
                entry.setDateSet(params[5]);
                // updateMoney returning -1 marks failure, and any other value counts as success.
                int ins = database.updateMoney(entry);
                if (ins != -1) {
                    return entry;

                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }
        @Override
        protected void onPostExecute(Transaction s) {
            super.onPostExecute(s);
            try {
                progressBar.setVisibility(View.GONE);
                DebugLog.log("RESPONSE", s + "");
                // The success branch is chosen by party being non-null, not by the result. If the
                // result is null here, the calls on s throw, and the catch block below shows the
                // failure message and re-enables save.
                if (party != null) {
                    Snackbar snackbar = Snackbar.make(mainView,
                            "Changes saved.",
                            Snackbar.LENGTH_LONG).setAction("Action", null);
                    snackbar.show();

                    Intent intent = new Intent();
                    // As in CreateEntryTask, the SMS flags are set only on the returned object,
                    // after the row is updated.
                    s.setSmsOn(smsCheckBox.isChecked());
                    s.setViaSms(smsCheckBox.isChecked() && smsRadio.isChecked());
                    intent.putExtra(AppUtils.TYPE_MONEY, s);
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                } else {

                    saveButton.setEnabled(true);
                    Snackbar snackbar = Snackbar.make(mainView,
                            "Couldn't save changes.",
                            Snackbar.LENGTH_LONG).setAction("Action", null);
                    snackbar.show();

                }
            } catch (Exception e) {
                saveButton.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                e.printStackTrace();
                Snackbar snackbar = Snackbar.make(mainView,
                        "Couldn't save changes.",
                        Snackbar.LENGTH_LONG).setAction("Action", null);
                snackbar.show();

            }
        }

        @Override
        protected void onPreExecute() {
            // Same busy state as CreateEntryTask. Save is re-enabled only on the failure paths.
            progressBar.setVisibility(View.VISIBLE);
            saveButton.setEnabled(false);
            super.onPreExecute();
        }
    }


}
