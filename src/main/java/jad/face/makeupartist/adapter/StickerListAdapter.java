package jad.face.makeupartist.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows each asset path (e.g. "eyes/eye_1.png") as a thumbnail. Taps are not handled here: the
 * activity attaches a RecyclerItemClickListener to the list.
 */
public class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.Holder> {

    final Context context;
    final String[] paths;

    public StickerListAdapter(Context context, String[] paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(context, 64);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            InputStream in = context.getAssets().open(paths[position]);
            holder.image.setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return paths.length;
    }

    /** A square ImageView of the given size in dp with a 4dp margin; shared by all list adapters. */
    static class Holder extends RecyclerView.ViewHolder {

        final ImageView image;

        Holder(Context context, int sizeDp) {
            super(new ImageView(context));
            image = (ImageView) itemView;
            float density = context.getResources().getDisplayMetrics().density;
            int size = (int) (sizeDp * density);
            int margin = (int) (4 * density);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            image.setLayoutParams(lp);
        }
    }
}
