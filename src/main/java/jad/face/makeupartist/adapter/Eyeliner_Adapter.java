package jad.face.makeupartist.adapter;

import android.content.Context;

/** Thumbnails of the eyeliner list (eye_liner/). */
public class Eyeliner_Adapter extends StickerListAdapter {

    public Eyeliner_Adapter(Context context, String[] paths) {
        super(context, paths);
    }
}
