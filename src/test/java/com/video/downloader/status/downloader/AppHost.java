/*
 * Drives the app under Robolectric the way a device and its user would. The constructor prepares
 * the emulated storage, the process lifecycle, media playback, Retrofit's platform and a documents
 * provider. The stack of Entry records mirrors the task, top last, and settle() is the hub every
 * step ends in: it takes in the activities and services the app started, removes finishing
 * activities, delivers their results and resumes the new top. waitMs() and until() advance app
 * time in 100 ms slices, each ending in settle(). view() resolves id names across overlays,
 * dialogs and the top activity for taps and reports.
 */
package com.video.downloader.status.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsProvider;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.VideoView;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Robolectric as the app's host: starts activities the way Android would, and plays the user's steps
 * (tap, type, back, wait, grant, deny, result), since Robolectric has no user and no system dialogs.
 */
public class AppHost {
    /**
     * grant() and deny() set this pair at package level whatever was asked, while the answer they
     * deliver covers exactly the permissions the pending request named.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** The emulated external storage: the code names this path literally, so it lives there on this machine too. */
    public static final File SDCARD = new File("/storage/emulated/0");

    /** One running activity, and who started it for a result. */
    static class Entry {
        /**
         * Owns the activity's lifecycle: launch() sets it up to resumed, and settle() pauses,
         * stops and destroys it once the activity finishes.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * The entry that started this one for a result, or null. settle() delivers the result only
         * while that entry is still on the stack.
         */
        final Entry requester;
        /**
         * The code from the requester's startActivityForResult, or -1 when the start was not for a
         * result.
         */
        final int requestCode;
        /** Started for a result by another app (a launch step): its result is printed. */
        boolean forOutside;

        Entry(ActivityController<? extends Activity> controller, Entry requester, int requestCode) {
            this.controller = controller;
            this.requester = requester;
            this.requestCode = requestCode;
        }
    }

    /**
     * The Robolectric application: the package manager, system services and the started-intent
     * queues are all read through it.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Ordered bottom to top, so the last entry is what top() returns; launch() pushes, and
     * settle() removes finished entries from any position.
     */
    final List<Entry> stack = new ArrayList<>();
    /** The app's running services, by class. */
    final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /** Intents that left the app (settings, share sheet, browser...). */
    final List<Intent> external = new ArrayList<>();
    /**
     * Set when an activity of the app went outside it for a result; result() delivers one answer
     * to it and then clears it.
     */
    Entry pendingRequester;
    int pendingRequestCode = -1;
    /**
     * Compared by identity in texts(), so each toast is reported once even when its text repeats.
     */
    Toast lastToast;
    /**
     * The clipboard text last reported by texts(); a clip equal to it is not reported again.
     */
    String lastClip;
    /**
     * Reused across drawFrame() calls and reallocated only when the decor view's size changes.
     */
    Bitmap frame;
    /**
     * The permission request already answered. The shadow keeps returning its last request, and
     * this stops one request from receiving two answers.
     */
    ShadowActivity.PermissionsRequest answered;
    /**
     * VideoViews already told they are prepared, kept by identity so that prepareVideos() fires
     * onPrepared once per view for the whole run.
     */
    final Set<View> prepared = Collections.newSetFromMap(new IdentityHashMap<>());

