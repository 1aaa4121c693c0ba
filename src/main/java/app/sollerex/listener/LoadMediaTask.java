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

/**
 * Rebuilds the shared static item list for the activity's folder. It then picks an adapter and
 * column count from the folder or title, sorts the list, and dismisses the progress dialog.
 */
public final class LoadMediaTask implements Runnable {
    public final Activity_WhatsappItemsView activity;

    @Override
    public final void run() {
        Activity_WhatsappItemsView activity = this.activity;
        Objects.requireNonNull(activity);
        File file;
        Comparator comparator;
        try {
            // The list is static and shared between runs, so it is cleared first to avoid
            // appending a second copy of every file.
            ArrayList<MediaItem> list = Activity_WhatsappItemsView.items;
            if (list != null) {
                list.clear();
            }
            // "Status" reads the app's own download folder for this title. Every other source
            // reads a WhatsApp media folder.
            if (activity.sourcePath.equals("Status")) {
                file = new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/" + activity.title + "/");
            } else {
                // Uses WhatsApp/Media at the storage root when that folder exists, and otherwise
                // the path under Android/media.
                file = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/").exists() ? new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "WhatsApp/Media/" + activity.title + "/") : new File("/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/" + activity.title + "/");
            }
            activity.folder = file;
            // Matches the folder's last path segment, not the title string. Voice notes sit one
            // level deeper, in subfolders.
            if (file.getName().equals("WhatsApp Voice Notes")) {
                // Voice notes are stored in one subfolder per period; collect the files inside each
                File[] periodFolders = activity.folder.listFiles();
                for (int i = 0; i < periodFolders.length; i++) {
                    // Entries whose names start with "." are skipped. This includes hidden marker
                    // files.
                    if (periodFolders[i].getAbsolutePath().length() != 0 && !periodFolders[i].getName().startsWith(".")) {
                        File[] voiceNotes = periodFolders[i].listFiles();
                        for (int j = 0; j < voiceNotes.length; j++) {
                            MediaItem item = new MediaItem();
                            item.path = voiceNotes[j].getAbsolutePath();
                            item.title = voiceNotes[j].getName();
                            item.date = voiceNotes[j].lastModified();
                            // "name" holds the formatted size rather than a file name. For
                            // example, 1,234,567 bytes shows as about "1.2 MB".
                            item.name = Formatter.formatShortFileSize(activity, Activity_WhatsappItemsView.getFileSize(voiceNotes[j].getAbsoluteFile()));
                            Activity_WhatsappItemsView.items.add(item);
                        }
                    }
                }
                // Voice notes get a single-column document list.
                DocumentAdapter documentAdapter = new DocumentAdapter(activity, Activity_WhatsappItemsView.items, activity.title, activity.noDataView);
                activity.gridAdapter = documentAdapter;
                activity.gridView.setAdapter(documentAdapter);
                activity.gridView.setNumColumns(1);
                comparator = SizeDescComparatorSix.instance;
                // The list is sorted after the adapter is attached, and notifyDataSetChanged then
                // redraws the rows in sorted order.
                Collections.sort(Activity_WhatsappItemsView.items, comparator);
                activity.gridAdapter.notifyDataSetChanged();
            } else {
                // Status folders are listed flat, with no descent into subfolders.
                if (activity.sourcePath.equals("Status")) {
                    File[] files = activity.folder.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].getAbsolutePath().length() != 0 && !files[i].getName().startsWith(".")) {
                            MediaItem item = new MediaItem();
                            item.path = files[i].getAbsolutePath();
                            item.title = files[i].getName();
                            item.date = files[i].lastModified();
                            item.name = Formatter.formatShortFileSize(activity, Activity_WhatsappItemsView.getFileSize(files[i].getAbsoluteFile()));
                            Activity_WhatsappItemsView.items.add(item);
                        }
                    }
                    CreationAdapter creationAdapter = new CreationAdapter(activity, Activity_WhatsappItemsView.items, activity.title, activity.noDataView);
                    activity.gridView.setNumColumns(2);
                    activity.gridView.setAdapter(creationAdapter);
                    comparator = DateDescComparatorTwo.instance;
                    Collections.sort(Activity_WhatsappItemsView.items, comparator);
                    creationAdapter.notifyDataSetChanged();
                } else if (activity.folder.isDirectory()) {
                    File[] entries = activity.folder.listFiles();
                    for (int i = 0; i < entries.length; i++) {
                        // This is the last path segment. For example, ".../WhatsApp Images/Sent"
                        // gives "Sent".
                        String entryName = entries[i].getAbsolutePath().substring(entries[i].getAbsolutePath().lastIndexOf("/") + 1);
                        if (entryName.equals("Sent") || entryName.equals("Private")) {
                            // Non-empty "Sent" and "Private" folders are scanned one level deeper
                            if (!activity.formatSize(activity.getFolderSize(entries[i])).trim().equals("0")) {
                                File[] subFiles = entries[i].listFiles();
                                for (int j = 0; j < subFiles.length; j++) {
                                    if (subFiles[j].getAbsolutePath().length() != 0 && !subFiles[j].getName().startsWith(".")) {
                                        MediaItem item = new MediaItem();
                                        item.path = subFiles[j].getAbsolutePath();
                                        item.title = subFiles[j].getName();
                                        item.date = subFiles[j].lastModified();
                                        item.name = Formatter.formatShortFileSize(activity, Activity_WhatsappItemsView.getFileSize(subFiles[j].getAbsoluteFile()));
                                        Activity_WhatsappItemsView.items.add(item);
                                    }
                                }
                            }
                        } else if (entries[i].getAbsolutePath().length() != 0 && !entries[i].getName().startsWith(".")) {
                            MediaItem item = new MediaItem();
                            item.path = entries[i].getAbsolutePath();
                            item.title = entries[i].getName();
                            item.date = entries[i].lastModified();
                            item.name = Formatter.formatShortFileSize(activity, Activity_WhatsappItemsView.getFileSize(entries[i].getAbsoluteFile()));
                            Activity_WhatsappItemsView.items.add(item);
                        }
                    }
                    // Picture and video categories use the two-column photo grid.
                    if (activity.title.equals("WhatsApp Video") || activity.title.equals("WhatsApp Images") || activity.title.equals("WhatsApp Stickers") || activity.title.equals("WallPaper") || activity.title.equals("WhatsApp Profile Photos") || activity.title.equals("WhatsApp Animated Gifs")) {
                        PhotoAdapter photoAdapter = new PhotoAdapter(activity, Activity_WhatsappItemsView.items, activity.title, activity.noDataView);
                        activity.catalog = photoAdapter;
                        activity.gridView.setNumColumns(2);
                        activity.gridView.setAdapter(activity.catalog);
                        comparator = SizeDescComparatorFive.instance;
                        Collections.sort(Activity_WhatsappItemsView.items, comparator);
                        activity.catalog.notifyDataSetChanged();
                    } else if (activity.title.equals("WhatsApp Audio") || activity.title.equals("WhatsApp Documents") || activity.title.equals("WhatsApp Voice Notes")) {
                        DocumentAdapter documentAdapter = new DocumentAdapter(activity, Activity_WhatsappItemsView.items, activity.title, activity.noDataView);
                        activity.gridAdapter = documentAdapter;
                        activity.gridView.setAdapter(documentAdapter);
                        activity.gridView.setNumColumns(1);
                        comparator = SizeDescComparatorTwo.instance;
                        Collections.sort(Activity_WhatsappItemsView.items, comparator);
                        activity.gridAdapter.notifyDataSetChanged();
                    } else {
                        PhotoAdapter photoAdapter = new PhotoAdapter(activity, Activity_WhatsappItemsView.items, activity.title, activity.noDataView);
                        activity.catalog = photoAdapter;
                        activity.gridView.setNumColumns(2);
                        activity.gridView.setAdapter(activity.catalog);
                        comparator = SizeDescComparatorThree.instance;
                        Collections.sort(Activity_WhatsappItemsView.items, comparator);
                        activity.catalog.notifyDataSetChanged();
                    }
                }
            }
            // The dialog is dismissed only if it exists and is showing. A failure while dismissing
            // is only logged.
            try {
                ProgressDialog progressDialog = activity.progressDialog;
                if (progressDialog == null || !progressDialog.isShowing()) {
                    return;
                }
                activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception loadFailure) {
            try {
                ProgressDialog progressDialog = activity.progressDialog;
                if (progressDialog == null || !progressDialog.isShowing()) {
                    return;
                }
                activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public LoadMediaTask(Activity_WhatsappItemsView activity_WhatsappItemsView) {
        this.activity = activity_WhatsappItemsView;
    }
}
