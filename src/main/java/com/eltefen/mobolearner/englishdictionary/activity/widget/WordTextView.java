/*
 * Remembers where each touch went down and, when a click or long press fires, turns that point
 * into the letters around it. onTouchEvent only records the coordinates before passing the event
 * on, so the listeners set here read the position of the touch that caused them.
 */
package com.eltefen.mobolearner.englishdictionary.activity.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView that reports the word under the last touch: a tap to its OnWordClickListener, a long
 * press to its OnWordLongClickListener. A word is the run of letters around the touched character.
 */
public class WordTextView extends TextView {

    public interface OnWordClickListener {
        void onWordClick(String word);
    }

    public interface OnWordLongClickListener {
        void onWordLongClick(String word);
    }

    private float touchX;
    private float touchY;

    public WordTextView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down position is kept, so the word is taken where the finger first landed, not
        // where it lifted.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    public void setOnWordClickListener(final OnWordClickListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWordClick(getTouchedWord());
            }
        });
    }

    public void setOnWordLongClickListener(final OnWordLongClickListener listener) {
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onWordLongClick(getTouchedWord());
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    private String getTouchedWord() {
        CharSequence text = getText();
        // Clamps the character offset to 0..length-1. For example, a touch past the end of "cat"
        // gives offset 3, which is clamped to 2, the 't'.
        int start = Math.max(0, Math.min(getOffsetForPosition(touchX, touchY), text.length() - 1));
        if (text.length() == 0 || !Character.isLetter(text.charAt(start))) {
            return "";
        }
        int end = start;
        // For "a big cat" touched at offset 4, start walks back to 2 and end walks forward to 5,
        // giving "big".
        while (start > 0 && Character.isLetter(text.charAt(start - 1))) {
            start--;
        }
        while (end < text.length() && Character.isLetter(text.charAt(end))) {
            end++;
        }
        return text.subSequence(start, end).toString();
    }
}
