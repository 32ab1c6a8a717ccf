/*
 * Robolectric tests that exercise the makeup category lists, the effect list and the brush through
 * the real adapters and touch handling. Pictures are compared by their centre pixel against the
 * centre pixel of the asset file the code should load. The category data sits in four parallel
 * arrays. Glide loads the effect pictures off the main thread, so await polls the looper until the
 * expected picture arrives. tearDown clears Glide and the static selection and colour state that
 * the editor keeps between activities.
 */
package jad.face.makeupartist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

import jad.face.makeupartist.MyStickerView.AutofitCusTextView;

/** Through the adapters: the category lists, the effect list and the brush. */
@RunWith(RobolectricTestRunner.class)
public class ListsAndBrushTest {

    /**
     * BUTTONS, LISTS, CLOSES and SHOWN are parallel. Entry i of each belongs to the same category,
     * so all four must keep one order and the same length, 11.
     */
    private static final int[] BUTTONS = {R.id.eye_btn, R.id.Eyebrow_btn, R.id.Eyeliner_btn, R.id.Lips_btn,
            R.id.Blusher_btn, R.id.Earrings_btn, R.id.Hair_btn, R.id.sunglass_btn, R.id.headband_btn, R.id.hat_btn,
            R.id.Eye_lashes_btn};
    private static final int[] LISTS = {R.id.rv_eye_bg_list, R.id.rv_Eyebrow_list, R.id.rv_Eyeliner_bg_list,
            R.id.rv_lips_list, R.id.rv_blush_list, R.id.rev_earing_list, R.id.rv_sticker_list,
            R.id.discount_sticker_list, R.id.offer_sticker_list, R.id.rev_Hat_list, R.id.rev_Eye_Lashes_list};
    private static final int[] CLOSES = {R.id.eye_list_close, R.id.eyebrow_list_close, R.id.eyeliner_list_close,
            R.id.lips_list_close, R.id.love_list_close, R.id.earing_list_close, R.id.rltv_sticker_list_close,
            R.id.discount_sticker_list_close, R.id.offer_sticker_list_close, R.id.Hat_list_close,
            R.id.Eye_Lashes_list_close};
    /** Asset prefixes of the thumbnails each list shows. */
    private static final String[] SHOWN = {"eyes/eye_", "eye_brow/eye_brow_", "eye_liner/eye_liner_",
            "lipstick/lip_stick_", "face_glow_thumb/face_glow_thumb_", "earing/earing_", "hair/hair_",
            "goggles/goggles_", "flower_crown/flower_crown_", "hat/hat_", "eye_lashes/eye_lashes_"};

    /**
     * Set by each test before asset or pixel is called, since both read through it.
     */
    private MakeUpActivity a;

    @After
    public void tearDown() {
        // Glide and the fields cleared below are static, so they would otherwise leak into the
        // next test.
        Glide.tearDown();
        MakeUpActivity.array_lock.clear();
        AppHelper.select_txt = null;
        AppHelper.unlockposition = 0;
        AppHelper.colorcode = 0;
        AppHelper.colorcodeorg = 0;
    }

    @Test
    public void eachCategoryListShowsItsItemsClosesBackAndPlacesTheTappedOne() throws Exception {
        a = TestUtil.editor(300, 200).get();
        View category = a.findViewById(R.id.Sticker_category);
        for (int i = 0; i < BUTTONS.length; i++) {
            // n cycles through 1, 2, 3. For the blusher (i = 4), n = 2, and because file names
            // count from 1 the item shows face_glow_thumb/face_glow_thumb_3.png.
            int n = 1 + i % 3;
            String shown = SHOWN[i] + (n + 1) + ".png";
            // The blusher list shows thumbnails but places the full picture from face_glow/. Every
            // other list places the same file it shows.
            String placed = (i == 4 ? "face_glow/face_glow_" : SHOWN[i]) + (n + 1) + ".png";
            RecyclerView list = a.findViewById(LISTS[i]);
            View panel = (View) list.getParent();

            // The makeup button brings back the category panel each round, because the previous
            // round left a list open.
            TestUtil.click(a.findViewById(R.id.makeup_btn));
            TestUtil.click(a.findViewById(BUTTONS[i]));
            assertEquals(shown, View.VISIBLE, panel.getVisibility());
            assertEquals(shown, View.GONE, category.getVisibility());
            // findViewByPosition returns null for an item that is not laid out, so n must stay
            // within the first visible items.
            assertEquals(shown, asset(shown), centre(((ImageView) list.getLayoutManager().findViewByPosition(n)).getDrawable()));

            TestUtil.click(a.findViewById(CLOSES[i]));
            // Closing a list hides its panel and shows the category panel again.
            assertEquals(shown, View.GONE, panel.getVisibility());
            assertEquals(shown, View.VISIBLE, category.getVisibility());

            // The list is reopened straight from the category panel that the close just showed.
            TestUtil.click(a.findViewById(BUTTONS[i]));
            // The count taken before the tap identifies the new sticker: it must be the single
            // child appended at index count.
            int count = MakeUpActivity.frame_output.getChildCount();
            tapItem(list, n);
            // Placing the sticker is not immediate, so the looper runs for 500 ms before counting.
            TestUtil.idle(500);
            assertEquals(placed, count + 1, MakeUpActivity.frame_output.getChildCount());
            AutofitCusTextView sticker = (AutofitCusTextView) MakeUpActivity.frame_output.getChildAt(count);
            assertEquals(placed, asset(placed), centre(sticker.getbgimg()));
        }
    }

