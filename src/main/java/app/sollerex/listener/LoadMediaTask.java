/*
 * Rebuilds the activity's static item list from a media folder, attaches an adapter that fits the
 * folder, then closes the progress dialog. The folder depends on sourcePath and title: "Status"
 * reads the app's download folder, and anything else reads a Media subfolder named by the title.
 * Voice notes are gathered one subfolder deep and Status files directly. Other folders contribute
 * their direct entries plus the contents of non-empty "Sent" and "Private" subfolders. Each branch
 * sorts the list with its own comparator and notifies its adapter, and any exception skips
 * straight to dismissing the dialog.
 */
package app.sollerex.listener;

import android.app.ProgressDialog;
import android.os.Environment;
import android.text.format.Formatter;

import app.media.gallery.DocumentAdapter;
import app.media.gallery.PhotoAdapter;
import app.status.click.CreationAdapter;

import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

public final class LoadMediaTask implements Runnable {
    public final Activity_WhatsappItemsView activity;

    @Override
    public final void run() {
        Activity_WhatsappItemsView activity = this.activity;
        Objects.requireNonNull(activity);
        File file;
        Comparator instance;
        try {
            // The list is static on the activity class, so every adapter built here receives that
            // same shared list.
            ArrayList<MediaItem> list = Activity_WhatsappItemsView.items;
            // Clearing first makes each run replace the list instead of adding to it.
            if (list != null) {
                list.clear();
            }
            if (activity.sourcePath.equals("Status")) {
                // The title is used as the subfolder name, giving <storage>/Download/Video
                // Downloader/<title>/.
                file = new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/" + activity.title + "/");
            } else {
                // Uses WhatsApp/Media at the storage root when that folder exists, and otherwise
                // the path under Android/media.
                file = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/").exists() ? new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "WhatsApp/Media/" + activity.title + "/") : new File("/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/" + activity.title + "/");
            }
            // The folder is stored on the activity because every branch below lists
            // activity.folder rather than the local variable.
            activity.folder = file;
            // File drops the trailing slash, so getName returns the title's last part. A title of
            // "WhatsApp Voice Notes" therefore takes this branch from either source.
            if (file.getName().equals("WhatsApp Voice Notes")) {
                // Voice notes are stored in one subfolder per period; collect the files inside each
                File[] listFiles = activity.folder.listFiles();
                // listFiles returns null when the folder is missing or unreadable. Reading its
                // length then throws, and control goes to the outer catch.
                for (int i = 0; i < listFiles.length; i++) {
                    if (listFiles[i].getAbsolutePath().length() != 0 && !listFiles[i].getName().startsWith(".")) {
                        // Entries at this inner level are not filtered for hidden names. A plain
                        // file at the outer level lists as null here and also throws into the
                        // outer catch.
                        File[] listFiles2 = listFiles[i].listFiles();
                        for (int i2 = 0; i2 < listFiles2.length; i2++) {
                            MediaItem items2 = new MediaItem();
                            items2.path = listFiles2[i2].getAbsolutePath();
                            items2.title = listFiles2[i2].getName();
                            items2.date = listFiles2[i2].lastModified();
                            // The name field receives the file size formatted for display, for
                            // example "1.2 MB", not the file's name.
                            items2.name = Formatter.formatShortFileSize(activity, Activity_WhatsappItemsView.getFileSize(listFiles2[i2].getAbsoluteFile()));
                            Activity_WhatsappItemsView.items.add(items2);
                        }
                    }
                }
                DocumentAdapter documentAdapter = new DocumentAdapter(activity, Activity_WhatsappItemsView.items, activity.title, activity.noDataView);
                activity.documentAdapter = documentAdapter;
                activity.gridView.setAdapter(documentAdapter);
                // Voice notes use one column, while the photo layouts below use two.
                activity.gridView.setNumColumns(1);
                instance = SizeDescComparatorSix.instance;
                // The list is sorted after the adapter is attached, so the notify call must come
                // after the sort.
                Collections.sort(Activity_WhatsappItemsView.items, instance);
                activity.documentAdapter.notifyDataSetChanged();
            } else {
                if (activity.sourcePath.equals("Status")) {
                    File[] listFiles3 = activity.folder.listFiles();
                    for (int i3 = 0; i3 < listFiles3.length; i3++) {
                        // Entries whose names start with a dot, such as ".nomedia", are skipped.
                        if (listFiles3[i3].getAbsolutePath().length() != 0 && !listFiles3[i3].getName().startsWith(".")) {
                            MediaItem items3 = new MediaItem();
                            items3.path = listFiles3[i3].getAbsolutePath();
                            items3.title = listFiles3[i3].getName();
                            items3.date = listFiles3[i3].lastModified();
                            items3.name = Formatter.formatShortFileSize(activity, Activity_WhatsappItemsView.getFileSize(listFiles3[i3].getAbsoluteFile()));
                            Activity_WhatsappItemsView.items.add(items3);
                        }
                    }
                    // This adapter is kept only in a local variable, unlike the photo and document
                    // adapters, which are stored on the activity.
                    CreationAdapter creationAdapter = new CreationAdapter(activity, Activity_WhatsappItemsView.items, activity.title, activity.noDataView);
                    activity.gridView.setNumColumns(2);
                    activity.gridView.setAdapter(creationAdapter);
                    instance = DateDescComparatorTwo.instance;
                    Collections.sort(Activity_WhatsappItemsView.items, instance);
                    creationAdapter.notifyDataSetChanged();
                } else if (activity.folder.isDirectory()) {
                    File[] listFiles4 = activity.folder.listFiles();
                    for (int i4 = 0; i4 < listFiles4.length; i4++) {
                        // The text after the last "/" is the entry's own name; for example,
                        // ".../Images/Sent" gives "Sent".
                        String substring = listFiles4[i4].getAbsolutePath().substring(listFiles4[i4].getAbsolutePath().lastIndexOf("/") + 1);
                        if (substring.equals("Sent") || substring.equals("Private")) {
                            // Non-empty "Sent" and "Private" folders are scanned one level deeper
                            if (!activity.formatSize(activity.getFolderSize(listFiles4[i4])).trim().equals("0")) {
                                // The "Sent" or "Private" folder itself never becomes an item;
                                // only its non-hidden children do.
                                File[] listFiles5 = listFiles4[i4].listFiles();
                                for (int i5 = 0; i5 < listFiles5.length; i5++) {
                                    if (listFiles5[i5].getAbsolutePath().length() != 0 && !listFiles5[i5].getName().startsWith(".")) {
                                        MediaItem items4 = new MediaItem();
                                        items4.path = listFiles5[i5].getAbsolutePath();
                                        items4.title = listFiles5[i5].getName();
                                        items4.date = listFiles5[i5].lastModified();
                                        items4.name = Formatter.formatShortFileSize(activity, Activity_WhatsappItemsView.getFileSize(listFiles5[i5].getAbsoluteFile()));
                                        Activity_WhatsappItemsView.items.add(items4);
                                    }
                                }
                            }
                        } else if (listFiles4[i4].getAbsolutePath().length() != 0 && !listFiles4[i4].getName().startsWith(".")) {
                            MediaItem items5 = new MediaItem();
                            items5.path = listFiles4[i4].getAbsolutePath();
                            items5.title = listFiles4[i4].getName();
                            items5.date = listFiles4[i4].lastModified();
                            items5.name = Formatter.formatShortFileSize(activity, Activity_WhatsappItemsView.getFileSize(listFiles4[i4].getAbsoluteFile()));
                            Activity_WhatsappItemsView.items.add(items5);
                        }
                    }
                    // Exact title matches choose the adapter. The final else branch also uses
                    // PhotoAdapter, only with a different comparator.
                    if (activity.title.equals("WhatsApp Video") || activity.title.equals("WhatsApp Images") || activity.title.equals("WhatsApp Stickers") || activity.title.equals("WallPaper") || activity.title.equals("WhatsApp Profile Photos") || activity.title.equals("WhatsApp Animated Gifs")) {
                        PhotoAdapter photoAdapter = new PhotoAdapter(activity, Activity_WhatsappItemsView.items, activity.title, activity.noDataView);
                        activity.photoAdapter = photoAdapter;
                        activity.gridView.setNumColumns(2);
                        activity.gridView.setAdapter(activity.photoAdapter);
                        instance = SizeDescComparatorFive.instance;
                        Collections.sort(Activity_WhatsappItemsView.items, instance);
                        activity.photoAdapter.notifyDataSetChanged();
                    } else if (activity.title.equals("WhatsApp Audio") || activity.title.equals("WhatsApp Documents") || activity.title.equals("WhatsApp Voice Notes")) {
                        DocumentAdapter documentAdapter2 = new DocumentAdapter(activity, Activity_WhatsappItemsView.items, activity.title, activity.noDataView);
                        activity.documentAdapter = documentAdapter2;
                        activity.gridView.setAdapter(documentAdapter2);
                        activity.gridView.setNumColumns(1);
                        instance = SizeDescComparatorTwo.instance;
                        Collections.sort(Activity_WhatsappItemsView.items, instance);
                        activity.documentAdapter.notifyDataSetChanged();
                    } else {
                        PhotoAdapter photoAdapter2 = new PhotoAdapter(activity, Activity_WhatsappItemsView.items, activity.title, activity.noDataView);
                        activity.photoAdapter = photoAdapter2;
                        activity.gridView.setNumColumns(2);
                        activity.gridView.setAdapter(activity.photoAdapter);
                        instance = SizeDescComparatorThree.instance;
                        Collections.sort(Activity_WhatsappItemsView.items, instance);
                        activity.photoAdapter.notifyDataSetChanged();
                    }
                }
            }
            // This is reached after a normal load. The progress dialog is dismissed only when it
            // exists and is showing, and a failed dismiss is only logged.
            try {
                ProgressDialog progressDialog = activity.progressDialog;
                if (progressDialog == null || !progressDialog.isShowing()) {
                    return;
                }
                activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            try {
                ProgressDialog progressDialog2 = activity.progressDialog;
                if (progressDialog2 == null || !progressDialog2.isShowing()) {
                    return;
                }
                activity.progressDialog.dismiss();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * The task works only on this activity's fields, and run checks first that it is not null.
     */
    public LoadMediaTask(Activity_WhatsappItemsView activity_WhatsappItemsView) {
        this.activity = activity_WhatsappItemsView;
    }
}
