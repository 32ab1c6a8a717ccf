package jad.face.makeupartist.adapter;

import android.content.Context;

/** Thumbnails of the eye lashes list (eye_lashes/). */
public class Eye_lahses_Adapter extends StickerListAdapter {

    public Eye_lahses_Adapter(Context context, String[] paths) {
        super(context, paths);
    }
}
