/*
 * Opens a WhatsApp or WhatsApp Business chat with a typed number, prefixed with the country code
 * from the picker and carrying optional message text. Both app buttons copy the code and number
 * into fields, then call send, which builds the full number and a view Intent limited to the
 * chosen package. SaveContact opens the contacts insert screen with the number, and
 * onActivityResult puts speech recognition text into the message field.
 */
package com.video.downloader.status.downloader.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.listeners.AudioClickListener;
import app.listeners.DirectChatBackClickListener;
import app.listeners.SaveContactClickListener;
import app.listeners.ClearFieldsClickListener;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.video.downloader.status.downloader.R;

import java.net.URLEncoder;
import java.util.ArrayList;

public class Activity_DirectChat extends Activity {

    public CountryCodePicker countryCodePicker;
    public EditText mEdtPhoneNumber, mEdtsend;
    public String mStrNumber;
    public String mStrNumberWithCountryCode;
    public String CodeCountry;



    private void init() {
        countryCodePicker = findViewById(R.id.ccp);
        mEdtPhoneNumber = findViewById(R.id.phonefield);
        mEdtsend = findViewById(R.id.et_textsend);

        findViewById(R.id.btn_back).setOnClickListener(new DirectChatBackClickListener(this));
        // The two app buttons differ only in the package handed to send.
        findViewById(R.id.watsapp_btn).setOnClickListener(v -> {

                // send reads CodeCountry and mStrNumber from these fields, so both must be set
                // before it is called; an empty number stops at the toast.
                CodeCountry = countryCodePicker.getSelectedCountryCode();
                mStrNumber = mEdtPhoneNumber.getText().toString();
                if (mStrNumber.length() != 0)
                    send("com.whatsapp");
                else
                    Toast.makeText(Activity_DirectChat.this,"Enter Number",Toast.LENGTH_SHORT).show();
        });
        findViewById(R.id.watsappbus_btn).setOnClickListener(v -> {
                CodeCountry = countryCodePicker.getSelectedCountryCode();
                mStrNumber = mEdtPhoneNumber.getText().toString();
                if (mStrNumber.length() != 0)
                    send("com.whatsapp.w4b");
                else
                    Toast.makeText(Activity_DirectChat.this,"Enter Number",Toast.LENGTH_SHORT).show();
        });


        findViewById(R.id.save_btn).setOnClickListener(new SaveContactClickListener(Activity_DirectChat.this));

        findViewById(R.id.clear).setOnClickListener(new ClearFieldsClickListener(Activity_DirectChat.this));


        findViewById(R.id.btn_audio).setOnClickListener(new AudioClickListener(Activity_DirectChat.this));
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.directchat_whatsapp_activity);
        init();
    }

    private void send(String app) {
        try {

            // The regex replaces the run of zeros at the start with the code. With code 91,
            // "00123" becomes "91123" and "0123 045" becomes "91123 045".
            if (mStrNumber.charAt(0) == '0') {
                String str = "^0+";
                mStrNumberWithCountryCode = mStrNumber.replaceAll(str, CodeCountry);
            } else {
                // A number not starting with 0 gets the code prepended: code 91 and "98765" give
                // "9198765".
                mStrNumberWithCountryCode = CodeCountry + mStrNumber;
            }


            PackageManager packageManager = getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            try {
                sendIntent.setPackage(app);
                // Only the message text is URL-encoded as UTF-8, with spaces becoming "+"; the
                // number goes into the URL as typed after the prefix step.
                sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + mStrNumberWithCountryCode + "&text=" + URLEncoder.encode(mEdtsend.getText().toString(), "UTF-8")));
                // Limited to that app. If nothing resolves, nothing starts and no message is
                // shown.
                if (sendIntent.resolveActivity(packageManager) != null) {
                    startActivity(sendIntent);
                }

            } catch (Exception e) {
                // Any exception while building or starting the Intent shows "Invalid Number" here
                // rather than reaching the outer catch.
                Toast.makeText(Activity_DirectChat.this,"Invalid Number",Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The outer catch covers failures in the country-code step above the inner try.
            Toast.makeText(Activity_DirectChat.this,"Enter Number",Toast.LENGTH_SHORT).show();
        }
    }

    public void SaveContact() {
        // An empty field shows the error dialog and no Intent is sent.
        if (mEdtPhoneNumber.getText().toString().isEmpty()) {
            Alert_Dialog_Blank_Input();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        // The phone extra joins the picker's full number with the typed text, and the contacts app
        // is left to create the entry.
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, countryCodePicker.getFullNumberWithPlus()+mEdtPhoneNumber.getText());
        startActivity(intent);

    }


    //========== SpeechToText on Direct Chat ========================

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 100 with RESULT_OK and data is handled; the first entry of
        // EXTRA_RESULTS, the recognizer's top match, replaces the message text.
        if (i == 100 && i2 == RESULT_OK && intent != null) {
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            mEdtsend.setText(stringArrayListExtra.get(0));
        }
    }


    public void Alert_Dialog_Blank_Input() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Error");
        builder.setMessage("Please Enter A Number");
        Dialog alert = builder.create();
        // The window is fetched from the created dialog so its gravity is set before show.
        alert.getWindow().setGravity(Gravity.CENTER);
        alert.show();
    }
}
