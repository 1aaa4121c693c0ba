/*
 * Shows one WhatsApp media folder in a grid with sort buttons for name, date and size. The "Name"
 * extra becomes the title. The sort bar is hidden when the "Strpath" extra is "Status". Loading is
 * posted to LoadMediaTask 10 ms later, behind a non-cancelable progress dialog. The sort buttons
 * are each wired to a listener built with this activity. None of this class's own methods fill the
 * static items list, the adapter fields or the folder field.
 */
package com.video.downloader.status.downloader.wclearcatch;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.sollerex.listener.DateSortClickListener;
import app.sollerex.listener.LoadMediaTask;
import app.sollerex.listener.MediaItem;
import app.sollerex.listener.SizeSortClickListener;
import app.sollerex.listener.TitleSortClickListener;
import app.sollerex.listener.WhatsappBackListener;
import app.media.gallery.DocumentAdapter;
import app.media.gallery.PhotoAdapter;

import com.video.downloader.status.downloader.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Activity_WhatsappItemsView extends AppCompatActivity {
    /**
     * Static and final, so one list object lives for the whole process and is shared by every
     * instance. It can be cleared or refilled but never replaced.
     */
    public static final ArrayList<MediaItem> items = new ArrayList<>();
    public String title;
    public ProgressDialog progressDialog;

    public PhotoAdapter photoAdapter;

    public DocumentAdapter documentAdapter;

    public TextView nameButton;
    
    public TextView dateButton;
    
    public TextView sizeButton;
    
    public File folder;
    
    public GridView gridView;
    
    public LinearLayout modifierLayout;

    public TextView noDataView;

    public String sourcePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_photo_activity);
        getSupportActionBar().hide();
        this.gridView = findViewById(R.id.gridView);
        this.noDataView = findViewById(R.id.no_data);
        this.nameButton = findViewById(R.id.btn_name);
        this.sizeButton = findViewById(R.id.btn_size);
        this.dateButton = findViewById(R.id.btn_date);
        this.modifierLayout = findViewById(R.id.llmodi);
        // The grid shows noDataView whenever its adapter is absent or has no items.
        this.gridView.setEmptyView(this.noDataView);
        this.title = getIntent().getStringExtra("Name");
        // getExtras() must be non-null and "Strpath" must be set, or the equals call below throws.
        this.sourcePath = getIntent().getExtras().getString("Strpath");

        if(sourcePath.equals("Status")){
            modifierLayout.setVisibility(View.GONE);
        }else {
            modifierLayout.setVisibility(View.VISIBLE);
        }

        ((TextView) findViewById(R.id.txtname)).setText(this.title);
        findViewById(R.id.back).setOnClickListener(new WhatsappBackListener(this));
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please wait...");
        // Back can't dismiss the dialog. It stays up until other code dismisses it.
        this.progressDialog.setCancelable(false);
        if (this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
        // LoadMediaTask is posted to this thread's looper with a 10 ms delay, so onCreate returns
        // before loading starts.
        new Handler().postDelayed(new LoadMediaTask(this), 10);
       this.nameButton.setOnClickListener(new TitleSortClickListener(this));
        this.dateButton.setOnClickListener(new DateSortClickListener(this));
        // The size button is wired to SizeSortClickListener.
        this.sizeButton.setOnClickListener(new SizeSortClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling the superclass method.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up item is handled. Every other item returns false.
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onStop() {
        // The keep-screen-on flag is cleared when the activity stops.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }
    /**
     * Returns 0 for null, a missing path or a directory. Only a plain file's length counts.
     */
    public static long getFileSize(File file) {
        if (file != null && file.isFile()) {
            return file.length();
        }
        return 0;
    }

    /**
     * A plain file or an unreadable folder lists as null and counts 0.
     */
    public final long getFolderSize(File folder) {
        // Recursion goes one stack frame per folder level. A folder with a 3-byte file and a
        // subfolder holding a 5-byte file gives 8.
        long length = 0;
        File[] files = folder.listFiles();
        int count = files == null ? 0 : files.length;
        for (int i = 0; i < count; i++) {
            if (files[i].isFile()) {
                length += files[i].length();
            } else {
                length += getFolderSize(files[i]);
            }
        }
        return length;
    }


    public String formatSize(long size) {
        // Zero and negative sizes return "0" with no unit, because log10 is unusable for them.
        if (size < 1) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB", "PB", "EB"};
        // For 5,000,000 bytes, log10(5,000,000)/log10(1024) is about 2.2, which truncates to 2, so
        // "MB". 5,000,000 / 1,048,576 is about 4.77, which formats as "4.8 MB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
}
