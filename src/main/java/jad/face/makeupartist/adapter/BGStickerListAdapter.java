package jad.face.makeupartist.adapter;

import android.content.Context;

/** Thumbnails of the goggles built by sticker_bg() (goggles/). */
public class BGStickerListAdapter extends StickerListAdapter {

    public BGStickerListAdapter(Context context, String[] paths) {
        super(context, paths);
    }
}
