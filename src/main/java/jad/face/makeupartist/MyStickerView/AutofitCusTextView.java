/*
 * A sticker view made of four children stacked in a FrameLayout. setTextInfo edits the existing
 * layout params, so it must run after the view is added. A touch down selects the sticker: it
 * writes AppHelper.select_txt and unlockposition, then refreshes the Setlock_list adapter so the
 * matching row is highlighted. Moves drag the sticker, the delete control hands cleanup to
 * MakeUpActivity.deleteItem, and the flip control hands off to MakeUpActivity.updateopendialog.
 * The listener must be set before the first touch or delete, since it is called directly.
 */
package jad.face.makeupartist.MyStickerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import jad.face.makeupartist.AppHelper;
import jad.face.makeupartist.MakeUpActivity;
import jad.face.makeupartist.R;

/**
 * A sticker on the photo: a picture filling the view with a text label over it. The label is the
 * sticker's key in MakeUpActivity.array_lock. When selected, a border and two controls show:
 * delete (tag "delete", top-left) and flip (tag "flip", top-right).
 */
public class AutofitCusTextView extends FrameLayout {

    /**
     * onDelete is called only after this view has left its parent and MakeUpActivity has updated
     * its list.
     */
    public interface TouchEventListener {
        void onDelete();

        void onEdit(View v, String text);

        void onTouchDown(View v);

        void onTouchUp(View v);

        void onDoubleTap();
    }

    private final ImageView image;
    private final TextView label;
    private final ImageView deleteControl;
    private final ImageView flipControl;
    /**
     * A 1dp white stroke, used as the view's background only while the sticker is selected.
     */
    private final GradientDrawable border;
    private boolean borderVisible;
    private TouchEventListener listener;

    /**
     * Raw finger position and view position at ACTION_DOWN, for dragging.
     */
    private float downRawX, downRawY, downX, downY;

    public AutofitCusTextView(Context context) {
        super(context);
        image = new ImageView(context);
        // Added first, so the picture draws beneath the label and the controls, because
        // FrameLayout draws children in the order they were added.
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        border = new GradientDrawable();
        border.setStroke(HelperImgFunctions.dpToPx(context, 1), Color.WHITE);

        // Both controls are 24dp squares, pinned by gravity to the top-left and top-right corners.
        int size = HelperImgFunctions.dpToPx(context, 24);
        deleteControl = new ImageView(context);
        deleteControl.setImageResource(R.drawable.sticker_delete);
        deleteControl.setTag("delete");
        addView(deleteControl, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        deleteControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is removed from its parent first. Then MakeUpActivity drops the entry
                // keyed by this label, which getText still returns after removal.
                Activity activity = (Activity) getContext();
                ((ViewGroup) getParent()).removeView(AutofitCusTextView.this);
                MakeUpActivity.deleteItem(getText(), activity);
                // deleteItem names the last sticker in select_txt; show it as selected too.
                MakeUpActivity.setlockclick(AppHelper.select_txt);
                listener.onDelete();
            }
        });

        flipControl = new ImageView(context);
        flipControl.setImageResource(R.drawable.sticker_flip);
        flipControl.setTag("flip");
        addView(flipControl, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        flipControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flip itself is left to MakeUpActivity with the host Activity. This view does
                // not change its own picture here.
                MakeUpActivity.updateopendialog((Activity) getContext());
            }
        });

        // The sticker starts deselected: no border, and both controls hidden.
        setBorderVisibility(false);
    }

    public void setOnTouchCallbackListener(TouchEventListener listener) {
        this.listener = listener;
    }

    /**
     * Sizes, places and labels the sticker (it must already be in its parent). With
     * AppHelper.img_bg 0 the picture is AppHelper.dra, kept here because the caller clears it.
     */
    public void setTextInfo(TextStickerDetail dt) {
        // Width and height go through the layout params, while position and rotation are set as
        // view properties.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = dt.getWIDTH();
        lp.height = dt.getHEIGHT();
        setLayoutParams(lp);
        setX(dt.getPOS_X());
        setY(dt.getPOS_Y());
        setRotation(dt.getROTATION());

        // For any other img_bg value, the current picture is left unchanged.
        if (AppHelper.img_bg == 0) {
            setbgimg(AppHelper.dra);
        }

        label.setText(dt.getTEXT());
        label.setTextColor(dt.getTEXT_COLOR());
        // TEXT_ALPHA is a percentage: 50 becomes alpha 0.5f, and 100 is fully opaque.
        label.setAlpha(dt.getTEXT_ALPHA() / 100f);
        // The shadow has no offset, only a radius of SHADOW_PROG pixels, so it spreads evenly
        // around the letters.
        label.setShadowLayer(dt.getSHADOW_PROG(), 0, 0, dt.getSHADOW_COLOR());
        // FONT_NAME is an asset path, and Typeface.createFromAsset throws if no such asset exists.
        label.setTypeface(Typeface.createFromAsset(getContext().getAssets(), dt.getFONT_NAME()));
    }

    public Drawable getbgimg() {
        return image.getDrawable();
    }

    public void setbgimg(Drawable drawable) {
        image.setImageDrawable(drawable);
    }

    public String getText() {
        return label.getText().toString();
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
    }

    public void setTextShadowColor(int color) {
        // This keeps the current radius and changes only the colour; setTextShadowProg does the
        // reverse.
        label.setShadowLayer(label.getShadowRadius(), 0, 0, color);
    }

    public void setTextShadowProg(int prog) {
        label.setShadowLayer(prog, 0, 0, label.getShadowColor());
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        // The border replaces the whole view background, so a selected sticker shows no other
        // background.
        setBackground(visible ? border : null);
        deleteControl.setVisibility(visible ? VISIBLE : GONE);
        flipControl.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Down clears the other borders through the listener, then selects this sticker and
     * highlights its row in Setlock_list. Move drags the sticker by the finger's travel.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onTouchDown(this);
                setBorderVisibility(true);
                // Raising the sticker above its siblings lets later touches where stickers overlap
                // reach this one.
                bringToFront();
                AppHelper.select_txt = getText();
                // The loop runs to the end, so with duplicate labels the last match wins. If
                // nothing matches, unlockposition keeps its old value.
                for (int i = 0; i < MakeUpActivity.array_lock.size(); i++) {
                    if (MakeUpActivity.array_lock.get(i).stickertext.equals(getText())) {
                        AppHelper.unlockposition = i;
                    }
                }
                AdapterView<?> list = ((Activity) getContext()).findViewById(R.id.Setlock_list);
                ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
                // Raw coordinates are relative to the screen, so the drag offset does not shift as
                // the view itself moves under the finger.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at raw x 300 with the view at x 100, then a move to raw x 340,
                // puts the view at x 140.
                setX(downX + event.getRawX() - downRawX);
                setY(downY + event.getRawY() - downRawY);
                break;
            case MotionEvent.ACTION_UP:
                listener.onTouchUp(this);
                break;
        }
        // Returning true for every event keeps the whole gesture with this view, so it receives
        // the moves and the up that follow the down.
        return true;
    }
}
