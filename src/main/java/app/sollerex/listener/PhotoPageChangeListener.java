/*
 * Keeps the album screen's name label in step with paging. Each selected page shows the file name
 * of the photo at that index in the static Activity_MyPhotoAlbum.photos list.
 */
package app.sollerex.listener;

import androidx.viewpager.widget.ViewPager;

import com.video.downloader.status.downloader.wclearcatch.Activity_MyPhotoAlbum;

import java.io.File;

public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Activity_MyPhotoAlbum album;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only the last path segment is shown; for example, ".../Media/IMG-1.jpg" gives
        // "IMG-1.jpg".
        File file = new File(Activity_MyPhotoAlbum.photos.get(position).path);
        this.album.nameView.setText(file.getName());
    }

    public PhotoPageChangeListener(Activity_MyPhotoAlbum activity_MyPhotoAlbum) {
        this.album = activity_MyPhotoAlbum;
    }
}
