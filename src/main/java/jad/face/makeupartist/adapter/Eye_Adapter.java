package jad.face.makeupartist.adapter;

import android.content.Context;

/** Thumbnails of the eye list (eyes/). */
public class Eye_Adapter extends StickerListAdapter {

    public Eye_Adapter(Context context, String[] paths) {
        super(context, paths);
    }
}
