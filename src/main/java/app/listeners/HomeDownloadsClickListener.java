/*
 * Switches Activity_Home to the downloads section. It resets the bottom-bar icons and labels so
 * that only downloads looks selected, hides the home layout, shows the fragment container and
 * places a new Activity_Creation in it through a back-stacked transaction.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import app.shared.util.text.TextBuilderUtils;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.Activity_Creation;
import com.video.downloader.status.downloader.activity.Activity_Home;

/**
 * Bottom-bar handler for the downloads tab. It swaps the home layout for the creation fragment.
 */
public final class HomeDownloadsClickListener implements View.OnClickListener {
    public final Activity_Home activity;

    public HomeDownloadsClickListener(Activity_Home activity_Home) {
        this.activity = activity_Home;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Activity_Home activity_Home = this.activity;
        activity_Home.img_b_home.setImageResource(R.drawable.ic_home_unpress_01);
        activity_Home.img_b_status.setImageResource(R.drawable.ic_wa_tools_01_unpress_01);
        // Only the downloads icon takes its pressed image; the other three take unpressed ones.
        activity_Home.img_b_downloads.setImageResource(R.drawable.ic_downloads_01_press);
        // The nested call below runs inside out. txt_tool gets textcolor and yields txtdownload,
        // which turns black and yields txtadtext, which gets textcolor and yields txt_home, which
        // the outer setTextColor also sets to textcolor.
        activity_Home.img_b_addtxt.setImageResource(R.drawable.ic_add_text_01_unpress_01);
        ((TextView) TextBuilderUtils.setTextColorAndFind(activity_Home, R.color.textcolor, (TextView) TextBuilderUtils.setTextColorAndFind(activity_Home, R.color.black, (TextView) TextBuilderUtils.setTextColorAndFind(activity_Home, R.color.textcolor, activity_Home.findViewById(R.id.txt_tool), R.id.txtdownload), R.id.txtadtext), R.id.txt_home)).setTextColor(activity_Home.getResources().getColor(R.color.textcolor));
        // VISIBLE for the fragment container and GONE for the home layout.
        activity_Home.frameLayout.setVisibility(View.VISIBLE);
        activity_Home.layout_home.setVisibility(View.GONE);
        // A new fragment instance is built on every click.
        Activity_Creation activity_Creation = new Activity_Creation();
        androidx.fragment.app.FragmentManager supportFragmentManager = activity_Home.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.frmlayll, activity_Creation);
        // Popping this entry restores the previous fragment only; the icon, colour and visibility
        // changes above are not part of the transaction.
        transaction.addToBackStack(null);
        // commit schedules the change on the main thread, and it throws IllegalStateException if
        // called after the activity has saved its state.
        transaction.commit();
    }
}
