package jad.face.makeupartist.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;

/** The effect thumbnails, given as file:///android_asset/... URIs and loaded with Glide. */
public class EeffectsListAdapter extends StickerListAdapter {

    public EeffectsListAdapter(Context context, String[] uris) {
        super(context, uris);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(context).load(paths[position]).into(holder.image);
    }
}
