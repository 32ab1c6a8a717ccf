package jad.face.makeupartist.adapter;

import android.content.Context;

/** Thumbnails of the blusher list (face_glow_thumb/). */
public class blush_Adapter extends StickerListAdapter {

    public blush_Adapter(Context context, String[] paths) {
        super(context, paths);
    }
}