    public AppHost() {
        // Created first, so the folders Environment reports exist before any code or test writes
        // into them.
        SDCARD.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(SDCARD.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(SDCARD.toPath());
        // Reset before the lifecycle initializer below attaches the process owner to this
        // application.
        freshProcessLifecycle();
        // This is the authority the lifecycle-process library declares for the app's package, so
        // the owner counts this application's activities as it would on a device.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        // Robolectric decodes no media: every source a MediaPlayer is given plays as a 10 s clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));

        // Class initialisation happens once per class loader, so this takes effect only if
        // Retrofit's Platform has not been loaded earlier in the JVM.
        androidRetrofit();
        // The primary storage volume (the folder picker is built from it) and its documents provider.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("emulated;0", SDCARD,
                "Internal shared storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        // Exported, with URI grants and MANAGE_DOCUMENTS as both read and write permission, so the
        // app's tree grants and DocumentsContract calls apply to it.
        ProviderInfo documents = new ProviderInfo();
        documents.authority = "com.android.externalstorage.documents";
        documents.exported = true;
        documents.grantUriPermissions = true;
        documents.readPermission = documents.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        // Built and created with this info, so the provider answers under the external-storage
        // authority that tree URIs name.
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
                // Selection, arguments and sort order are dropped; the Bundle form lets
                // DocumentsProvider route the URI to queryDocument or queryChildDocuments itself.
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

            // Inserts, deletes and updates through the resolver change nothing and report no row.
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
        // Attached with the same info, so its authority and permissions match those of the
        // provider it forwards to.
        resolverSide.attachInfo(app, documents);
        // From here on the resolver sends every call for this authority to the wrapper, which
        // forwards it to docs.
        ShadowContentResolver.registerProviderInternal(documents.authority, resolverSide);
    }

    /**
     * Robolectric keeps one ProcessLifecycleOwner per JVM, Android one per process: a new run starts with the process
     * stopped and no activity counted, so that the app coming back to the foreground is seen as on a device.
     */
    static void freshProcessLifecycle() {
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Moving a started registry down to CREATED dispatches the stop event, and pause too if it
        // was resumed, to its observers; a registry already at CREATED or below is left alone.
        if (registry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            registry.setCurrentState(Lifecycle.State.CREATED);
        }
        try {
            // These are private fields of the library's owner. A renamed field makes
            // getDeclaredField fail, and the constructor then throws IllegalStateException.
            for (String field : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
                Field f = ProcessLifecycleOwner.class.getDeclaredField(field);
                f.setAccessible(true);
                // Counters go to 0 and both sent flags to true, the values of a process with no
                // started activity, so the next activity start dispatches ON_START again. The
                // casts let one expression box either type for Field.set.
                f.set(ProcessLifecycleOwner.get(), field.endsWith("Sent") ? (Object) true : (Object) 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Retrofit picks Android's main-thread callback executor only when java.vm.name is "Dalvik"; on this JVM its
     * callbacks would run on the network thread. The name is lent to Retrofit's platform set-up only.
     */
    static void androidRetrofit() {
        // Saved so that the real name is restored in finally, whether or not loading succeeds.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Initialising the class runs its static set-up, which reads the property while it
            // holds the borrowed name.
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Stands in for Android's external-storage documents provider, which Robolectric lacks: the emulated
     * external storage as documents "primary:<path relative to SDCARD>", so that DocumentFile and
     * DocumentsContract calls over a granted tree run as on a device.
     */
    public static class ExternalStorageDocuments extends DocumentsProvider {
        /**
         * The projection used when a caller passes null to ask for all columns.
         */
        static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE, Document.COLUMN_DISPLAY_NAME,
                Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};

        /**
         * Maps an ID back to a file by dropping everything up to the first colon:
         * "primary:Download/a.mp4" becomes SDCARD/Download/a.mp4. An ID with no colon is read
         * whole as the relative path.
         */
        static File file(String documentId) {
            return new File(SDCARD, documentId.substring(documentId.indexOf(':') + 1));
        }

        /**
         * RowBuilder.add skips columns outside the cursor's projection, so one row builder serves
         * any projection. Directories report that they accept new children and deletion, and files
         * report writing and deletion, so DocumentFile's create, write and delete checks pass.
         */
        static void addRow(MatrixCursor cursor, File f) {
            String name = f.getName();
            // The text after the last dot, lower-cased; a name without a dot is taken whole, and
            // an unknown extension falls back to application/octet-stream below.
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            String mime = f.isDirectory() ? Document.MIME_TYPE_DIR : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            // The ID is built as the inverse of file(): "primary:" followed by the path relative
            // to SDCARD.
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
            // Lists no roots, so documents are reached only through tree or document URIs.
            return new MatrixCursor(projection != null ? projection : new String[0]);
        }

        @Override
        public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
            File f = file(documentId);
            // A missing file is reported as FileNotFoundException rather than as an empty cursor.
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
            // listFiles gives null for a missing path or a plain file, which yields an empty
            // cursor. Children come in listFiles order, since the sort order is ignored.
            if (children != null) {
                for (File child : children) {
                    addRow(cursor, child);
                }
            }
            return cursor;
        }

        @Override
        public boolean isChildDocument(String parentDocumentId, String documentId) {
            // Path.startsWith compares whole name elements, so "Download2" is not a child of
            // "Download", and every document counts as a child of itself.
            return file(documentId).toPath().startsWith(file(parentDocumentId).toPath());
        }

        @Override
        public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
            // parseMode turns the mode string, such as "r" or "rw", into open flags. The
            // descriptor is on the real file, so writes land under SDCARD.
            return ParcelFileDescriptor.open(file(documentId), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /** Empties the emulated external storage, so that each test starts from the files it places. */
    public static void wipeStorage() {
        wipe(SDCARD);
    }

    /**
     * Works depth first: a directory's contents go before the directory itself, since File.delete
     * fails on a non-empty directory. The directory passed in is emptied but kept.
     */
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
        // No requester and code -1, so the launcher activity starts as if from the home screen,
        // not for a result.
        launch(launch, null, -1);
        settle();
        // Sixty 100 ms slices, so work the launcher posts with a delay of up to six seconds runs
        // before the first step.
        return waitMs(6000);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    void launch(Intent intent, Entry requester, int requestCode) {
        try {
            // The class is loaded from the intent's explicit component, so only explicit intents
            // can be launched this way.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                // The current top is paused and stopped first, because the new activity covers it.
                stack.get(stack.size() - 1).controller.pause().stop();
            }
            // setup() takes the new activity through create, start and resume, and makes it
            // visible.
            stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), requester, requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows started and finished activities until nothing changes. */
    public AppHost settle() {
        // Runs tasks the last step posted before the queues are read, since those tasks may start
        // activities or services.
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = true;
        // Loops until a whole pass launches, starts or finishes nothing, because each change can
        // cause more: a new activity may start another in onCreate, or finish at once.
        while (changed) {
            changed = false;
            Intent next;
            // getNextStartedActivity consumes the application's queue, so each started intent is
            // handled exactly once.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                changed = true;
                Entry from = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                int code = -1;
                if (from != null) {
                    // Robolectric records startActivityForResult on the calling activity.
                    // filterEquals, which compares action, data, type, component and categories
                    // but not extras, pairs that record with this intent, and only then does the
                    // start count as for a result. For example, startActivityForResult(pick, 7)
                    // gives code 7 and makes the current top the requester.
                    ShadowActivity.IntentForResult forResult = shadowOf(from.controller.get()).getNextStartedActivityForResult();
                    if (forResult != null && forResult.intent.filterEquals(next)) {
                        code = forResult.requestCode;
                    }
                }
                // Only an explicit intent naming this package stays inside; an implicit one goes
                // outside even if an activity of the app could take it.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    launch(next, code >= 0 ? from : null, code);
                } else {
                    external.add(next);
                    Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                    // The printed line carries the data URI, the extras and, for a chooser, the
                    // extras of the wrapped intent, so a run's log shows what was shared or
                    // opened.
                    System.out.println("-> outside the app: " + next + (next.getData() != null ? " " + next.getData() : "")
                            + (next.getExtras() != null ? " " + next.getExtras() : "")
                            + (inner != null && inner.getExtras() != null ? " " + inner.getExtras() : ""));
                    if (code >= 0) {
                        // Remembered for result(), which plays the outside app's answer.
                        pendingRequester = from;
                        pendingRequestCode = code;
                    }
                }
                // Lets the new activity's posted start-up work run before the next started intent
                // is taken.
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A started or stopped service also counts as a change and forces another pass.
            changed |= followServices();
            // Scans from the top down, so removing entry i leaves the indexes still to be visited
            // unchanged.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                Activity activity = entry.controller.get();
                if (activity.isFinishing()) {
                    changed = true;
                    if (Shadow.extract(activity) instanceof TaskShadow && ((TaskShadow) Shadow.extract(activity)).affinityFinished) {
                        // The entries below are only marked finishing here; because their indexes
                        // are lower, they are removed later in this same downward scan.
                        for (int j = 0; j < i; j++) {
                            stack.get(j).controller.get().finish();
                        }
                    }
                    // Taken before the removal, while the top index is still the old one.
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    entry.controller.pause().stop().destroy();
                    if (entry.forOutside) {
                        ShadowActivity finished = shadowOf(activity);
                        Intent data = finished.getResultIntent();
                        System.out.println("<- back to the other app: result " + finished.getResultCode()
                                + (data != null && data.getExtras() != null ? " " + data.getExtras() : ""));
                    }
                    // Robolectric matches the finished activity's own intent against the
                    // requester's recorded requests to find the request code for onActivityResult.
                    // A requester that has already left the stack gets nothing.
                    if (entry.requester != null && stack.contains(entry.requester)) {
                        ShadowActivity finished = shadowOf(activity);
                        shadowOf(entry.requester.controller.get()).receiveResult(activity.getIntent(),
                                finished.getResultCode(), finished.getResultIntent());
                    }
                    // Only a finished top hands the screen to the entry below. That entry is not
                    // resumed when it is itself finishing, as after finishAffinity, since it would
                    // be resumed only to be destroyed.
                    if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
                        stack.get(stack.size() - 1).controller.restart().resume();
                    }
                    // Runs what the destruction and any onActivityResult posted, which may start
                    // or finish more activities.
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        }
        // Done after the loop, so videos given a source during this settle report prepared before
        // the step returns.
        prepareVideos();
        return this;
    }

    /** Does the media framework's part for video views: once given a source, they report prepared. */
    void prepareVideos() {
        if (top() == null) {
            return;
        }
        List<View> views = new ArrayList<>();
        // Searches the top activity's window only.
        find(top().getWindow().getDecorView(), v -> v instanceof VideoView, views);
        for (View v : views) {
            ShadowVideoView video = shadowOf((VideoView) v);
            // A view counts once it has both a source and a listener. prepared.add returning false
            // skips views already done, even if their source has changed since.
            if (video.getVideoURIString() != null && video.getOnPreparedListener() != null && prepared.add(v)) {
                // A fresh MediaPlayer whose shadow reports a 10 s duration through the
                // constructor's media info provider.
                video.getOnPreparedListener().onPrepared(new MediaPlayer());
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Creates and starts the app's services as Android would, and destroys those that stopped themselves. */
    @SuppressWarnings("unchecked")
    boolean followServices() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            // Intents for other packages are taken off the queue and ignored.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                continue;
            }
            changed = true;
            String name = next.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            try {
                // Created once per class; later starts reuse the running instance and only deliver
                // a new command, as Android does.
                if (controller == null) {
                    controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), next).create();
                    services.put(name, controller);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            controller.withIntent(next).startCommand(0, services.size());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Iterates over a copy of the keys because entries are removed inside the loop.
        for (String name : new ArrayList<>(services.keySet())) {
            ServiceController<? extends Service> controller = services.get(name);
            // The shadow's flag tells that the service stopped itself; the service is then
            // destroyed and forgotten, so a later start builds a new one.
            if (((ShadowService) Shadow.extract(controller.get())).isStoppedBySelf()) {
                services.remove(name);
                controller.destroy();
                changed = true;
            }
        }
        return changed;
    }

    /** The windows drawn over other apps (overlays), whether shown or not. */
    public List<View> overlays() {
        List<View> out = new ArrayList<>();
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(WindowManager.class));
        for (View v : wm.getViews()) {
            // System window types start at FIRST_SYSTEM_WINDOW, so ordinary activity and dialog
            // windows are skipped. Toasts are left out because texts() reports them through
            // ShadowToast.
            if (v.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) v.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW
                    && ((WindowManager.LayoutParams) v.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_TOAST) {
                out.add(v);
            }
        }
        return out;
    }

    /** Where an overlay window sits on the screen, placed by its gravity and x/y as the window manager does (for the PNG). */
    Rect frame(View overlay) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) overlay.getLayoutParams();
        android.util.DisplayMetrics screen = app.getResources().getDisplayMetrics();
        Rect out = new Rect();
        // Gravity 0 counts as top-left, and Gravity.apply offsets by x and y within the screen
        // rectangle. For example, top-left with x 50 and y 100 and a 200×80 view gives the
        // rectangle from 50,100 to 250,180.
        Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.LEFT : lp.gravity, overlay.getWidth(), overlay.getHeight(),
                new Rect(0, 0, screen.widthPixels, screen.heightPixels), lp.x, lp.y, out);
        return out;
    }

    /** Runs the main looper for {@code ms} of app time, letting background work post back. */
    public AppHost waitMs(long ms) {
        // Time moves in 100 ms slices, so a request is rounded up: 250 ms runs three slices (300
        // ms of app time), and 0 or less runs none.
        for (long done = 0; done < ms; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawFrame();
            try {
                // The short real sleep gives IO threads time to finish and post back to the main
                // looper before settle() runs.
                Thread.sleep(10);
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
        // A window not laid out yet has zero size and is not drawn, since a bitmap cannot have
        // zero size.
        if (root != null && root.getWidth() > 0 && root.getHeight() > 0) {
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }
    }

    /** Waits in app time and real time until done holds (background work, such as a server's answer, posts back). */
    public AppHost until(BooleanSupplier done) {
        // At most 200 rounds, each a 20 ms real sleep plus waitMs(100). That is up to 20 s of app
        // time, and at least about 6 s of real time, before the AssertionError.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            waitMs(100);
        }
        // Checked once more after the loop, since the last waitMs may have brought the screen
        // there.
        if (!done.getAsBoolean()) {
            throw new AssertionError("the screen did not get there in time");
        }
        return this;
    }

    /** The text of the view with this id name. */
    public String text(String idName) {
        // Throws IllegalArgumentException from view() when nothing matches, and ClassCastException
        // when the view is not a TextView.
        return ((TextView) view(idName)).getText().toString();
    }

    /** Whether a view with this id name is on screen. */
    public boolean shown(String idName) {
        try {
            // view() signals a missing view with IllegalArgumentException, which here means not
            // shown.
            return view(idName).isShown();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static String toast() {
        // String.valueOf turns a null text into the string "null", so callers can compare without
        // a null check.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The newest intent that left the app. */
    public Intent lastOutside() {
        // Throws IndexOutOfBoundsException when nothing has left the app yet.
        return external.get(external.size() - 1);
    }

    /** The stream of the newest share: the intent a chooser wraps. */
    public Uri sharedStream() {
        Intent chooser = lastOutside();
        if (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            throw new AssertionError("not a chooser: " + chooser);
        }
        // The chooser's EXTRA_INTENT is the share intent itself, and its EXTRA_STREAM holds the
        // shared URI.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
    }

    List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        // ShadowDialog remembers every dialog ever shown, in showing order; keeping only those
        // still showing makes the last one the newest open dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /** The view with this id name, in the newest dialog first, then in the top activity; "ID#N": the N-th shown one. */
    public View view(String idName) {
        // For example, "title#2" looks up the id name "title" and picks the second shown match (n
        // is 1).
        String[] p = idName.split("#");
        // The app's ids are tried first, then the framework's, so standard dialog button ids still
        // resolve.
        int id = app.getResources().getIdentifier(p[0], "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(p[0], "id", "android");
        }
        int want = id, n = p.length > 1 ? Integer.parseInt(p[1]) - 1 : 0;
        // With a #N index only shown views count, so N numbers what the user sees; without one,
        // hidden views are collected too and sorted out below.
        Predicate<View> match = v -> v.getId() == want && (p.length == 1 || v.isShown());
        List<View> found = new ArrayList<>();
        List<View> overlays = overlays();
        // Windows are searched newest first, and the search stops at the first window with a
        // match, so a view in an open dialog hides one with the same id in the activity. Overlays
        // yield only shown views.
        for (int i = overlays.size() - 1; i >= 0 && found.isEmpty(); i--) {
            find(overlays.get(i), v -> match.test(v) && v.isShown(), found);
        }
        List<Dialog> shown = dialogs();
        for (int i = shown.size() - 1; i >= 0 && found.isEmpty(); i--) {
            find(shown.get(i).getWindow().getDecorView(), match, found);
        }
        if (found.isEmpty() && top() != null) {
            find(top().getWindow().getDecorView(), match, found);
        }
        // Fewer matches than N, or none, is reported as IllegalArgumentException, which shown()
        // relies on.
        if (found.size() <= n) {
            throw new IllegalArgumentException("no view " + idName + " on screen");
        }
        if (p.length == 1) {
            // Of several views with this id (list rows, pager pages), the first one the user can see.
            for (View v : found) {
                if (v.isShown() && v.getGlobalVisibleRect(new Rect())) {
                    return v;
                }
            }
        }
        // With an index, or with no shown on-screen match, list order decides: the N-th shown
        // view, or else the first found.
        return found.get(n);
    }

    /** Swipes the pager with this id to page n. */
    public AppHost swipe(String idName, int n) {
        ((androidx.viewpager.widget.ViewPager) view(idName)).setCurrentItem(n, false);
        return settle();
    }

    /** Collects the views that match, in layout order. */
    static void find(View view, Predicate<View> match, List<View> found) {
        // Works in pre-order: a parent is added before its children, which matches layout order
        // for the index in view().
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), match, found);
            }
        }
    }

    /** Scrolls the list with that id until row POS is on screen. */
    public AppHost scroll(String idName, int position) {
        ((RecyclerView) view(idName)).scrollToPosition(position);
        return settle();
    }

    /** Selects tab N (0-based) of the TabLayout with that id. */
    public AppHost tab(String idName, int index) {
        ((TabLayout) view(idName)).getTabAt(index).select();
        return settle();
    }

    /** Long-presses the view with that id. */
    public AppHost hold(String idName) {
        // performLongClick runs the long-click listener directly, with no touch events.
        view(idName).performLongClick();
        return settle();
    }

    /**
     * Stands in for a web page that signs the user in: the WebView's cookie store gets the cookies
     * ("a=1,b=2") for url, and the top activity's WebViews report their page as finished.
     */
    public AppHost cookie(String url, String cookies) {
        // Cookies are comma-separated and each is trimmed: "a=1, b=2" stores a=1 and b=2 for url.
        for (String cookie : cookies.split(",")) {
            CookieManager.getInstance().setCookie(url, cookie.trim());
        }
        List<View> webViews = new ArrayList<>();
        // Only the top activity's WebViews get the finished page, reported with the URL each one
        // has loaded now.
        find(top().getWindow().getDecorView(), v -> v instanceof WebView, webViews);
        for (View v : webViews) {
            WebView web = (WebView) v;
            shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        }
        return settle();
    }

    /** Turns the device's network on or off. */
    public AppHost network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how ConnectivityManager reports no connection; on means a
        // connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        return settle();
    }

    /** The user copies text in another app and comes back: the clipboard holds it, the top activity pauses and resumes. */
    public AppHost copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
        // The pause-to-resume round trip lets code that reads the clipboard on resume see the new
        // text.
        stack.get(stack.size() - 1).controller.pause().stop().restart().resume();
        return settle();
    }

