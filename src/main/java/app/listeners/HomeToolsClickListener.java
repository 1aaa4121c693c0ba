/*
 * Switches the home screen to its tools tab. The tools icon becomes pressed and the other three
 * unpressed, the tools label turns black while the rest take textcolor, then the home layout is
 * hidden, the fragment container is shown and a new Fragment_Whatsapp_Tools is placed in it.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.shared.util.text.TextBuilderUtils;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.Activity_Home;
import com.video.downloader.status.downloader.fragments.Fragment_Whatsapp_Tools;

public final class HomeToolsClickListener implements View.OnClickListener {
    public final Activity_Home activity;

    public HomeToolsClickListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Activity_Home context = this.activity;
        
        context.img_b_home.setImageResource(R.drawable.ic_home_unpress_01);
        context.img_b_status.setImageResource(R.drawable.ic_wa_tools_01_press);
        context.img_b_downloads.setImageResource(R.drawable.ic_downloads_01_unpress_01);
        context.img_b_addtxt.setImageResource(R.drawable.ic_add_text_01_unpress_01);

        // Each call colors the given label and returns the label with the next id.
        TextView toolLabel = context.findViewById(R.id.txt_tool);
        // Here the tool label is the one colored black, which marks the tools tab as selected; the
        // next two calls give the download and add-text labels textcolor.
        TextView downloadLabel = (TextView) TextBuilderUtils.setTextColorAndFind(context, R.color.black, toolLabel, R.id.txtdownload);
        TextView addTextLabel = (TextView) TextBuilderUtils.setTextColorAndFind(context, R.color.textcolor, downloadLabel, R.id.txtadtext);
        TextView homeLabel = (TextView) TextBuilderUtils.setTextColorAndFind(context, R.color.textcolor, addTextLabel, R.id.txt_home);
        homeLabel.setTextColor(context.getResources().getColor(R.color.textcolor));

        // Visibility is set before the commit, and commit is only scheduled, so the container is
        // already shown when the new fragment attaches.
        context.frameLayout.setVisibility(View.VISIBLE);
        context.layout_home.setVisibility(View.GONE);

        Fragment_Whatsapp_Tools whatsappToolss = new Fragment_Whatsapp_Tools();
        FragmentManager manager = context.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace drops the fragment currently in frmlayll, and the back stack entry lets the back
        // key restore it.
        transaction.replace(R.id.frmlayll, whatsappToolss);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
