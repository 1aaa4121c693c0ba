/*
 * Collects a feedback title and description, adds app and device details, and sends them to a
 * feedback web service through Retrofit. onCreate binds the views, wires the send and back
 * buttons, and hides the soft keyboard. The send button checks both fields before calling
 * postFeedback, which enqueues one asynchronous call at a time. Both callbacks clear the in-flight
 * flag and hide the progress layout. A counter stored under INTERVAL in the RemoteChanges
 * preferences is loaded at start and incremented when the system back action finishes the screen.
 */
package com.video.downloader.status.downloader.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.IntervalCloseListener;

import app.shared.util.text.TextBuilderUtils;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.feedback.ClientVideoStatus;
import com.video.downloader.status.downloader.feedback.ModelFeedback;
import com.video.downloader.status.downloader.feedback.ServiceVideoStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityContactUs extends AppCompatActivity {

    public LinearLayout progress_layout;
    public EditText mEdtTitle, mEdtDescription;
    /**
     * Blocks a second enqueue while a call is pending; it is set before enqueue and reset in both
     * callbacks.
     */
    private boolean isFetching = false;
    /**
     * Mirrors the INTERVAL preference; only onBackPressed changes it.
     */
    public int intervalcount;
    public SharedPreferences sharedPreferences;
    /**
     * Created once in onCreate and reused for each write in onBackPressed.
     */
    public SharedPreferences.Editor mEditor;

    /**
     * The arguments reach sendfeedback in a different order than received: appName, packageName,
     * title, description, deviceName, androidVersion, version.
     */
    private void postFeedback(String version, String appName, String androidVersion, String deviceName,
                            String packageName, String title, String description) {

        // One request at a time. The flag is cleared when the server answers or the request fails.
        if (!isFetching) {

            progress_layout.setVisibility(View.VISIBLE);

            isFetching = true;
            ClientVideoStatus
                    .getClientfeedback()
                    .create(ServiceVideoStatus.class)
                    .sendfeedback(appName, packageName, title, description, deviceName, androidVersion, version)
                    .enqueue(new Callback<ModelFeedback>() {


                        @Override
                        public void onResponse(Call<ModelFeedback> call, Response<ModelFeedback> response) {
                            // Any answer ends the request: the flag is cleared and the progress
                            // layout hidden.
                            isFetching = false;
                            progress_layout.setVisibility(View.GONE);
                            // Only a 200 status is examined; any other code ends the request with
                            // no message.
                            if (response.code() == 200) {
                                // On a false status the fields are kept.
                                if (response.body().getStatus()) {
                                    // Shows the server's message and empties both fields, so
                                    // another send needs new input.
                                    Toast.makeText(ActivityContactUs.this, TextBuilderUtils.builderOf("").append(response.body().getMessage()).toString(), Toast.LENGTH_SHORT).show();
                                    mEdtDescription.setText("");
                                    mEdtTitle.setText("");
                                }


                            }
                        }

                        @Override
                        public void onFailure(Call<ModelFeedback> call, Throwable throwable) {
                            isFetching = false;
                            progress_layout.setVisibility(View.GONE);
                            // Reached on network or conversion errors; the fields keep their text,
                            // so the user can send again.
                            Toast.makeText(ActivityContactUs.this, "Please send feedback in playstore", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // A tap while the previous request is pending is dropped, not queued.
            Toast.makeText(this, "Already give Feedback", Toast.LENGTH_SHORT).show();
        }
    }
    private void initUI() {
        progress_layout = findViewById(R.id.dialog_ll);
        mEdtTitle = findViewById(R.id.TextTitle);
        mEdtDescription = findViewById(R.id.TextDescription);

        findViewById(R.id.Goback).setOnClickListener(new IntervalCloseListener(ActivityContactUs.this));
    }
    private void clickListener() {
        findViewById(R.id.SendEmail).setOnClickListener(view -> {
            // Title is checked before description, so at most one toast shows per tap; text made
            // only of spaces passes both checks.
            if (mEdtTitle.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(ActivityContactUs.this, getResources().getString(R.string.TITLE_TEXT_SET_PRE_CONDITION), Toast.LENGTH_SHORT).show();
            } else if (mEdtDescription.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(ActivityContactUs.this, getResources().getString(R.string.DESCRIPTION_TEXT_SET_PRE_CONDITION), Toast.LENGTH_SHORT).show();
            } else {
                PackageInfo pInfo=null;
                try {
                     pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                 String version = pInfo.versionName;
                String appName = getResources().getString(R.string.app_name);
                // SDK_INT is an integer API level, for example 33, which is sent as the string
                // "33".
                int androidVersion = Build.VERSION.SDK_INT;
                String deviceName = Build.MODEL;
                String packageName = getPackageName();

                postFeedback(version, appName, String.valueOf(androidVersion), deviceName, packageName, mEdtTitle.getText().toString(), mEdtDescription.getText().toString());
            }
        });
    }

    private void closeKeyboard() {
        try {
            // getCurrentFocus is null when no view has focus, and then there is no window token to
            // hide the keyboard from.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void removeFocus() {
        // Keeps the soft keyboard hidden when the window gains focus; closeKeyboard covers one
        // that is already shown.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onBackPressed() {
        // Advances the counter, then stores it
        mEditor.putInt("INTERVAL", ++intervalcount);
        // apply writes to disk in the background, so finish follows at once.
        mEditor.apply();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        sharedPreferences = getApplicationContext().getSharedPreferences("RemoteChanges", MODE_PRIVATE);
        // Defaults to 0 on first launch.
        intervalcount = sharedPreferences.getInt("INTERVAL", 0);
        mEditor = sharedPreferences.edit();

        // Views must be bound first, because the click handler and the callbacks read these
        // fields.
        initUI();
        clickListener();
        removeFocus();
        closeKeyboard();
    }
}
