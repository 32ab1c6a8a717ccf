package jad.face.makeupartist.MyStickerView;

import android.content.Context;
import android.view.View;

/**
 * The other sticker type MakeUpActivity checks for. Nothing creates one, so it only keeps its
 * border flag.
 */
public class MainStickerView extends View {

    public interface TouchEventListener {
        void onDelete();

        void onEdit(View v, String text);

        void onTouchDown(View v);

        void onTouchUp(View v);

        void onDoubleTap();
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
