// Stand-in for JieCaoVideoPlayer's JCVideoPlayerStandard: the JCVideoPlayer stand-in under the name layouts use.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds nothing to JCVideoPlayer, unlike the library's class.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {
    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
