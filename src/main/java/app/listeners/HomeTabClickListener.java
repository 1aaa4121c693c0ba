/*
 * Returns the home screen to its home tab. It shows the home layout and hides the fragment
 * container, marks only the home icon pressed, and gives each bottom label textcolor except home,
 * which becomes black.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import app.shared.util.text.TextBuilderUtils;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.Activity_Home;

public final class HomeTabClickListener implements View.OnClickListener {
    public final Activity_Home activity;

    public HomeTabClickListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Activity_Home context = this.activity;

        context.layout_home.setVisibility(View.VISIBLE);
        // This only hides the container; it does not pop or remove the fragments the other tabs
        // placed in it.
        context.frameLayout.setVisibility(View.GONE);

        context.img_b_home.setImageResource(R.drawable.ic_home_press_01_new);
        context.img_b_status.setImageResource(R.drawable.ic_wa_tools_01_unpress_01);
        context.img_b_downloads.setImageResource(R.drawable.ic_downloads_01_unpress_01);
        context.img_b_addtxt.setImageResource(R.drawable.ic_add_text_01_unpress_01);

        // Each call colors the given label and returns the label with the next id.
        TextView toolLabel = context.findViewById(R.id.txt_tool);
        TextView downloadLabel = (TextView) TextBuilderUtils.setTextColorAndFind(context, R.color.textcolor, toolLabel, R.id.txtdownload);
        TextView addTextLabel = (TextView) TextBuilderUtils.setTextColorAndFind(context, R.color.textcolor, downloadLabel, R.id.txtadtext);
        TextView homeLabel = (TextView) TextBuilderUtils.setTextColorAndFind(context, R.color.textcolor, addTextLabel, R.id.txt_home);
        // Home is colored last and directly, since the chain above only returns it and never
        // colors it.
        homeLabel.setTextColor(context.getResources().getColor(R.color.black));

    }
}
