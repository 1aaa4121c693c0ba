// Stand-in for JieCaoVideoPlayer's JCVideoPlayer (its AAR needs the old support library): a FrameLayout handing playback on to android.widget.VideoView.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

public class JCVideoPlayer extends FrameLayout {
    /** The player that last started, so releaseAllVideos can stop it. */
    private static JCVideoPlayer current;

    private final VideoView videoView;
    public ImageView thumbImageView;
    private String url;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        // Controls come from the platform MediaController, not from the library's own control bar
        // with its full-screen button.
        videoView.setMediaController(new MediaController(context));
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        thumbImageView.setOnClickListener(v -> startVideo());
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Keeps the URL or file path; the screen mode and title objects are not used here. */
    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        return true;
    }

    /** Hides the thumbnail and plays the URL set up, stopping any other player first. */
    public void startVideo() {
        if (current != null && current != this) {
            releaseAllVideos();
        }
        current = this;
        thumbImageView.setVisibility(GONE);
        videoView.setVideoPath(url);
        videoView.start();
    }

    /** Stops the playing player and shows its thumbnail again. */
    public static void releaseAllVideos() {
        if (current != null) {
            current.videoView.stopPlayback();
            current.thumbImageView.setVisibility(VISIBLE);
            current = null;
        }
    }

    /** This stand-in has no full-screen mode, so there is never a back step of its own to take. */
    public static boolean backPress() {
        return false;
    }
}
