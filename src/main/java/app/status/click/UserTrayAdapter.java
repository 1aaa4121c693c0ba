/*
 * Lists tray entries as a name and a circular profile picture per row. Tapping a row starts a
 * StoryClickListener built with this adapter and that row's position. A null list shows as empty.
 */
package app.status.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.model.Model_Tray;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.listeners.InstagramSubFragmentHolder;

import java.util.ArrayList;

public class UserTrayAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<Model_Tray> userModels;
    public final InstagramSubFragmentHolder callback;

    public UserTrayAdapter(Context context, ArrayList<Model_Tray> list, InstagramSubFragmentHolder callback) {
        this.context = context;
        this.userModels = list;
        this.callback = callback;
    }

    /**
     * Static holder with the name, the icon and the clickable layout; click wiring happens on
     * bind.
     */
    public static class UserTrayViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final CircleImageView storyIcon;
        public final RelativeLayout storyLayout;

        public UserTrayViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.real_name);
            this.storyIcon = (CircleImageView) view.findViewById(R.id.story_icon);
            this.storyLayout = (RelativeLayout) view.findViewById(R.id.RLStoryLayout);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        ArrayList<Model_Tray> arrayList = this.userModels;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UserTrayViewHolder userTrayViewHolder = (UserTrayViewHolder) viewHolder;
        // Reads the entry's user each time; a null user would throw here.
        userTrayViewHolder.nameView.setText(this.userModels.get(i).getUser().getFull_name());
        // thumbnail(0.2f) first shows a copy at a fifth of the requested size while the full image
        // loads.
        Glide.with(this.context).load(this.userModels.get(i).getUser().getProfile_pic_url()).thumbnail(0.2f).into(userTrayViewHolder.storyIcon);
        // The listener captures the position at bind time.
        userTrayViewHolder.storyLayout.setOnClickListener(new StoryClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates without attaching to the parent, as RecyclerView requires.
        return new UserTrayViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_user_list, viewGroup, false));
    }
}
