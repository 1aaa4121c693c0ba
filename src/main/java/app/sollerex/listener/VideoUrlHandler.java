package app.sollerex.listener;

import android.net.Uri;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.video.downloader.status.downloader.wclearcatch.Activity_VideoView;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a JSON reply and passes the nested video URL to the activity's player. The empty overrides
 * only defer to the base handler.
 */
public class VideoUrlHandler extends JsonHttpResponseHandler {
    public final Activity_VideoView activity;

    public VideoUrlHandler(Activity_VideoView activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // Expects the graphql.shortcode_media.video_url path. If any key is missing, the player
        // source is not set and the loading dialog is dismissed.
        try {
            activity.videoView.setVideoURI(Uri.parse(response.getJSONObject("graphql").getJSONObject("shortcode_media").getString("video_url")));
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
