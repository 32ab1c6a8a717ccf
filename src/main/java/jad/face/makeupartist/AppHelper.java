package jad.face.makeupartist;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * State shared between the screens and the sticker views.
 */
public class AppHelper {

    /** The photo being edited; MainActivity fills it, the adjustment sliders replace it. */
    public static Bitmap cropimg;
    /** Brush colour chosen in the colour list, and the colour actually painted. */
    public static int colorcode, colorcodeorg;
    /** Picture handed to or taken from the selected sticker. */
    public static Drawable dra;
    /** Label of the selected sticker, or "noselect". */
    public static String select_txt;
    /** Index in MakeUpActivity.array_lock of the selected sticker. */
    public static int unlockposition;
    public static int img_bg;
    /** Frame ratio: 916 (9:16), 11 (1:1) or 34 (3:4). */
    public static int ratio;
    /** Size of the photo frame after the last focus change. */
    public static int width_val, height_val;
    /** Path of the last saved picture, shown by PreviewActivity. */
    public static String imgpath;
}
