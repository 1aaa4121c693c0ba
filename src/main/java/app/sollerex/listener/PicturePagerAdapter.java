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

/**
 * Pages over items by index. The list is stored by reference, so callers must call
 * notifyDataSetChanged after changing it.
 */
public class PicturePagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<MediaItem> items;

    public PicturePagerAdapter(ArrayList<MediaItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int indexOf = items.indexOf(object);
        // Objects not found in items map to POSITION_NONE, so the pager drops and rebuilds that
        // page. Found objects keep their index.
        return indexOf == -1 ? POSITION_NONE : indexOf;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false, so addView below attaches it exactly once.
        View page = ((LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.picture_browser_pager, container, false);
        ImageView imageView = page.findViewById(R.id.img);
        RelativeLayout relativeLayout = page.findViewById(R.id.rrmain);
        ImageView playButton = page.findViewById(R.id.playbtn);
        container.addView(page);
        // Any path containing "mp4" shows the play button. Other paths hide it.
        if (this.items.get(position).path.contains("mp4")) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
        }
        Glide.with(this.context).load(this.items.get(position).path).apply(new RequestOptions().fitCenter()).into(imageView);
        relativeLayout.setOnClickListener(new PicturePagerClickListener(this, position));
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by the inflated view returned from instantiateItem.
        return view == object;
    }
}
