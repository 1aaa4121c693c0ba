package app.status.click;

import android.view.View;

import com.video.downloader.status.downloader.R;

public final class InstaDeleteClickListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;

    public InstaDeleteClickListener(InstaDownloadAdapter instaDownloadAdapter, int position) {
        this.adapter = instaDownloadAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        InstaDownloadAdapter adapter = this.adapter;
        int position = this.position;
        // No dialog opens on an empty list. The clicked view is passed on so the delete Snackbar
        // anchors to it.
        if (adapter.mediaPaths.size() != 0) {
            b.b.c.e_2.a_2 aVar = new b.b.c.e_2.a_2(adapter.context);
            aVar.a.f = aVar.a.a.getText(R.string.collage_lib_delete_message);
            aVar.b(R.string.yes, new PhotoDeleteConfirmListener(adapter, position, view));
            DialogCancelListener instance = DialogCancelListener.instance;
            aVar.a.i = aVar.a.a.getText(R.string.no);
            aVar.a.j = instance;
            aVar.a.k = false;
            aVar.c();
        }
    }
}
