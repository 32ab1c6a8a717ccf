package jad.face.makeupartist.MyStickerView;

import android.content.Context;

public class HelperImgFunctions {

    /**
     * Converts density-independent pixels to pixels for the screen of the context, rounded.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
