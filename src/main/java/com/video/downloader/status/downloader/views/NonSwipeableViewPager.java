/*
 * A ViewPager whose touch paging can be switched off. While swipeable is false, both touch hooks
 * return false without reaching ViewPager, so drags never change the page. An exception thrown
 * during interception is printed and counts as no interception.
 */
package com.video.downloader.status.downloader.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {

    /**
     * Public and also settable through setSwipeable. It is read on every touch event, so a change
     * takes effect on the next gesture.
     */
    public boolean swipeable = true;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if(swipeable){
                return super.onInterceptTouchEvent(ev);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(swipeable){
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setSwipeable(boolean swipeable){
        this.swipeable = swipeable;
    }
}
