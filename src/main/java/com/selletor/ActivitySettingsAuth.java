/*
 * Shows one switch for whether biometric authentication is on, stored in preferences, where only
 * "1" counts as on. onCreate sets the switch from the stored flag. Each user toggle records the
 * wanted state in enabled and opens a BiometricPrompt, and only a successful authentication writes
 * that state back. On an error the callback resets the switch to the stored flag, and the
 * listener's guard keeps that reset from opening another prompt.
 */
package com.selletor;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.selletor.utils.AppPreferences;
import com.selletor.utils.AppUtils;

import java.util.concurrent.Executor;

import selletor.khatagram.R;

public class ActivitySettingsAuth extends AppCompatActivity {
    private Context context;
    private AppPreferences prefs;
    private Executor executor;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;

    private View mainView;
    private SwitchCompat authSwitch;
    
    /**
     * Builds a new prompt on each call. Its callbacks run on the main thread through the main
     * executor, so they can change the switch and show toasts directly. The title reads enabled to
     * say whether authentication is being turned on or off.
     */
    private void showBiometricPrompt() {
        executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(this, executor,
                new BiometricPrompt.AuthenticationCallback() {

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        Toast.makeText(getApplicationContext(),
                                "Authentication error: " + errString, Toast.LENGTH_SHORT)
                                .show();
                        // The prompt has ended without a change, so the switch goes back to the
                        // saved state.
                        authSwitch.setChecked(prefs.getUserAuth().equalsIgnoreCase("1"));
                    }

                    // A biometric was read but not recognised; neither the switch nor the
                    // preference changes here.
                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        Toast.makeText(getApplicationContext(), "Authentication failed",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        Toast.makeText(getApplicationContext(),
                                "Authentication succeeded!", Toast.LENGTH_SHORT).show();

                        // Reads enabled at the moment authentication succeeds, which is the switch
                        // state from the latest toggle. On error the preference is left as it was.
                        prefs.setUserAuth(enabled ? "1" : "0");
                    }
                });

        BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();

        promptInfoBuilder.setTitle((enabled ? "Set Biometric authentication for Khatagram" : "Remove Biometric authentication for Khatagram"));
        promptInfoBuilder.setSubtitle("Authenticate using your biometric credential");
        // Lets the user pass with the device PIN, pattern or password instead of a biometric.
        promptInfoBuilder.setDeviceCredentialAllowed(true);

        promptInfo = promptInfoBuilder.build();
        biometricPrompt.authenticate(promptInfo);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settigns_auth);
        context = this;

        prefs = new AppPreferences(this);
        mainView = findViewById(R.id.viewMain);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Authentication");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(AppUtils.createFontSpan(context, "Authentication", Color.WHITE));

        authSwitch = findViewById(R.id.checkSettingsAuth);
        authSwitch.setChecked(this.prefs.getUserAuth().equalsIgnoreCase("1"));

        authSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Setting the switch back to the saved state after an error opens no prompt.
                if (isChecked == prefs.getUserAuth().equalsIgnoreCase("1"))
                    return;
                enabled = isChecked;
                showBiometricPrompt();
            }
        });
    }

    /**
     * Target state from the latest toggle. The switch listener sets it before calling
     * showBiometricPrompt, which reads it for the title and again in the success callback.
     */
    private boolean enabled;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves like back.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
