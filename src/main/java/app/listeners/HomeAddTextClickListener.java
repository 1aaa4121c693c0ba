/*
 * Switches the home screen to its add-text tab. It marks that tab's icon pressed and the other
 * three unpressed, recolors the bottom labels, hides the home layout and shows the fragment
 * container, then puts a new Fragment_AddText into that container.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.shared.util.text.TextBuilderUtils;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.Activity_Home;
import com.video.downloader.status.downloader.fragments.Fragment_AddText;

public final class HomeAddTextClickListener implements View.OnClickListener {
    public final Activity_Home activity;

    public HomeAddTextClickListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Activity_Home context = this.activity;

        context.img_b_home.setImageResource(R.drawable.ic_home_unpress_01);
        context.img_b_status.setImageResource(R.drawable.ic_wa_tools_01_unpress_01);
        context.img_b_downloads.setImageResource(R.drawable.ic_downloads_01_unpress_01);
        context.img_b_addtxt.setImageResource(R.drawable.ic_add_text_01_press);

        // Each call colors the given label and returns the label with the next id.
        TextView toolLabel = context.findViewById(R.id.txt_tool);
        TextView downloadLabel = (TextView) TextBuilderUtils.setTextColorAndFind(context, R.color.textcolor, toolLabel, R.id.txtdownload);
        TextView addTextLabel = (TextView) TextBuilderUtils.setTextColorAndFind(context, R.color.textcolor, downloadLabel, R.id.txtadtext);
        // This call colors addTextLabel black, the selected color, while the two calls before it
        // gave the tool and download labels textcolor.
        TextView homeLabel = (TextView) TextBuilderUtils.setTextColorAndFind(context, R.color.black, addTextLabel, R.id.txt_home);
        // Home is last in the chain and is only returned, never colored, so it is set here
        // directly.
        homeLabel.setTextColor(context.getResources().getColor(R.color.textcolor));

        // The container is made visible before the commit so the new fragment lands in a shown
        // layout.
        context.frameLayout.setVisibility(View.VISIBLE);
        context.layout_home.setVisibility(View.GONE);

        final Fragment_AddText second = new Fragment_AddText();
        FragmentManager manager = context.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes whatever fragment sits in frmlayll; addToBackStack(null) lets the back
        // key undo this swap instead of leaving the screen.
        transaction.replace(R.id.frmlayll, second);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
