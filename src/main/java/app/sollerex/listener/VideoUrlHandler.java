/*
 * Receives the JSON reply of an async HTTP request made for Activity_VideoView. On success it
 * pulls the video URL from the reply and sets it as the VideoView source. On either failure
 * callback it dismisses the activity's loading dialog. After a successful source change the dialog
 * stays up, and among the shown code VideoPreparedListener is what dismisses it once the video is
 * prepared.
 */
package app.sollerex.listener;

import android.net.Uri;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.video.downloader.status.downloader.wclearcatch.Activity_VideoView;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoUrlHandler extends JsonHttpResponseHandler {
    public final Activity_VideoView activity;

    public VideoUrlHandler(Activity_VideoView activity_videoview) {
        this.activity = activity_videoview;
    }

    @Override
    public void onFailure(int statusCode, Header[] obj, String throwable, Throwable throwable2) {
        super.onFailure(statusCode, obj, throwable, throwable2);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int statusCode, Header[] obj, Throwable throwable, JSONObject jSONObject) {
        super.onFailure(statusCode, obj, throwable, jSONObject);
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
    public void onSuccess(int statusCode, Header[] str, JSONObject jSONObject) {
        super.onSuccess(statusCode, str, jSONObject);
        // Expects the graphql.shortcode_media.video_url path. If any key is missing, the player
        // source is not set and the loading dialog is dismissed.
        try {
            activity.videoView.setVideoURI(Uri.parse(jSONObject.getJSONObject("graphql").getJSONObject("shortcode_media").getString("video_url")));
        } catch (JSONException e2) {
            e2.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
