// Stand-in for controlwear's virtual joystick JoystickView: a small stand-in written from the project's callers.
package io.github.controlwear.virtual.joystick.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round joystick. A touch reports the angle in degrees counter-clockwise from the right of the
 * centre (0..359, 90 is up) and the distance from the centre as a percent of the radius
 * min(width, height) / 2, at most 100. Letting go reports 0, 0.
 */
public class JoystickView extends View {

    public interface OnMoveListener {
        void onMove(int angle, int strength);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnMoveListener listener;
    /** Knob offset from the centre, in pixels. */
    private float knobX, knobY;

    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMoveListener(OnMoveListener l) {
        listener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                double distance = Math.hypot(dx, dy);
                int angle = (int) Math.round(Math.toDegrees(Math.atan2(-dy, dx)));
                angle = (angle + 360) % 360;
                int strength = (int) Math.min(100, Math.round(100 * distance / radius));
                float scale = distance > radius ? (float) (radius / distance) : 1f;
                knobX = dx * scale;
                knobY = dy * scale;
                if (listener != null) {
                    listener.onMove(angle, strength);
                }
                break;
            case MotionEvent.ACTION_UP:
                knobX = 0;
                knobY = 0;
                if (listener != null) {
                    listener.onMove(0, 0);
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx + knobX, cy + knobY, radius / 3, paint);
    }
}
