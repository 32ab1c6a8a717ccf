package jad.face.makeupartist.adapter;

import android.content.Context;

/** Thumbnails of the hat list (hat/). */
public class Hat_Adapter extends StickerListAdapter {

    public Hat_Adapter(Context context, String[] paths) {
        super(context, paths);
    }
}
