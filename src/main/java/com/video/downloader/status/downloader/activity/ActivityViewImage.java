/*
 * Shows a swipeable pager over the media paths passed in the launching Intent, opening at the
 * given position. init reads the "arraylist" and "pos" extras, wires the back and share buttons to
 * listeners, and gives the path list to ImagePagerAdapter, which builds one page per path. A
 * scroll callback keeps the file name, the counter and the public index field in step with the
 * page being shown.
 */
package com.video.downloader.status.downloader.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import app.listeners.ViewImageShareListener;
import app.listeners.VideoOpenClickListener;
import app.listeners.ViewImageBackListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.video.downloader.status.downloader.R;

import java.io.File;
import java.util.ArrayList;

public class ActivityViewImage extends AppCompatActivity {

    public ViewPager pager;
    public ArrayList<String> paths = new ArrayList<>();
    public int index = 0;
    public TextView mTxtName;
    public TextView mTxtTotal;


    private void init() {
        this.pager = findViewById(R.id.vp);
        this.mTxtName = findViewById(R.id.text_name);
        this.mTxtTotal = findViewById(R.id.total);
        // The launching Intent must supply a non-empty "arraylist" and a "pos" inside its range,
        // because paths.get(index) just below relies on both.
        this.paths = getIntent().getStringArrayListExtra("arraylist");
        this.index = getIntent().getIntExtra("pos", 0);
        this.findViewById(R.id.back).setOnClickListener(new ViewImageBackListener(ActivityViewImage.this));
        findViewById(R.id.share).setOnClickListener(new ViewImageShareListener(ActivityViewImage.this));
        this.mTxtName.setText(new File(paths.get(index)).getName());
        ImagePagerAdapter mainPagerAdapter = new ImagePagerAdapter(paths, this, getSupportFragmentManager());
        this.pager.setAdapter(mainPagerAdapter);
        // The item is set after the adapter because the pager has no pages to move to before
        // setAdapter.
        this.pager.setCurrentItem(index);
        this.mTxtTotal.setText(String.valueOf(index) + "/" + String.valueOf(paths.size()));
        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float v, int i2) {
                // onPageScrolled fires repeatedly during a drag with the position of the page at
                // the left edge, so name and counter follow the swipe; i is zero-based, so the
                // third of ten pages shows "3 / 10".
                mTxtName.setText(new File(paths.get(i)).getName());
                mTxtTotal.setText(String.valueOf(i + 1) + " / " + String.valueOf(paths.size()));
                index = i;
            }

            public void onPageScrollStateChanged(int i) {
            }

            public void onPageSelected(int i) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_imageslider);
        init();

    }

    public static class ImagePagerAdapter extends PagerAdapter {
        public final Context context;
        public final ArrayList<String> allImages;
        public final FragmentManager manager;

        public int getCount() {
            return allImages.size();
        }

        public Object instantiateItem(ViewGroup containr, int i) {
            // The page is inflated unattached and then added by hand, because instantiateItem must
            // put its view in the container itself; the returned View is the key that
            // isViewFromObject compares by identity.
            final View page = ((LayoutInflater) containr.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.picture_browser_pager, containr, false);
            final ImageView imageView = page.findViewById(R.id.img);
            RelativeLayout mainLayout = page.findViewById(R.id.rrmain);
            ImageView playButton = page.findViewById(R.id.playbtn);
            containr.addView(page);

            // These are substring tests on the whole path, so "mp4" or "mp3" anywhere in it, not
            // only in the extension, shows the play overlay.
            if (allImages.get(i).contains("mp4") || allImages.get(i).contains("mp3")) {
                playButton.setVisibility(View.VISIBLE);
            } else {
                playButton.setVisibility(View.GONE);
            }


            // An .mp3 has no picture to load, so a headphone drawable stands in; every other path,
            // mp4 included, is handed to Glide by path.
            if (allImages.get(i).contains(".mp3")) {
                Glide.with(context).load(context.getResources().getDrawable(R.drawable.headphone)).apply(new RequestOptions().fitCenter()).into(imageView);
            } else {
                Glide.with(context).load(allImages.get(i)).apply(new RequestOptions().fitCenter()).into(imageView);
            }


            // The listener receives the adapter and the page position, so it can look up the path
            // in allImages.
            mainLayout.setOnClickListener(new VideoOpenClickListener(ImagePagerAdapter.this, i));

            return page;
        }

        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            viewGroup.removeView((View) obj);
        }

        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        /**
         * The keys passed here are the page Views returned by instantiateItem, not path strings,
         * so the lookup in the String list gives -1 and POSITION_NONE, which makes
         * notifyDataSetChanged rebuild each page.
         */
        public int getItemPosition(Object obj) {
            int indexOf = allImages.indexOf(obj);
            return indexOf == -1 ? POSITION_NONE : indexOf;
        }

        /**
         * The list reference is kept as passed, so the adapter and the activity's paths field
         * share one list.
         */
        public ImagePagerAdapter(ArrayList<String> paths, Context context, FragmentManager fragmentManager) {
            allImages = paths;
            this.context = context;
            manager = fragmentManager;
        }
    }
}
