package jad.face.makeupartist.adapter;

import android.content.Context;

/** Thumbnails of the earrings list (earing/). */
public class Earing_Adapter extends StickerListAdapter {

    public Earing_Adapter(Context context, String[] paths) {
        super(context, paths);
    }
}
