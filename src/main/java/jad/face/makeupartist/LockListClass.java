package jad.face.makeupartist;

import android.graphics.drawable.Drawable;

/**
 * One sticker entry: its label and the unmodified source picture.
 */
public class LockListClass {
    public String stickertext;
    public Drawable icon;
}
