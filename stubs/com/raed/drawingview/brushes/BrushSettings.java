// Stand-in for raed's DrawingView BrushSettings: a small stand-in written from the project's callers.
package com.raed.drawingview.brushes;

import android.graphics.Color;

/** The brush of a DrawingView: brush number (4 erases), size 0..1 of the maximum width, colour. */
public class BrushSettings {

    private int selectedBrush;
    private float selectedBrushSize = 0.5f;
    private int color = Color.BLACK;

    public int getSelectedBrush() {
        return selectedBrush;
    }

    public void setSelectedBrush(int brush) {
        selectedBrush = brush;
    }

    public float getSelectedBrushSize() {
        return selectedBrushSize;
    }

    public void setSelectedBrushSize(float size) {
        selectedBrushSize = size;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
