/*
 * Feeds a ViewPager one page per MediaItem in the list it is given. Each page inflates
 * picture_browser_pager, loads the item's path into the image with Glide, shows a play button for
 * mp4 paths and attaches a PicturePagerClickListener for its index. The page view itself is the
 * key object returned to the pager, which is why isViewFromObject compares by identity and
 * destroyItem removes that object as a view.
 */
package app.sollerex.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.video.downloader.status.downloader.R;

import java.util.ArrayList;

public class PicturePagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<MediaItem> items;

    public PicturePagerAdapter(ArrayList<MediaItem> arrayList, Context context2) {
        this.items = arrayList;
        this.context = context2;
    }

    @Override
    public void destroyItem(ViewGroup itemsd, int i2, Object object) {
        itemsd.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object obj) {
        int indexOf = items.indexOf(obj);
        // Objects not found in items map to POSITION_NONE, so the pager drops and rebuilds that
        // page. Found objects keep their index.
        return indexOf == -1 ? POSITION_NONE : indexOf;
    }

    @Override
    public Object instantiateItem(ViewGroup itemsd, int i2) {
        // attachToRoot is false, so inflate returns the page itself, which is then added by hand
        // and returned as the key.
        View inflate = ((LayoutInflater) itemsd.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.picture_browser_pager, itemsd, false);
        ImageView imageView = inflate.findViewById(R.id.img);
        RelativeLayout relativeLayout = inflate.findViewById(R.id.rrmain);
        ImageView imageView2 = inflate.findViewById(R.id.playbtn);
        itemsd.addView(inflate);
        // Any path containing "mp4" shows the play button. Other paths hide it.
        if (this.items.get(i2).path.contains("mp4")) {
            imageView2.setVisibility(View.VISIBLE);
        } else {
            imageView2.setVisibility(View.GONE);
        }
        // fitCenter scales the image to fit inside the view, keeping its aspect ratio, without
        // cropping.
        Glide.with(this.context).load(this.items.get(i2).path).apply(new RequestOptions().fitCenter()).into(imageView);
        // The listener stores only the index i2, so when clicked it reads whatever item sits at
        // that index.
        relativeLayout.setOnClickListener(new PicturePagerClickListener(this, i2));
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
