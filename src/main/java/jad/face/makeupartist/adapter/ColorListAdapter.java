/*
 * Fills a RecyclerView with colour swatches that reuse StickerListAdapter.Holder, coloured through
 * the background with no image. The shown and painted arrays are read at the same index, so
 * painted must be at least as long as shown. After a tap sets both AppHelper colour fields,
 * MakeUpActivity.setcolor applies the new colour.
 */
package jad.face.makeupartist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import jad.face.makeupartist.AppHelper;
import jad.face.makeupartist.MakeUpActivity;

/**
 * One swatch per colour of {@code shown}; tapping swatch k makes painted[k] the brush colour.
 */
public class ColorListAdapter extends RecyclerView.Adapter<StickerListAdapter.Holder> {

    final Context context;
    final int[] shown;
    final int[] painted;

    public ColorListAdapter(Context context, int[] shown, int[] painted) {
        this.context = context;
        this.shown = shown;
        this.painted = painted;
    }

    @Override
    public StickerListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The swatches are 40dp, smaller than the 64dp sticker thumbnails.
        return new StickerListAdapter.Holder(context, 40);
    }

    @Override
    public void onBindViewHolder(StickerListAdapter.Holder holder, final int position) {
        holder.image.setBackgroundColor(shown[position]);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.colorcode = painted[position];
                AppHelper.colorcodeorg = painted[position];
                // setcolor runs only after both fields are set, so it sees the new colour.
                MakeUpActivity.setcolor();
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.length;
    }
}
