/*
 * Decides on each launch whether a biometric or device-credential check must pass before the app
 * moves on. The choice is keyed by a stored auth setting: "-1" is unset, "0" is off and any other
 * value is on. On first use with usable biometrics it asks through a bottom sheet, and Yes runs
 * the same prompt in setup mode, where a success stores "1". Every path that lets the user in ends
 * in openAfterDelay, which after three seconds opens the settings screen on first launch or the
 * main screen otherwise, then closes this activity.
 */
package com.selletor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selletor.utils.AppPreferences;

import java.util.concurrent.Executor;

import selletor.khatagram.R;

public class SplashActivity extends AppCompatActivity {
    private AppPreferences prefs;
    private Context context;
    private BottomSheetDialog bottomSheet;

    private Executor executor;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    /**
     * True only after Yes in the setup sheet, so the prompt callbacks know they are enrolling the
     * lock rather than checking one that is already on; it stays false on launches where the lock
     * is already set.
     */
    private boolean fingerprintEnabled;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;
        setContentView(R.layout.activity_splash);

        prefs = new AppPreferences(context);
        // Set on every launch before any auth branch runs, so it is marked even when the app later
        // closes on an authentication error.
        prefs.setAdPending(true);

        // "-1": the user has not chosen yet, "0": authentication turned off
        if (prefs.getUserAuth().equalsIgnoreCase("-1")) {
            BiometricManager biometricManager = BiometricManager.from(context);

            // canAuthenticate reports success only when the device can do biometric auth;
            // otherwise the choice is stored as off at once, so the sheet is not offered again on
            // later launches.
            if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                showFingerprintDialog();
            } else {
                prefs.setUserAuth("0");
                openAfterDelay();
            }
        } else {
            if (!prefs.getUserAuth().equalsIgnoreCase("0")) {
                showBiometricPrompt();
            } else {
                openAfterDelay();
            }
        }
    }

    private void showFingerprintDialog() {
        bottomSheet = new BottomSheetDialog(context);
        View view = getLayoutInflater().inflate(R.layout.bottom_dialog_yes_no, null);
        bottomSheet.setContentView(view);
        TextView title = (TextView) view.findViewById(R.id.tvBottomTitle);
        title.setText("Want to set finger print authentication?");
        Button yesButton = (Button) view.findViewById(R.id.bottomMenuYes);
        yesButton.setText("Yes");
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.dismiss();
                // Set before the prompt starts so the callbacks treat this run as setup rather
                // than as a login check.
                fingerprintEnabled = true;
                startBiometricAuth();
            }
        });
        Button cancelButton = (Button) view.findViewById(R.id.bottomMenuNo);
        cancelButton.setText("No");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.dismiss();
                // Storing "0" makes later launches skip both the sheet and the prompt and go
                // straight to openAfterDelay.
                prefs.setUserAuth("0");
                openAfterDelay();
            }
        });
        // Dismissing the sheet by Back or a tap outside answers No.
        bottomSheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelButton.performClick();
            }
        });
        bottomSheet.show();
    }

    private void showBiometricPrompt() {
        // The main executor runs the callbacks on the UI thread, where they show toasts, write
        // prefs and start the next activity.
        executor = ContextCompat.getMainExecutor(this);
        // context was set to this activity in onCreate, so the cast holds.
        biometricPrompt = new BiometricPrompt((AppCompatActivity) context,
                executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode,
                                              @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // A failed attempt only shows a toast and the prompt stays. An error ends the
                // prompt: during setup the lock stays off and the app goes on; with the lock on
                // the app closes, and the next launch prompts again.
                Toast.makeText(getApplicationContext(),
                        "Authentication error: " + errString, Toast.LENGTH_SHORT)
                        .show();
                if (fingerprintEnabled) {
                    prefs.setUserAuth("0");
                    openAfterDelay();
                } else finish();
            }

            @Override
            public void onAuthenticationSucceeded(
                    @NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Toast.makeText(getApplicationContext(),
                        "Authentication succeeded!", Toast.LENGTH_SHORT).show();
                // In check mode the stored value is left as it is; in either mode a success lets
                // the user in.
                if (fingerprintEnabled)
                    prefs.setUserAuth("1");
                openAfterDelay();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Toast.makeText(getApplicationContext(), "Authentication failed",
                        Toast.LENGTH_SHORT)
                        .show();
            }
        });

        // Allowing the device credential lets the screen-lock PIN, pattern or password stand in
        // for biometrics.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric login for Khatagram")
                .setDescription("Authenticate using your biometric credential")
                .setDeviceCredentialAllowed(true)
                .build();

        biometricPrompt.authenticate(promptInfo);
    }

    private void openAfterDelay() {
        // Waits 3000 ms on the Handler, then reaches openNextScreen through a new thread that
        // posts straight back to the UI thread, so the activity start still runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                openNextScreen();
                            }
                        });
                    }
                }).start();
            }
        }, 3000);
    }

    /**
     * Has no logic of its own; the caller must set fingerprintEnabled first for setup mode to
     * apply.
     */
    private void startBiometricAuth(){
        showBiometricPrompt();
    }

    private void openNextScreen() {
        Intent homeIntent;

        if (prefs.isFirstTimeLaunch()) {
            homeIntent = new Intent(this, ActivitySettingsLite.class);
            homeIntent.putExtra("is_first", true);
        } else {
            homeIntent = new Intent(this, MainActivity.class);
        }
        startActivity(homeIntent);
        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
