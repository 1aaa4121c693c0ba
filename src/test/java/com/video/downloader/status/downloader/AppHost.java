package com.video.downloader.status.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsProvider;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric as the app's host: starts activities the way Android would, and plays the user's steps
 * (tap, type, back, wait, grant, deny, result), since Robolectric has no user and no system dialogs.
 */
public class AppHost {
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** The emulated external storage: the code names this path literally, so it lives there on this machine too. */
    public static final File SDCARD = new File("/storage/emulated/0");

    /** One running activity, and who started it for a result. */
    static class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry requester;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Entry requester, int requestCode) {
            this.controller = controller;
            this.requester = requester;
            this.requestCode = requestCode;
        }
    }

    final Application app = RuntimeEnvironment.getApplication();
    final List<Entry> stack = new ArrayList<>();
    /** Intents that left the app (settings, share sheet, browser...). */
    final List<Intent> external = new ArrayList<>();
    Entry pendingRequester;
    int pendingRequestCode = -1;
    CharSequence lastToast;
    Bitmap frame;
    ShadowActivity.PermissionsRequest answered;

    public AppHost() {
        SDCARD.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(SDCARD.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(SDCARD.toPath());
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        // The primary storage volume (the folder picker is built from it) and its documents provider.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("emulated;0", SDCARD,
                "Internal shared storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        ProviderInfo documents = new ProviderInfo();
        documents.authority = "com.android.externalstorage.documents";
        documents.exported = true;
        documents.grantUriPermissions = true;
        documents.readPermission = documents.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        DocumentsProvider docs = Robolectric.buildContentProvider(ExternalStorageDocuments.class).create(documents).get();
        // Robolectric's resolver calls the provider's SQL-style query, which a DocumentsProvider refuses; the
        // system's resolver hands it the Bundle form: this does the same.
        ContentProvider resolverSide = new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                return docs.query(uri, projection, (Bundle) null, null);
            }

            @Override
            public String getType(Uri uri) {
                return docs.getType(uri);
            }

            @Override
            public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
                return docs.openFile(uri, mode);
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] selectionArgs) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
                return 0;
            }
        };
        resolverSide.attachInfo(app, documents);
        ShadowContentResolver.registerProviderInternal(documents.authority, resolverSide);
    }

    /**
     * Stands in for Android's external-storage documents provider, which Robolectric lacks: the emulated
     * external storage as documents "primary:<path relative to SDCARD>", so that DocumentFile and
     * DocumentsContract calls over a granted tree run as on a device.
     */
    public static class ExternalStorageDocuments extends DocumentsProvider {
        static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE, Document.COLUMN_DISPLAY_NAME,
                Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};

        static File file(String documentId) {
            return new File(SDCARD, documentId.substring(documentId.indexOf(':') + 1));
        }

        static void addRow(MatrixCursor cursor, File f) {
            String name = f.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            String mime = f.isDirectory() ? Document.MIME_TYPE_DIR : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            cursor.newRow()
                    .add(Document.COLUMN_DOCUMENT_ID, "primary:" + SDCARD.toPath().relativize(f.toPath()))
                    .add(Document.COLUMN_MIME_TYPE, mime != null ? mime : "application/octet-stream")
                    .add(Document.COLUMN_DISPLAY_NAME, name)
                    .add(Document.COLUMN_LAST_MODIFIED, f.lastModified())
                    .add(Document.COLUMN_FLAGS, f.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_DELETE
                            : Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE)
                    .add(Document.COLUMN_SIZE, f.length());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor queryRoots(String[] projection) {
            return new MatrixCursor(projection != null ? projection : new String[0]);
        }

        @Override
        public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
            File f = file(documentId);
            if (!f.exists()) {
                throw new FileNotFoundException(documentId);
            }
            addRow(cursor, f);
            return cursor;
        }

        @Override
        public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
            File[] children = file(parentDocumentId).listFiles();
            if (children != null) {
                for (File child : children) {
                    addRow(cursor, child);
                }
            }
            return cursor;
        }

        @Override
        public boolean isChildDocument(String parentDocumentId, String documentId) {
            return file(documentId).toPath().startsWith(file(parentDocumentId).toPath());
        }

        @Override
        public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(documentId), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /** Empties the emulated external storage, so that each test starts from the files it places. */
    public static void wipeStorage() {
        wipe(SDCARD);
    }

    static void wipe(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                wipe(f);
                f.delete();
            }
        }
    }

    /** Launches the manifest's launcher activity and lets its delayed navigation run. */
    public AppHost start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch, null, -1);
        settle();
        return waitMs(6000);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    void launch(Intent intent, Entry requester, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).controller.pause().stop();
            }
            stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), requester, requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows started and finished activities until nothing changes. */
    public AppHost settle() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                changed = true;
                Entry from = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                int code = -1;
                if (from != null) {
                    ShadowActivity.IntentForResult forResult = shadowOf(from.controller.get()).getNextStartedActivityForResult();
                    if (forResult != null && forResult.intent.filterEquals(next)) {
                        code = forResult.requestCode;
                    }
                }
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    launch(next, code >= 0 ? from : null, code);
                } else {
                    external.add(next);
                    System.out.println("-> outside the app: " + next + (next.getExtras() != null ? " " + next.getExtras() : ""));
                    if (code >= 0) {
                        pendingRequester = from;
                        pendingRequestCode = code;
                    }
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                Activity activity = entry.controller.get();
                if (activity.isFinishing()) {
                    changed = true;
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    entry.controller.pause().stop().destroy();
                    if (entry.requester != null && stack.contains(entry.requester)) {
                        ShadowActivity finished = shadowOf(activity);
                        shadowOf(entry.requester.controller.get()).receiveResult(new Intent(),
                                finished.getResultCode(), finished.getResultIntent());
                    }
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).controller.restart().resume();
                    }
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        }
        return this;
    }

    /** Runs the main looper for {@code ms} of app time, letting background work post back. */
    public AppHost waitMs(long ms) {
        for (long done = 0; done < ms; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawFrame();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            settle();
        }
        return this;
    }

    /** Draws the top activity as the display would, which moves scroll animations (a pager's swipe) on. */
    void drawFrame() {
        View root = top() == null ? null : top().getWindow().getDecorView();
        if (root != null && root.getWidth() > 0 && root.getHeight() > 0) {
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }
    }

    List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /** The view with this id name, in the newest dialog first, then in the top activity. */
    public View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        List<Dialog> shown = dialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        View v = top() == null ? null : top().findViewById(id);
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on screen");
        }
        // Of several views with this id (list rows, pager pages), the first one the user can see.
        View seen = top() == null ? null : seen(top().getWindow().getDecorView(), id);
        return seen != null ? seen : v;
    }

    static View seen(View view, int id) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = seen(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Another app (package pkg) is installed on the device. */
    public AppHost install(String pkg) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        return this;
    }

    /** Swipes the pager with this id to page n. */
    public AppHost swipe(String idName, int n) {
        ((androidx.viewpager.widget.ViewPager) view(idName)).setCurrentItem(n, false);
        return settle();
    }

    public AppHost tap(String idName) {
        view(idName).performClick();
        return settle();
    }

    public AppHost type(String idName, String text) {
        View v = view(idName);
        if (v instanceof android.widget.RatingBar) {
            ((android.widget.RatingBar) v).setRating(Float.parseFloat(text));
            return settle();
        }
        ((TextView) v).setText(text);
        return settle();
    }

    public AppHost back() {
        List<Dialog> shown = dialogs();
        if (!shown.isEmpty()) {
            // The Back key, as the dialog gets it: its key listener first, then its own back handling.
            Dialog dialog = shown.get(shown.size() - 1);
            dialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else {
            top().onBackPressed();
        }
        return settle();
    }

    /** Answers the pending storage-permission request (or just holds the grant). */
    public AppHost grant() {
        shadowOf(app).grantPermissions(STORAGE);
        return answerPermissions(PackageManager.PERMISSION_GRANTED);
    }

    /** Refuses the pending permission request for good ("don't ask again"). */
    public AppHost deny() {
        shadowOf(app).denyPermissions(STORAGE);
        return answerPermissions(PackageManager.PERMISSION_DENIED);
    }

    AppHost answerPermissions(int result) {
        Activity activity = top();
        ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, result);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        return settle();
    }

    /** Answers the activity that went outside the app for a result: a code and a URI or a text. */
    public AppHost result(int resultCode, String data) {
        Intent intent = new Intent();
        if (data != null && data.contains(":")) {
            intent.setData(Uri.parse(data));
        } else if (data != null) {
            ArrayList<String> results = new ArrayList<>();
            results.add(data);
            intent.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results);
        }
        if (pendingRequester != null) {
            shadowOf(pendingRequester.controller.get()).receiveResult(external.get(external.size() - 1), resultCode, intent);
            pendingRequester = null;
        }
        return settle();
    }

    /** Plays one step: tap:ID, type:ID:TEXT, swipe:ID:PAGE, install:PKG, back, wait:MS, grant, deny, result:CODE[:URI or TEXT]. */
    public AppHost step(String step) {
        String[] p = step.trim().split(":", 3);
        switch (p[0]) {
            case "tap": return tap(p[1]);
            case "type": return type(p[1], p.length > 2 ? p[2] : "");
            case "swipe": return swipe(p[1], Integer.parseInt(p[2]));
            case "install": return install(p[1]);
            case "back": return back();
            case "wait": return waitMs(Long.parseLong(p[1]));
            case "grant": return grant();
            case "deny": return deny();
            case "result": {
                String rest = step.trim().substring(7);
                int colon = rest.indexOf(':');
                String code = colon < 0 ? rest : rest.substring(0, colon);
                int resultCode = code.equals("OK") ? Activity.RESULT_OK : code.equals("CANCELED") ? Activity.RESULT_CANCELED : Integer.parseInt(code);
                return result(resultCode, colon < 0 ? null : rest.substring(colon + 1));
            }
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** The texts a person sees now: the top activity, the dialogs over it, and a new toast. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (top() != null) {
            collect(top().getWindow().getDecorView(), out);
        }
        for (Dialog dialog : dialogs()) {
            out.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), out);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            out.add("[toast] " + toast);
            lastToast = toast;
        }
        return out;
    }

    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public String screenName() {
        return top() == null ? "(no activity)" : top().getClass().getSimpleName();
    }

    /** Draws the top activity and its dialogs into a PNG. */
    public void screenshot(File png) throws Exception {
        View root = top().getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        for (Dialog dialog : dialogs()) {
            View d = dialog.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate(Math.max(0, (w - d.getWidth()) / 2f), Math.max(0, (h - d.getHeight()) / 2f));
            d.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
