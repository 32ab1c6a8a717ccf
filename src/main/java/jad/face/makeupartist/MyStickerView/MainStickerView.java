package jad.face.makeupartist.MyStickerView;

import android.content.Context;
import android.view.View;

/**
 * The other sticker type MakeUpActivity checks for. Nothing creates one, so it only keeps its
 * border flag.
 */
public class MainStickerView extends View {

    /** Its listener type; nothing calls it, so it declares nothing of its own. */
    public interface TouchEventListener {
    }

    private boolean borderVisible;

    public MainStickerView(Context context) {
        super(context);
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
    }

    public boolean getBorderVisbilty() {
        return borderVisible;
    }
}