    /** Taps the view: a view drawn over other apps gets a touch down and up; a view without its own click listener
     * goes to the clickable view holding it, or else clicks its row of a list or grid. */
    public AppHost tap(String idName) {
        View v = view(idName);
        // A view in an overlay window gets a down and an up at its centre through touch(), so the
        // overlay's touch listener sees a real tap.
        if (overlays().contains(v.getRootView())) {
            int[] c = center(v);
            long down = SystemClock.uptimeMillis();
            touch(v, down, MotionEvent.ACTION_DOWN, c[0], c[1]);
            touch(v, down, MotionEvent.ACTION_UP, c[0], c[1]);
            return settle();
        }
        View row = v;
        // Climbs to the nearest clickable ancestor but stops at a row's root under an AdapterView,
        // whose rows are clicked through the list. RecyclerView is not an AdapterView, so its rows
        // climb to their clickable item view.
        while (!row.isClickable() && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        // For example, a text inside a non-clickable ListView row climbs to the row, and the list
        // looks up that row's position for performItemClick.
        if (!row.isClickable() && row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            (row.isClickable() ? row : v).performClick();
        }
        return settle();
    }

    /** Touches the view, drags it with the finger onto the view TARGET (looked up once the drag has begun) and lets go. */
    public AppHost drag(String idName, String targetName) {
        View v = view(idName);
        long down = SystemClock.uptimeMillis();
        int[] from = center(v);
        touch(v, down, MotionEvent.ACTION_DOWN, from[0], from[1]);
        // A first move of 40 px in each direction starts the drag before the pause lets the app
        // react to it.
        touch(v, down, MotionEvent.ACTION_MOVE, from[0] + 40, from[1] + 40);
        waitMs(300);
        int[] to = center(view(targetName));
        // Five equal steps in integer arithmetic, ending exactly on the target: moving from x 100
        // to 300 gives 140, 180, 220, 260 and 300.
        for (int i = 1; i <= 5; i++) {
            touch(v, down, MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * i / 5, from[1] + (to[1] - from[1]) * i / 5);
        }
        touch(v, down, MotionEvent.ACTION_UP, to[0], to[1]);
        return settle();
    }

    /** The centre of a view on the screen (where Robolectric puts its window). */
    static int[] center(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Uses integer halves: a 101 px wide view at x 0 has its centre at 50.
        return new int[]{at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
    }

    /** One touch event at screen point x,y, given to the view itself (no hit test, as a tap is). */
    static void touch(View v, long downTime, int action, int x, int y) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        // The event is made in screen coordinates and shifted into the view's own, as
        // dispatchTouchEvent on the view expects: a view at 10,20 touched at 60,70 receives 50,50.
        event.offsetLocation(-at[0], -at[1]);
        v.dispatchTouchEvent(event);
        // recycle returns the event to the pool once dispatch is done.
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps entry n of the list or grid with this id. */
    public AppHost item(String idName, int n) {
        AdapterView<?> list = (AdapterView<?>) view(idName);
        // getChildAt counts from the first visible row: with row 3 at the top, entry 5 is child 2.
        list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
        return settle();
    }

    /** Starts ACTION with TEXT as another app would, for a result: PROCESS_TEXT gets it as the selected text, others as EXTRA_TEXT. */
    public AppHost launch(String action, String text) {
        // "SEND" becomes android.intent.action.SEND, and an action containing a dot is used as
        // given; the type is text/plain in both cases.
        Intent intent = new Intent(action.contains(".") ? action : "android.intent.action." + action).setType("text/plain");
        intent.putExtra(intent.getAction().equals(Intent.ACTION_PROCESS_TEXT) ? Intent.EXTRA_PROCESS_TEXT : Intent.EXTRA_TEXT, text);
        // Resolved against the app's own declared filters, as another app's start would be.
        android.content.pm.ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null) {
            throw new IllegalArgumentException("no activity of the app takes " + intent.getAction());
        }
        android.content.pm.ActivityInfo info = resolved.activityInfo;
        // Made explicit with the resolved class so launch() can load it; there is no requester,
        // since the caller is outside the app.
        launch(intent.setClassName(info.packageName, info.name), null, -1);
        // Marked so that settle() prints its result when it finishes.
        stack.get(stack.size() - 1).forOutside = true;
        return settle();
    }

    public AppHost type(String idName, String text) {
        TextView view = (TextView) view(idName);
        // setText runs the view's text watchers as typing would; the cursor then moves to the end.
        view.setText(text);
        if (view instanceof EditText) {
            ((EditText) view).setSelection(text.length());
        }
        return settle();
    }

    /** Sets the stars of the rating bar with that id, as the user's drag does. */
    public AppHost rate(String idName, float stars) {
        ((RatingBar) view(idName)).setRating(stars);
        return settle();
    }

    /** The user switches to another app for a while and comes back: the top activity stops and starts again. */
    public AppHost away() {
        ActivityController<? extends Activity> controller = stack.get(stack.size() - 1).controller;
        controller.pause().stop();
        // Two seconds of app time pass while the activity is stopped, so delayed work posted on
        // pause or stop runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.restart().resume();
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
            // With no dialog open, the activity's own back handling runs.
            top().onBackPressed();
        }
        return settle();
    }

