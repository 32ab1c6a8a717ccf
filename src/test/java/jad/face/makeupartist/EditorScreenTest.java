/*
 * Robolectric tests that build the makeup editor on a two-colour test photo through TestUtil,
 * drive it with taps, touches, drags and key events, and then check the shown bitmap, view scale
 * and margins, panel visibility and activity state. TestUtil.editor(w, h) returns a controller
 * whose activity is the editor on a w x h photo. The pixel checks rely on the photo's left side
 * being pure red. The editor keeps its cropped photo in the static AppHelper.cropimg, so it is
 * cleared after each test.
 */
package jad.face.makeupartist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorScreenTest {

    @After
    public void tearDown() {
        // The field is static, so without this one test's photo would carry over into the next.
        AppHelper.cropimg = null;
    }

    /** Touches a slider at fraction f of its width. */
    private static void slide(View seek, float f) {
        // The tap lands at fraction f across the slider, halfway down; on a 400 px slider, f =
        // 0.75 taps x = 300. That picks the step three quarters of the way along the range.
        TestUtil.tap(seek, f * seek.getWidth(), seek.getHeight() / 2f);
    }

    /** The colour at (x, y) of the photo the screen shows. */
    private static int shown(int x, int y) {
        // Reads the static image view the editor fills. The cast fails if the view holds anything
        // but a BitmapDrawable.
        return ((BitmapDrawable) MakeUpActivity.custmocardimg.getDrawable()).getBitmap().getPixel(x, y);
    }

    private static void assertRgb(int r, int g, int b, int c) {
        // The message is built up front so that a failure prints both the wanted and the actual
        // triple.
        String m = "expected " + r + "," + g + "," + b + " got " + Color.red(c) + "," + Color.green(c)
                + "," + Color.blue(c);
        // Each channel may differ by up to 2, which absorbs rounding in the colour filters;
        // 189..193 passes for 191.
        assertTrue(m, Math.abs(Color.red(c) - r) <= 2 && Math.abs(Color.green(c) - g) <= 2
                && Math.abs(Color.blue(c) - b) <= 2);
    }

    private static boolean shows(ImageView v, int res) {
        // The view's bitmap and the freshly loaded resource are separate objects, so sameAs
        // compares their pixels rather than their identity.
        Bitmap want = ((BitmapDrawable) v.getContext().getDrawable(res)).getBitmap();
        return ((BitmapDrawable) v.getDrawable()).getBitmap().sameAs(want);
    }

    @Test
    public void eachSliderFiltersThePhotoAsOpenedNotThePreviousResult() throws Exception {
        MakeUpActivity a = TestUtil.editor(200, 100).get();
        TestUtil.click(a.findViewById(R.id.whitening_btn));
        slide(a.findViewById(R.id.seek_view_brightness), 0.75f);
        // Three quarters along the brightness slider turns the pure red pixel at (10, 50) into
        // 255, 50, 50.
        assertRgb(255, 50, 50, shown(10, 50));

        // Contrast step -50: scale 0.5 about mid-grey. Red of the original: 191, 64, 64
        // (on the brightened red it would be 191, 89, 89).
        TestUtil.click(a.findViewById(R.id.smoothning_btn));
        slide(a.findViewById(R.id.seek_view_contras), 0f);
        assertRgb(191, 64, 64, shown(10, 50));

        // Saturation step -50: level 0.5. Red of the original: 167, 39, 39.
        TestUtil.click(a.findViewById(R.id.contrast_btn));
        slide(a.findViewById(R.id.seek_view_saturation), 0f);
        assertRgb(167, 39, 39, shown(10, 50));
        // The right side of the photo at (190, 50) must also be filtered from the original; it
        // ends at 10, 10, 138.
        assertRgb(10, 10, 138, shown(190, 50));
    }

    @Test
    public void zoomScalesShiftsAndResets() throws Exception {
        MakeUpActivity a = TestUtil.editor(200, 100).get();
        // The zoom icon must first open the zoom panel that holds the three sliders.
        TestUtil.click(a.zoom_img);
        assertEquals(View.VISIBLE, a.zoom_rel.getVisibility());

        slide(a.seek_view_Zoom, 0.5f); // step 15
        // Step 15 scales the frame by 2.5 on both axes.
        assertEquals(2.5f, a.mainrel.getScaleX(), 0.001f);
        assertEquals(2.5f, a.mainrel.getScaleY(), 0.001f);

        // Quarter steps of -w..w and -h..h: +-w/2 and +-h/2.
        int w = a.width / 2;
        int h = a.height / 2;
        slide(a.seek_view_scroll_horizontal, 0.75f);
        slide(a.seek_view_scroll_vertical, 0.25f);
        // Horizontal at 0.75 sets the right margin to -w, and vertical at 0.25 sets the top margin
        // to -h; the other two stay at 0.
        assertMargins(a, 0, -h, -w, 0);
        slide(a.seek_view_scroll_horizontal, 0.25f);
        // Moving horizontal to 0.25 moves the offset from the right margin to the left one, and
        // leaves the top margin as it was.
        assertMargins(a, -w, -h, 0, 0);
        slide(a.seek_view_scroll_vertical, 0.75f);
        assertMargins(a, -w, 0, 0, -h);

        TestUtil.click(a.findViewById(R.id.zoom_layout));
        assertEquals(1f, a.mainrel.getScaleX(), 0f);
        assertEquals(1f, a.mainrel.getScaleY(), 0f);
        // Tapping the zoom layout undoes both the scale and the shifts in one step.
        assertMargins(a, 0, 0, 0, 0);
    }

    private static void assertMargins(MakeUpActivity a, int l, int t, int r, int b) {
        // The cast assumes the frame's parent is a RelativeLayout. Otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) a.mainrel.getLayoutParams();
        assertEquals("left", l, lp.leftMargin);
        assertEquals("top", t, lp.topMargin);
        assertEquals("right", r, lp.rightMargin);
        assertEquals("bottom", b, lp.bottomMargin);
    }

    @Test
    public void holdingTheEyeShowsTheOriginalPhoto() throws Exception {
        MakeUpActivity a = TestUtil.editor(200, 100).get();
        TestUtil.click(a.findViewById(R.id.whitening_btn));
        // Full brightness makes the edited photo differ clearly from the original.
        slide(a.findViewById(R.id.seek_view_brightness), 1f);

        TestUtil.touch(a.org_eye, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(View.VISIBLE, a.org_img.getVisibility());
        Bitmap org = ((BitmapDrawable) a.org_img.getDrawable()).getBitmap();
        // Even at full brightness, the view behind the eye still holds the unedited red.
        assertEquals(Color.RED, org.getPixel(10, 50));
        TestUtil.touch(a.org_eye, MotionEvent.ACTION_UP, 5, 5);
        // Lifting the finger hides the original again, so it shows only while the eye is held.
        assertEquals(View.GONE, a.org_img.getVisibility());
    }

    @Test
    public void draggingTheFrameByItsRimMovesItByTheFingersTravel() throws Exception {
        // The controller is not needed here; the frame is reached through the static field.
        TestUtil.editor(200, 100);
        View frame = MakeUpActivity.Mainrellayout;
        int left = frame.getLeft();
        int top = frame.getTop();

        // The touch starts 2 px inside the frame's corner and moves by (30, 40), so the frame
        // moves by exactly that much.
        TestUtil.drag(frame, 2, 2, 32, 42);
        assertEquals(left + 30, frame.getLeft());
        assertEquals(top + 40, frame.getTop());

        // A second drag starts from where the frame now is: no jump on the touch.
        TestUtil.drag(frame, 2, 2, 12, 7);
        // The second drag travels (10, 5), which adds to the first: 30 + 10 = 40 and 40 + 5 = 45.
        assertEquals(left + 40, frame.getLeft());
        assertEquals(top + 45, frame.getTop());
    }

    @Test
    public void bottomBarButtonOpensItsPanelAndClosesTheOthers() throws Exception {
        MakeUpActivity a = TestUtil.editor(200, 100).get();
        TestUtil.click(a.brush_btn);
        assertEquals(View.VISIBLE, a.Brush_category.getVisibility());
        // The open panel's button switches to its highlighted image.
        assertTrue(shows(a.brush_img, R.drawable.brush_h));

        TestUtil.click(a.effects_btn);
        assertEquals(View.VISIBLE, a.effectlayout.getVisibility());
        assertEquals(View.GONE, a.Brush_category.getVisibility());
        assertTrue(shows(a.effects_img, R.drawable.effects_h));
        // Opening another panel puts the brush icon back to its plain image, and the next line
        // checks that it is no longer the highlighted one.
        assertTrue(shows(a.brush_img, R.drawable.brush));
        assertFalse(shows(a.brush_img, R.drawable.brush_h));
    }

    @Test
    public void backFinishesTheEditor() throws Exception {
        MakeUpActivity a = TestUtil.editor(200, 100).get();
        // Both the down and the up event are sent. idle then runs the posted work before the
        // activity's state is checked.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestUtil.idle(100);
        assertTrue(a.isFinishing());
        // Back only finishes the editor; it starts no other screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
