/*
 * A started service that adds three windows to the WindowManager in onCreate (the full-screen
 * panel, the delete icon and the draggable bubble) and removes all three in onDestroy. Bubble
 * touches drive the flow: a tap calls open, a drag moves bubbleParams and shows the delete icon,
 * and a drop on the icon stops the service. The panel's text field feeds onTextChanged, which
 * regenerates every style into Floating_Adapter. open and close share the main-looper handler, so
 * a reopen or onDestroy cancels hides that close has queued.
 */
package com.video.downloader.status.downloader.ad_text.floating;

import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.floating.listeners.FloatingViewAnimationListener;
import app.floating.listeners.FloatingViewCloseTouchListener;
import app.floating.listeners.FloatingViewConsumeTouchListener;
import app.floating.listeners.FloatingViewHideRunnable;
import app.floating.listeners.InactiveButtonHideRunnable;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.FontsGeneratorClass;
import com.video.downloader.status.downloader.ad_text.adapters.Floating_Adapter;

/**
 * The floating stylish-text bubble, drawn over other apps. A tap on the bubble opens the panel
 * (rootView), where the typed text is shown in every font style with copy; a touch outside the
 * panel closes it. Dragging the bubble shows the delete icon; dropping it there removes the bubble.
 */
public class FloatingView extends Service implements TextWatcher {
    public static String ACTION_OPEN = "com.video.downloader.status.downloader.floating.ACTION_OPEN";
    /**
     * The distance in pixels below its resting place from which the delete icon starts.
     */
    public final int CLOSE_ANIMATION_DISTANCE = 200;
    /**
     * Reset to (0, 0) each time the delete icon is shown.
     */
    public final Point wiggle = new Point();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View rootView;
    /** The bubble's place at the top of the open panel. */
    public View inactiveButton;
    public View deleteIconHolder;
    /**
     * True between open and close. While it is set, onStartCommand leaves the bubble alone.
     */
    public boolean isViewOpen;
    public View bubble;
    public WindowManager windowManager;
    public WindowManager.LayoutParams bubbleParams;
    public FontsGeneratorClass class_fontsGenerator;
    public Floating_Adapter floating_adapter;
    /**
     * The finger's raw screen position at ACTION_DOWN.
     */
    private float touchX, touchY;
    /**
     * The bubble window's offset at ACTION_DOWN. A drag adds the finger's travel to it.
     */
    private int startX, startY;
    /**
     * Set once a gesture passes the touch slop. ACTION_DOWN clears it, and ACTION_UP reads it to
     * tell a tap from a drag.
     */
    private boolean dragging;

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        class_fontsGenerator = new FontsGeneratorClass(this);
        LayoutInflater inflater = LayoutInflater.from(this);

        rootView = inflater.inflate(R.layout.floating_panel, null);
        rootView.setVisibility(View.GONE);
        rootView.findViewById(R.id.floating_outside).setOnTouchListener(new FloatingViewCloseTouchListener(this));
        rootView.findViewById(R.id.floating_panel).setOnTouchListener(FloatingViewConsumeTouchListener.instance);
        inactiveButton = rootView.findViewById(R.id.floating_inactive);
        floating_adapter = new Floating_Adapter(this);
        RecyclerView recyclerView = rootView.findViewById(R.id.floating_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(floating_adapter);
        ((EditText) rootView.findViewById(R.id.floating_input)).addTextChangedListener(this);
        // Fills the list with the placeholder styles before anything is typed.
        convertText("");
        // Flags of 0 leave the panel focusable, so its EditText can take the keyboard. The panel
        // stays hidden until open is called.
        windowManager.addView(rootView, windowParams(WindowManager.LayoutParams.MATCH_PARENT, 0));

        deleteIconHolder = inflater.inflate(R.layout.floating_delete, null);
        deleteIconHolder.setVisibility(View.GONE);
        // Not focusable, so key input keeps going to whatever window lies beneath.
        WindowManager.LayoutParams deleteParams = windowParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        deleteParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // With BOTTOM gravity, y is the distance up from the bottom edge, here 100 px.
        deleteParams.y = 100;
        windowManager.addView(deleteIconHolder, deleteParams);

        bubble = inflater.inflate(R.layout.floating_bubble, null);
        bubble.setOnTouchListener(this::onBubbleTouch);
        bubbleParams = windowParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // TOP|LEFT makes x and y offsets from the top-left corner, which matches the
        // raw-coordinate deltas a drag adds.
        bubbleParams.gravity = Gravity.TOP | Gravity.LEFT;
        bubbleParams.y = 300;
        windowManager.addView(bubble, bubbleParams);
    }