    @Test
    public void effectKLaysItsOverlayEffect20TooAndEffect0Clears() throws Exception {
        a = TestUtil.editor(300, 200).get();
        TestUtil.click(a.findViewById(R.id.effects_btn));
        RecyclerView list = a.findViewById(R.id.rv_effect_list);
        assertEquals(View.VISIBLE, ((View) list.getParent()).getVisibility());
        assertTrue(list.getChildCount() > 1);
        ImageView effect = a.findViewById(R.id.effect_img);

        // A second tap right after the first (well within a double-tap time) is a pick of its own.
        tapItem(list, 1);
        tapItem(list, 2);
        // await returns the last centre it saw, so a timeout surfaces as a plain mismatch in
        // assertEquals.
        int want = asset("org_effect/fillter_2.png");
        assertEquals(want, await(effect, want));

        // Item 20 must be scrolled into view and laid out first, or findViewByPosition in tapItem
        // returns null.
        list.scrollToPosition(20);
        TestUtil.idle(100);
        tapItem(list, 20);
        want = asset("org_effect/fillter_20.png");
        assertEquals(want, await(effect, want));

        list.scrollToPosition(0);
        TestUtil.idle(100);
        tapItem(list, 0);
        // >>> 24 takes the alpha byte. An alpha of 0 at the centre means the overlay was cleared.
        assertEquals(0, centre(effect.getDrawable()) >>> 24);
    }

    @Test
    public void brushPaintsInLinerColourKAndRemoverUndoRedoSizeAndCloseWork() throws Exception {
        a = TestUtil.editor(300, 200).get();
        View frame = MakeUpActivity.frame_output;
        TestUtil.click(a.findViewById(R.id.brush_btn));
        assertEquals(View.VISIBLE, a.findViewById(R.id.Brush_category).getVisibility());
        TestUtil.click(a.findViewById(R.id.calligraphy_btn));
        RecyclerView colours = a.findViewById(R.id.Lips_Color_effect_list);
        assertEquals(View.VISIBLE, a.findViewById(R.id.Lips_Color_layout).getVisibility());
        // Colour item 3 must paint with the color_4o_liner resource.
        colours.getLayoutManager().findViewByPosition(3).performClick();
        int paint = a.getResources().getColor(R.color.color_4o_liner);

        // Strokes go through the photo's layers as a finger's do; the liner is 0.4 x 60 = 24 px wide.
        TestUtil.drag(frame, 40, 40, 160, 40);
        assertEquals(paint, pixel(100, 40));
        // The 24 px stroke reaches 12 px either side of y = 40, so y = 60, 20 px away, stays
        // empty.
        assertEquals(0, pixel(100, 60));
        TestUtil.click(a.findViewById(R.id.undo_btn));
        assertEquals(0, pixel(100, 40));
        TestUtil.click(a.findViewById(R.id.redo_btn));
        assertEquals(paint, pixel(100, 40));

        // The size slider's right end is step 100: full size, 60 px.
        View size = a.findViewById(R.id.seek_view_size);
        // The tap lands at x = width, the right end of the slider.
        TestUtil.tap(size, size.getWidth(), size.getHeight() / 2f);
        TestUtil.drag(frame, 40, 120, 160, 120);
        // A 60 px stroke at y = 120 spans 90..150, so y = 140 is painted; at the old 24 px it
        // would not be.
        assertEquals(paint, pixel(100, 140));

        TestUtil.click(a.findViewById(R.id.makeremover_blush));
        TestUtil.drag(frame, 20, 40, 180, 40);
        // The remover clears the first stroke along y = 40 but leaves the second stroke at y =
        // 120.
        assertEquals(0, pixel(100, 40));
        assertEquals(paint, pixel(100, 120));

        // Out of brush mode the overlay takes the touch: the remover no longer reaches the paint.
        TestUtil.click(a.findViewById(R.id.brush_categary_close));
        // Closing the brush panel shows the overlay that intercepts touches.
        assertEquals(View.VISIBLE, a.findViewById(R.id.disable_drawig_view).getVisibility());
        TestUtil.drag(frame, 20, 120, 180, 120);
        assertEquals(paint, pixel(100, 120));
    }

    /** DOWN and UP at the centre of item n of the list, as a finger taps it. */
    private static void tapItem(RecyclerView list, int n) {
        View item = list.getLayoutManager().findViewByPosition(n);
        // The tap is sent to the list itself, in list coordinates, so it goes through the
        // adapter's own touch handling.
        TestUtil.tap(list, (item.getLeft() + item.getRight()) / 2f, (item.getTop() + item.getBottom()) / 2f);
    }

    private static int centre(Drawable d) {
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // The centre pixel serves as the picture's fingerprint throughout. Two pictures with the
        // same centre count as equal.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private int asset(String path) throws Exception {
        // The asset is decoded the same way the app shows pictures, and the stream is closed even
        // when decoding throws.
        try (InputStream in = a.getAssets().open(path)) {
            return centre(new BitmapDrawable(a.getResources(), BitmapFactory.decodeStream(in)));
        }
    }

    /** Runs the looper until Glide has put a picture with the wanted centre in v (at most 4 s). */
    private static int await(ImageView v, int want) throws InterruptedException {
        int got = 0;
        // At most 200 rounds of 10 ms sleep plus 10 ms of looper time, so Glide's background work
        // and its main-thread callback both get a chance to run.
        for (int i = 0; i < 200 && got != want; i++) {
            Thread.sleep(10);
            TestUtil.idle(10);
            // Until Glide delivers, the view may hold a non-bitmap placeholder or nothing; that
            // reads as 0.
            got = v.getDrawable() instanceof BitmapDrawable ? centre(v.getDrawable()) : 0;
        }
        return got;
    }

    /** The pixel at (x, y) of what drawing_view draws. */
    private int pixel(int x, int y) {
        View v = a.findViewById(R.id.drawing_view);
        // Drawing the view into a fresh bitmap captures every layer it paints, not just one
        // backing bitmap.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(x, y);
    }
}
