package jad.face.makeupartist.adapter;

import android.content.Context;

/** Thumbnails of the eyebrow list (eye_brow/). */
public class Eyebrow_Adapter extends StickerListAdapter {

    public Eyebrow_Adapter(Context context, String[] paths) {
        super(context, paths);
    }
}
