/*
 * Lets a floating layout be dragged around its parent by translation. onInterceptTouchEvent and
 * onTouchEvent share start and checkDrag, so the gesture state is the same whether a child or this
 * view got the down. Once the finger passes the touch slop, dragging turns on and moveBy shifts
 * the view by each step, clamped to the parent.
 */
package com.obrinor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Floating layout that follows the finger within its parent's bounds. A tap without movement still
 * reaches the children (or clicks this view); the touch is only taken once it moved past the slop.
 */
public class DragFloatView extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev);
                break;
        }
        // Children keep the gesture until dragging starts; from then on it is taken from them and
        // they receive a cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev);
                if (dragging) {
                    moveBy(parentX(ev) - lastX, parentY(ev) - lastY);
                    lastX = parentX(ev);
                    lastY = parentY(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A release that never passed the slop counts as a click on this view.
                    performClick();
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming here.
        return true;
    }

    // Touch position in the parent's coordinates, which do not move with this view.
    private float parentX(MotionEvent ev) {
        return getX() + ev.getX();
    }

    private float parentY(MotionEvent ev) {
        return getY() + ev.getY();
    }

    private void start(MotionEvent ev) {
        downX = lastX = parentX(ev);
        downY = lastY = parentY(ev);
        dragging = false;
    }

    private void checkDrag(MotionEvent ev) {
        // Distance from the down point: with slop 24, a move of 15 by 20 gives 25, which starts
        // the drag.
        if (!dragging && Math.hypot(parentX(ev) - downX, parentY(ev) - downY) > touchSlop) {
            dragging = true;
            // Restarting from here keeps the view from jumping by the distance covered inside the
            // slop.
            lastX = parentX(ev);
            lastY = parentY(ev);
        }
    }

    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        // The range keeps the view inside the parent: left 100 and right 200 in a parent 500 wide
        // allow a translation from -100 to 300.
        setTranslationX(clamp(getTranslationX() + dx, -getLeft(), parent.getWidth() - getRight()));
        setTranslationY(clamp(getTranslationY() + dy, -getTop(), parent.getHeight() - getBottom()));
    }

    private static float clamp(float value, float min, float max) {
        // If min exceeds max, as for a view wider than its parent, min wins.
        return Math.max(min, Math.min(max, value));
    }
}
