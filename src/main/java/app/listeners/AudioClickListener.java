/*
 * Builds a speech-recognition Intent on each click and starts it from the chat activity. The
 * dictated text therefore comes back through the activity's result callback rather than through
 * this listener.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import com.video.downloader.status.downloader.activity.Activity_DirectChat;

/**
 * Microphone button on the direct chat screen. Starts the speech recogniser with request code 100;
 * Activity_DirectChat.onActivityResult puts the first result into the message field.
 */
public final class AudioClickListener implements View.OnClickListener {
    public final Activity_DirectChat activity;

    @Override
    public final void onClick(View view) {
        Activity_DirectChat activity = this.activity;
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // The free-form model suits dictated sentences rather than short commands, and the
        // recogniser shows the prompt set below.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak your message");
        try {
            // With no app handling ACTION_RECOGNIZE_SPEECH this throws ActivityNotFoundException,
            // and the catch shows a toast instead of letting the click crash.
            activity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Speech input is not supported on this device", Toast.LENGTH_SHORT).show();
        }
    }

    public AudioClickListener(Activity_DirectChat activityDirectChat) {
        this.activity = activityDirectChat;
    }
}
