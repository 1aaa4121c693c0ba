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

/**
 * One row per tray entry, showing the user's full name and profile picture. Tapping a row hands
 * its bind-time position to StoryClickListener.
 */
public class UserTrayAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<Model_Tray> userModels;
    public final InstagramSubFragmentHolder callback;

    public UserTrayAdapter(Context context, ArrayList<Model_Tray> list, InstagramSubFragmentHolder callback) {
        this.context = context;
        this.userModels = list;
        this.callback = callback;
    }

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
        if (this.userModels == null) {
            return 0;
        }
        return this.userModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserTrayViewHolder userTrayViewHolder = (UserTrayViewHolder) viewHolder;
        userTrayViewHolder.nameView.setText(this.userModels.get(position).getUser().getFull_name());
        // thumbnail(0.2f) first shows a copy at 20% of full size, which the full picture then
        // replaces.
        Glide.with(this.context).load(this.userModels.get(position).getUser().getProfile_pic_url()).thumbnail(0.2f).into(userTrayViewHolder.storyIcon);
        // The position is fixed at bind time, so the listener refers to the index this row had
        // when it was bound.
        userTrayViewHolder.storyLayout.setOnClickListener(new StoryClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserTrayViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_user_list, parent, false));
    }
}
