/*
 * Gives every row a strip of space below it and draws into that space under the rows.
 * getItemOffsets reserves the strip, and onDraw, which runs before the rows are drawn, fills the
 * whole list with the background colour and then paints a line in each reserved strip.
 */
package com.eltefen.mobolearner.englishdictionary.activity.home;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Paints the list's background colour behind the rows and a divider line in the divider colour
 * below every row but the last. Both are colour resource ids.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Height in pixels of both the reserved gap and the painted line, so the two always line up.
     */
    private static final int DIVIDER_HEIGHT = 2;
    private final int dividerColorRes;
    private final int backgroundColorRes;
    /**
     * One Paint is reused for every draw, and its colour is set again before each use.
     */
    private final Paint paint = new Paint();

    public ListDividerDecoration(int dividerColorRes, int backgroundColorRes) {
        this.dividerColorRes = dividerColorRes;
        this.backgroundColorRes = backgroundColorRes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, DIVIDER_HEIGHT);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        paint.setColor(ContextCompat.getColor(parent.getContext(), backgroundColorRes));
        canvas.drawRect(0, 0, parent.getWidth(), parent.getHeight(), paint);
        paint.setColor(ContextCompat.getColor(parent.getContext(), dividerColorRes));
        // The loop stops one short of the attached child count, so the last visible child gets no
        // line even when more items follow off screen. With zero or one child the loop does not
        // run.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + DIVIDER_HEIGHT, paint);
        }
    }
}
