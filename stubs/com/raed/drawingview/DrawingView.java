// Stand-in for raed's DrawingView: a small stand-in written from the project's callers.
package com.raed.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raed.drawingview.brushes.BrushSettings;

import java.util.ArrayList;

/**
 * Paints finger strokes on its own transparent layer with the brush of {@link #getBrushSettings()}.
 * Brush 4 erases; the others paint. Undo and redo work on whole strokes made while undo is
 * enabled; a stroke made while it is disabled goes into the base layer for good.
 */
public class DrawingView extends View {

    /** Stroke width in pixels at brush size 1. */
    private static final float MAX_WIDTH = 60f;

    private static class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    private final BrushSettings brushSettings = new BrushSettings();
    private final ArrayList<Stroke> undoStack = new ArrayList<>();
    private final ArrayList<Stroke> redoStack = new ArrayList<>();
    private boolean undoEnabled;
    private Bitmap base;
    private Bitmap layer;
    private Stroke current;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrushSettings getBrushSettings() {
        return brushSettings;
    }

    public void setUndoAndRedoEnable(boolean enable) {
        undoEnabled = enable;
    }

    public void undo() {
        if (!undoStack.isEmpty()) {
            redoStack.add(undoStack.remove(undoStack.size() - 1));
            rebuild();
        }
    }

    public void redo() {
        if (!redoStack.isEmpty()) {
            Stroke stroke = redoStack.remove(redoStack.size() - 1);
            undoStack.add(stroke);
            new Canvas(layer).drawPath(stroke.path, stroke.paint);
            invalidate();
        }
    }

    public boolean isUndoStackEmpty() {
        return undoStack.isEmpty();
    }

    public boolean isRedoStackEmpty() {
        return redoStack.isEmpty();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = base;
        base = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (old != null) {
            new Canvas(base).drawBitmap(old, 0, 0, null);
        }
        layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        rebuild();
    }

    /** Redraws the layer from the base and the strokes that can be undone. */
    private void rebuild() {
        layer.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(layer);
        canvas.drawBitmap(base, 0, 0, null);
        for (Stroke stroke : undoStack) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        invalidate();
    }

    private boolean erasing() {
        return current.paint.getXfermode() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layer == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // In this stub every brush except 4 paints the same plain round stroke, while the
                // library draws its pencil, calligraphy, airbrush and marker brushes each in its
                // own style.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(brushSettings.getSelectedBrushSize() * MAX_WIDTH);
                paint.setColor(brushSettings.getColor());
                if (brushSettings.getSelectedBrush() == 4) {
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                }
                current = new Stroke(new Path(), paint);
                current.path.moveTo(x, y);
                current.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                current.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                current.path.lineTo(x, y);
                new Canvas(layer).drawPath(current.path, current.paint);
                if (undoEnabled) {
                    undoStack.add(current);
                    redoStack.clear();
                } else {
                    new Canvas(base).drawPath(current.path, current.paint);
                }
                current = null;
                break;
            default:
                return false;
        }
        // An eraser stroke clears the layer as it goes; a paint stroke is drawn over it in onDraw.
        if (current != null && erasing()) {
            new Canvas(layer).drawPath(current.path, current.paint);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
        if (current != null && !erasing()) {
            canvas.drawPath(current.path, current.paint);
        }
    }
}