    /** Answers the pending storage-permission request (or just holds the grant). */
    public AppHost grant() {
        // Granted at package level first, so permission checks pass even when no request is
        // waiting.
        shadowOf(app).grantPermissions(STORAGE);
        return answerPermissions(PackageManager.PERMISSION_GRANTED);
    }

    /** Refuses the pending permission request for good ("don't ask again"). */
    public AppHost deny() {
        // Denied at package level, so later permission checks fail as well as this answer.
        shadowOf(app).denyPermissions(STORAGE);
        return answerPermissions(PackageManager.PERMISSION_DENIED);
    }

    AppHost answerPermissions(int result) {
        Activity activity = top();
        ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        // The shadow keeps returning the last request; comparing it with answered turns a second
        // grant or deny into a plain settle.
        if (request != null && request != answered) {
            answered = request;
            int[] results = new int[request.requestedPermissions.length];
            // Every requested permission gets the same answer: a request for two permissions gives
            // {result, result}.
            java.util.Arrays.fill(results, result);
            // As the system's answer does, this ends the request, so the activity may ask again.
            ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        return settle();
    }

    /** Installs another app (PACKAGE, e.g. com.whatsapp) whose one activity opens web links. */
    public AppHost install(String pkg) throws PackageManager.NameNotFoundException {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        // The one activity is named after the package: "com.example" gets com.example.Main.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addCategory(Intent.CATEGORY_BROWSABLE);
        // Both schemes sit in one filter with VIEW, DEFAULT and BROWSABLE, so a web link the app
        // opens resolves to this package.
        links.addDataScheme("http");
        links.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, links);
        return this;
    }

