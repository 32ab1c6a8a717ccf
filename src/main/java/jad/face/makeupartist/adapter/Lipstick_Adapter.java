package jad.face.makeupartist.adapter;

import android.content.Context;

/** Thumbnails of the lips list (lipstick/). */
public class Lipstick_Adapter extends StickerListAdapter {

    public Lipstick_Adapter(Context context, String[] paths) {
        super(context, paths);
    }
}
