// Stand-in for ithot's SeekView: a small stand-in written from the project's callers.
package org.ithot.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.ithot.android.view.listener.SVRangeMapCallback;

/**
 * A horizontal slider. Touching or dragging at x moves the thumb to x / width (kept in 0..1) and
 * reports the callback's value there to its step(int).
 */
public class SeekView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SVRangeMapCallback callback;
    /** Thumb position as a fraction 0..1 of the width. */
    private float position;

    public SeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Places the thumb at progress within min..max. */
    public void init(int progress, int min, int max) {
        position = (progress - min) / (float) (max - min);
        invalidate();
    }

    public void setSVCallback(SVRangeMapCallback svCallback) {
        callback = svCallback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP;
        }
        position = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        if (callback != null) {
            callback.step(callback.map(position));
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(4);
        canvas.drawLine(0, cy, getWidth(), cy, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(position * getWidth(), cy, Math.min(cy, 20), paint);
    }
}
