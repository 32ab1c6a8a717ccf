package jad.face.makeupartist;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Rows of Setlock_list: one icon per sticker, the selected sticker's row (stickertext equal to
 * AppHelper.select_txt) on a coloured frame.
 */
public class LockListAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<LockListClass> list;

    public LockListAdapter(Activity activity, ArrayList<LockListClass> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The row shows a copy of the icon: the sticker draws the same drawable, and an ImageView
     * would otherwise take over its bounds and callback. The icon is null when its asset failed
     * to open.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LockListClass item = list.get(position);
        ImageView img = new ImageView(activity);
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        img.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        img.setPadding(size / 12, size / 12, size / 12, size / 12);
        Drawable icon = item.icon;
        if (icon != null) {
            img.setImageDrawable(icon.getConstantState().newDrawable(activity.getResources()));
        }
        if (item.stickertext.equals(AppHelper.select_txt)) {
            img.setBackgroundColor(Color.parseColor("#FF4081"));
        }
        return img;
    }
}
