// Stand-in for ithot's SeekView SVRangeMapCallback: a small stand-in written from the project's callers.
package org.ithot.android.view.listener;

/** Maps a SeekView position to a whole value in min..max and receives it in {@link #step(int)}. */
public abstract class SVRangeMapCallback {

    private final int min;
    private final int max;

    public SVRangeMapCallback(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public abstract void step(int value);

    /** The value at a fraction 0..1 of the slider: Math.round(min + fraction * (max - min)). */
    public int map(float fraction) {
        return Math.round(min + fraction * (max - min));
    }
}