    /** Answers the activity that went outside the app for a result: a code and a URI or a text. */
    public AppHost result(int resultCode, String data) {
        Intent intent = new Intent();
        // Data containing a colon is taken as a URI, and other text goes into a one-entry
        // RecognizerIntent.EXTRA_RESULTS list; null leaves the intent empty.
        if (data != null && data.contains(":")) {
            intent.setData(Uri.parse(data));
        } else if (data != null) {
            ArrayList<String> results = new ArrayList<>();
            results.add(data);
            intent.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results);
        }
        if (pendingRequester != null) {
            // The newest outside intent serves as the request intent from which Robolectric finds
            // the request code. Without a pending requester, the answer is dropped.
            shadowOf(pendingRequester.controller.get()).receiveResult(external.get(external.size() - 1), resultCode, intent);
            pendingRequester = null;
        }
        return settle();
    }

    /**
     * Plays one step: tap:ID[#N], item:ID:N, hold:ID, drag:ID:TARGET, scroll:ID:POS, tab:ID:N, type:ID:TEXT, rate:ID:STARS,
     * back, away, wait:MS, grant, deny, overlay, launch:ACTION:TEXT, result:CODE[:URI or TEXT], cookie:URL:COOKIES,
     * network:on|off, copy:TEXT, install:PACKAGE, swipe:ID:PAGE.
     */
    public AppHost step(String step) throws Exception {
        // A limit of 3 keeps the colons of the last field: "type:query:a:b" types "a:b".
        String[] p = step.trim().split(":", 3);
        switch (p[0]) {
            case "tap": return tap(p[1]);
            case "item": return item(p[1], Integer.parseInt(p[2]));
            case "hold": return hold(p[1]);
            case "drag": return drag(p[1], p[2]);
            case "launch": return launch(p[1], p.length > 2 ? p[2] : "");
            case "overlay":
                // Lets Settings.canDrawOverlays report true from now on.
                ShadowSettings.setCanDrawOverlays(true);
                return settle();
            case "tab": return tab(p[1], Integer.parseInt(p[2]));
            case "scroll": return scroll(p[1], Integer.parseInt(p[2]));
            case "type": return type(p[1], p.length > 2 ? p[2] : "");
            case "rate": return rate(p[1], Float.parseFloat(p[2]));
            case "swipe": return swipe(p[1], Integer.parseInt(p[2]));
            case "back": return back();
            case "away": return away();
            case "wait": return waitMs(Long.parseLong(p[1]));
            case "grant": return grant();
            case "deny": return deny();
            case "network": return network(p[1].equals("on"));
            // Takes everything after "copy:", colons included.
            case "copy": return copy(step.trim().substring(5));
            case "cookie": {
                String rest = step.trim().substring(7);
                // The URL has its own colons, so the split is at the last one: the URL is
                // everything before it and the cookies everything after.
                int colon = rest.lastIndexOf(':');
                return cookie(rest.substring(0, colon), rest.substring(colon + 1));
            }
            case "install": return install(p[1]);
            case "result": {
                String rest = step.trim().substring(7);
                // Splits at the first colon: "result:OK:hello" gives RESULT_OK with the text
                // hello, and "result:5" gives code 5 with no data.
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
        // Order: the top activity, then each open dialog after a "[dialog]" marker, then visible
        // overlays, then a clipboard text or toast only when it is new since the last call.
        List<String> out = new ArrayList<>();
        if (top() != null) {
            collect(top().getWindow().getDecorView(), out);
        }
        for (Dialog dialog : dialogs()) {
            out.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), out);
        }
        for (View overlay : overlays()) {
            if (overlay.getVisibility() == View.VISIBLE) {
                out.add("[over other apps]");
                collect(overlay, out);
            }
        }
        String clipped = clipboard();
        if (clipped != null && !clipped.equals(lastClip)) {
            out.add("[clipboard] " + clipped);
            lastClip = clipped;
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            out.add("[toast] " + ShadowToast.getTextOfLatestToast());
            lastToast = toast;
        }
        return out;
    }

    /** The text on the clipboard, or null. */
    public String clipboard() {
        ClipData clip = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // Only the first item is read; a clip whose first item has no text gives null.
        CharSequence text = clip == null ? null : clip.getItemAt(0).getText();
        return text == null ? null : text.toString();
    }

    static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree; GONE and INVISIBLE both count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof VideoView) {
            out.add("[video] " + shadowOf((VideoView) view).getVideoURIString() + (((VideoView) view).isPlaying() ? " playing" : " stopped"));
        }
        if (view instanceof WebView) {
            out.add("[web] " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        // Any TextView with text is included, buttons and edit fields among them; empty ones are
        // left out.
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

    /** Draws the top activity and its dialogs into a PNG (all black once the app has closed). */
    public void screenshot(File png) throws Exception {
        View root = top() == null ? null : top().getWindow().getDecorView();
        // Without an activity the display size is used; a decor not yet laid out is drawn at least
        // 1×1, since a bitmap cannot be empty.
        int w = root == null ? app.getResources().getDisplayMetrics().widthPixels : Math.max(root.getWidth(), 1);
        int h = root == null ? app.getResources().getDisplayMetrics().heightPixels : Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(root == null ? Color.BLACK : Color.WHITE);
        if (root != null) {
            root.draw(canvas);
        }
        for (Dialog dialog : dialogs()) {
            View d = dialog.getWindow().getDecorView();
            // Each dialog first dims everything drawn so far with translucent black, then is drawn
            // centred, clamped to the top-left when larger than the screen.
            canvas.drawColor(0x66000000);
            canvas.save();
            // For example, a 900 px wide dialog on a 1080 px screen is shifted right by 90.
            canvas.translate(Math.max(0, (w - d.getWidth()) / 2f), Math.max(0, (h - d.getHeight()) / 2f));
            d.draw(canvas);
            canvas.restore();
        }
        for (View overlay : overlays()) {
            if (overlay.getVisibility() == View.VISIBLE) {
                // Overlays sit where frame() places them and are drawn after the dialogs, so they
                // end up on top.
                Rect frame = frame(overlay);
                canvas.save();
                canvas.translate(frame.left, frame.top);
                overlay.draw(canvas);
                canvas.restore();
            }
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Activity.finishAffinity as Android does it: the activities below the caller in its task (the app's activities
     * share one affinity) finish too; Robolectric finishes only the caller. Registered in robolectric.properties.
     */
    @Implements(Activity.class)
    public static class TaskShadow extends ShadowActivity {
        /**
         * Read by settle(). It is set before the activity finishes, so the scan that finds the
         * caller finishing also finishes every entry below it.
         */
        boolean affinityFinished;

        @Implementation
        @Override
        protected void finishAffinity() {
            affinityFinished = true;
            // super still finishes the caller itself.
            super.finishAffinity();
        }
    }
}