    private static WindowManager.LayoutParams windowParams(int size, int flags) {
        // From Android O on, overlays must use TYPE_APPLICATION_OVERLAY, and older versions use
        // TYPE_PHONE. Either one needs the draw-over-other-apps permission, without which addView
        // fails.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        return new WindowManager.LayoutParams(size, size, type, flags, PixelFormat.TRANSLUCENT);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // ACTION_OPEN only shows the bubble again. It does nothing while the panel is open, and
        // other intents are ignored.
        if (intent != null && ACTION_OPEN.equals(intent.getAction()) && !isViewOpen) {
            bubble.setVisibility(View.VISIBLE);
        }
        // If the system kills the service, it is not recreated.
        return START_NOT_STICKY;
    }

    /**
     * A tap opens the panel; a move past the touch slop drags the bubble and shows the delete
     * icon, and a drop on the delete icon removes the bubble.
     */
    public boolean onBubbleTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so they do not shift while the
                // bubble window moves under the finger.
                touchX = event.getRawX();
                touchY = event.getRawY();
                startX = bubbleParams.x;
                startY = bubbleParams.y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - touchX);
                int dy = (int) (event.getRawY() - touchY);
                // The distance is measured as absolute dx plus absolute dy. With a slop of 8 px, a
                // dx of 5 and a dy of 4 sum to 9 and start the drag.
                if (!dragging && Math.abs(dx) + Math.abs(dy) > ViewConfiguration.get(this).getScaledTouchSlop()) {
                    dragging = true;
                    showDeleteIcon();
                }
                if (dragging) {
                    // The new offset is computed from the start offset, not added step by step, so
                    // int truncation never accumulates.
                    bubbleParams.x = startX + dx;
                    bubbleParams.y = startY + dy;
                    windowManager.updateViewLayout(bubble, bubbleParams);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    open();
                    return true;
                }
                // The hit test uses the finger's raw position at release, not the bubble's
                // position.
                boolean drop = isOverDeleteIcon(event.getRawX(), event.getRawY());
                deleteIconHolder.setVisibility(View.GONE);
                if (drop) {
                    // stopSelf leads to onDestroy, which removes all three windows.
                    stopSelf();
                }
                return true;
            default:
                return false;
        }
    }

    /** The delete icon slides up from CLOSE_ANIMATION_DISTANCE below its place. */
    private void showDeleteIcon() {
        wiggle.set(0, 0);
        // The icon is moved down before it is made visible, so it never appears at its final place
        // first.
        deleteIconHolder.setTranslationY(CLOSE_ANIMATION_DISTANCE);
        deleteIconHolder.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // The animator runs from 0 to 1 over 200 ms, and FloatingViewAnimationListener receives
        // each update.
        animator.setDuration(200);
        animator.addUpdateListener(new FloatingViewAnimationListener(this));
        animator.start();
    }

    private boolean isOverDeleteIcon(float rawX, float rawY) {
        int[] location = new int[2];
        deleteIconHolder.getLocationOnScreen(location);
        // Bounds are inclusive: for an icon at (500, 1800) sized 100 by 100, a release at (600,
        // 1850) still counts.
        return rawX >= location[0] && rawX <= location[0] + deleteIconHolder.getWidth()
                && rawY >= location[1] && rawY <= location[1] + deleteIconHolder.getHeight();
    }

    public void open() {
        isViewOpen = true;
        // A close that is still pending must not hide the panel that opens again.
        handler.removeCallbacksAndMessages(null);
        bubble.setVisibility(View.GONE);
        inactiveButton.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the open panel: the bubble comes back, and the panel and the inactive button are
     * hidden after the close delay.
     */
    public void close() {
        isViewOpen = false;
        bubble.setVisibility(View.VISIBLE);
        // Both hides wait 150 ms while the bubble is shown at once, so for that moment the bubble
        // and the panel are both visible.
        handler.postDelayed(new FloatingViewHideRunnable(this), 150);
        handler.postDelayed(new InactiveButtonHideRunnable(this), 150);
    }

    public void convertText(String s) {
        // An empty field shows the styles of "Fancy Text" instead of an empty list.
        floating_adapter.setData(class_fontsGenerator.generate(s.isEmpty() ? "Fancy Text" : s));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit regenerates all the styles for the whole text.
        convertText(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onDestroy() {
        // Pending hides are cancelled first so that they never run against views already removed
        // from the window manager.
        handler.removeCallbacksAndMessages(null);
        windowManager.removeView(bubble);
        windowManager.removeView(deleteIconHolder);
        windowManager.removeView(rootView);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is only ever started.
        return null;
    }
}
