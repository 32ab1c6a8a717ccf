/*
 * Robolectric tests for stickers on a 300 x 300 photo, added from the hat list and shown as
 * AutofitCusTextView children of the static frame_output. Each sticker has a matching entry in the
 * static array_lock, which holds its text and the icon that tilt and opacity are rebuilt from, and
 * a matching row in Setlock_list. Selecting a sticker through the frame, a row or a delete updates
 * AppHelper.select_txt and unlockposition. The x-angle, y-angle and opacity sliders then act on
 * that selected sticker. The frame holds 5 children before any sticker is added, so counts below
 * are 5 plus the number of stickers.
 */
package jad.face.makeupartist;

import static jad.face.makeupartist.MakeUpActivity.array_lock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import io.github.controlwear.virtual.joystick.android.JoystickView;
import jad.face.makeupartist.MyStickerView.AutofitCusTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stickers on a 300x300 photo: add, select, move, tilt, fade, flip, delete. */
@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    private MakeUpActivity act;
    private ViewGroup frame;
    /**
     * The three sliders act on whichever sticker is currently selected.
     */
    private SeekBar xangle, yangle, opacity;

    @Before
    public void setUp() throws Exception {
        act = TestUtil.editor(300, 300).get();
        frame = MakeUpActivity.frame_output;
        xangle = act.findViewById(R.id.seekbar_xangle);
        yangle = act.findViewById(R.id.seekbar_yangle);
        opacity = act.findViewById(R.id.seekbar_opacity);
    }

    @After
    public void tearDown() {
        array_lock.clear();
        AppHelper.select_txt = null;
        AppHelper.unlockposition = 0;
        // These fields are static, so they would otherwise carry the last test's stickers and
        // selection into the next one.
        AppHelper.dra = null;
    }

    /** Adds hat item n as a user does: makeup, hat, a tap on the item. Returns the new sticker. */
    private AutofitCusTextView add(int n) {
        TestUtil.click(act.findViewById(R.id.makeup_btn));
        TestUtil.click(act.findViewById(R.id.hat_btn));
        RecyclerView list = act.findViewById(R.id.rev_Hat_list);
        // Null if item n is not laid out. Only the first few hat items are used.
        View item = list.getLayoutManager().findViewByPosition(n);
        TestUtil.tap(list, (item.getLeft() + item.getRight()) / 2f, (item.getTop() + item.getBottom()) / 2f);
        TestUtil.idle(600);
        // A new sticker is always appended as the last child.
        return (AutofitCusTextView) frame.getChildAt(frame.getChildCount() - 1);
    }

    private Bitmap asset(int n) throws Exception {
        // Items count from 0 and files from 1, so item 1 is hat_2.png.
        return BitmapFactory.decodeStream(act.getAssets().open("hat/hat_" + (n + 1) + ".png"));
    }

    private static Bitmap pic(AutofitCusTextView s) {
        return ((BitmapDrawable) s.getbgimg()).getBitmap();
    }

    /** Taps the sticker's own control (tag "delete" or "flip") where it shows. */
    private static void control(AutofitCusTextView s, String tag) {
        View c = s.findViewWithTag(tag);
        // The tap is sent to the sticker in its own coordinates, so it reaches the control through
        // the sticker's touch handling.
        TestUtil.tap(s, (c.getLeft() + c.getRight()) / 2f, (c.getTop() + c.getBottom()) / 2f);
    }

    private static boolean mirrored(Bitmap a, Bitmap b) {
        int w = a.getWidth();
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < w; x++) {
                // Pairs x with w - 1 - x on the same row; for w = 64, x = 0 checks against 63.
                // Both bitmaps must be the same size.
                if (a.getPixel(x, y) != b.getPixel(w - 1 - x, y)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Test
    public void pickedItemBecomesAStickerAndOpensTheJoystickReset() throws Exception {
        AutofitCusTextView s = add(1);
        assertEquals(6, frame.getChildCount());
        Bitmap shot = Bitmap.createBitmap(s.getWidth(), s.getHeight(), Bitmap.Config.ARGB_8888);
        s.draw(new Canvas(shot));
        // The centre of the drawn sticker shows the hat's pixel at (32, 32).
        assertEquals(asset(1).getPixel(32, 32), shot.getPixel(s.getWidth() / 2, s.getHeight() / 2));
        assertEquals(1, array_lock.size());
        assertEquals(s.getText(), array_lock.get(0).stickertext);
        assertEquals(1, MakeUpActivity.Setlock_list.getChildCount());
        assertEquals(View.VISIBLE, act.findViewById(R.id.jiostick_layout).getVisibility());

        // The sliders are moved away from their starting values so that the reset shows on the
        // next add.
        xangle.setProgress(10);
        yangle.setProgress(20);
        opacity.setProgress(30);
        AutofitCusTextView second = add(2);
        assertTrue(pic(second).sameAs(asset(2)));
        assertTrue(((BitmapDrawable) array_lock.get(1).icon).getBitmap().sameAs(asset(2)));
        assertEquals(2, MakeUpActivity.Setlock_list.getChildCount());
        // Adding a sticker puts the sliders back to 90, 90 and 220.
        assertEquals(90, xangle.getProgress());
        assertEquals(90, yangle.getProgress());
        assertEquals(220, opacity.getProgress());
    }

    @Test
    public void aSwipeBringsTheNinthRowIntoViewAndATapSelectsIt() {
        AutofitCusTextView[] s = new AutofitCusTextView[9];
        for (int n = 0; n < 9; n++) {
            // Hats 0..3 are reused in turn, so there are 9 stickers and 9 rows.
            s[n] = add(n % 4);
        }
        HorizontalListView row = MakeUpActivity.Setlock_list;
        View last = row.getChildAt(8);
        // The ninth row extends past the row's right edge, so it can only be reached by scrolling.
        assertTrue(last.getRight() > row.getWidth());
        TestUtil.drag(row, 10, 20, 200, 20);
        // A rightward drag at the start cannot scroll below 0.
        assertEquals(0, row.getScrollX());
        // Starts and ends on the 7th row, which follows the finger: a drag, not a tap.
        TestUtil.drag(row, 300, 20, 270, 20);
        assertEquals(30, row.getScrollX());
        assertFalse(s[6].getBorderVisibility());
        TestUtil.drag(row, 300, 20, 10, 20);
        // A long leftward drag stops at the furthest scroll, where the last row's right edge meets
        // the view's right edge.
        assertEquals(last.getRight() - row.getWidth(), row.getScrollX());
        // Subtracting scrollX turns the row's content x into a touch x on screen.
        TestUtil.tap(row, last.getLeft() - row.getScrollX() + 5, 20);
        assertTrue(s[8].getBorderVisibility());
        assertEquals(8, AppHelper.unlockposition);
    }

    @Test
    public void touchSelectsAndTheJoystickMovesOnlyTheSelected() {
        AutofitCusTextView a = add(0);
        AutofitCusTextView b = add(1);
        TestUtil.drag(frame, 100, 100, 190, 100);
        // The drag starts on both stickers and moves only b, the top one, by 190 - 100 = 90.
        assertEquals(90f, b.getX(), 0);
        TestUtil.tap(frame, 40, 100);
        assertTrue(a.getBorderVisibility());
        assertFalse(b.getBorderVisibility());
        // Touching a sticker selects it and also raises it to the top of the frame.
        assertSame(a, frame.getChildAt(frame.getChildCount() - 1));
        assertEquals(a.getText(), AppHelper.select_txt);
        assertEquals(0, AppHelper.unlockposition);

        JoystickView joystick = act.findViewById(R.id.joystickView);
        float c = joystick.getWidth() / 2f;
        // A press at 0.9 of the radius straight up, then a release, leaves the selected sticker a
        // at y = -2.
        TestUtil.touch(joystick, MotionEvent.ACTION_DOWN, c, c - 0.9f * c);
        TestUtil.touch(joystick, MotionEvent.ACTION_UP, c, c - 0.9f * c);
        assertEquals(-2f, a.getY(), 0);
        TestUtil.touch(joystick, MotionEvent.ACTION_DOWN, c - 0.6f * c, c);
        TestUtil.touch(joystick, MotionEvent.ACTION_UP, c - 0.6f * c, c);
        // A press at 0.6 of the radius to the left leaves a at x = -1, while b stays where the
        // drag put it.
        assertEquals(-1f, a.getX(), 0);
        assertEquals(90f, b.getX(), 0);
        assertEquals(0f, b.getY(), 0);
    }

    /** Robolectric's Camera does not turn, so tilts show here only as rebuilds: no stacked fade. */
    @Test
    public void tiltAndOpacityRebuildFromTheStoredIcon() throws Exception {
        AutofitCusTextView s = add(1);
        TestUtil.tap(frame, 100, 100);
        opacity.setProgress(100);
        Bitmap faded = pic(s);
        // Opacity 100 gives the centre pixel an alpha of 120.
        assertEquals(120, Color.alpha(faded.getPixel(32, 32)));
        xangle.setProgress(30);
        // Both angle sliders fit progress minus 90: 30 gives -60 here, and 150 gives 60 below.
        assertEquals(-60, act.x3d);
        assertNotSame(faded, pic(s));
        xangle.setProgress(90);
        // Returning to 90 gives exactly the faded picture again. The rebuild starts from the
        // stored icon and reapplies the opacity once, instead of fading an already faded picture.
        assertTrue(pic(s).sameAs(faded));
        yangle.setProgress(150);
        assertEquals(60, act.y3d);
        yangle.setProgress(90);
        assertTrue(pic(s).sameAs(faded));
        opacity.setProgress(235);
        // Full opacity, 235, restores the asset's own pixels.
        assertTrue(pic(s).sameAs(asset(1)));
    }

    @Test
    public void flipMirrorsAndBecomesTheSource() throws Exception {
        AutofitCusTextView s = add(1);
        TestUtil.tap(frame, 100, 100);
        // Full opacity first, so that the picture compared against is the raw hat.
        opacity.setProgress(235);
        Bitmap before = pic(s);
        // The hat must not be symmetric on its own; otherwise the flip check would prove nothing.
        assertFalse(mirrored(before, before));
        control(s, "flip");
        assertTrue(mirrored(before, pic(s)));
        // The flipped bitmap is the very object stored as the entry's icon, so later rebuilds
        // start from the flipped picture.
        assertSame(pic(s), ((BitmapDrawable) array_lock.get(0).icon).getBitmap());
        yangle.setProgress(100);
        yangle.setProgress(90);
        // Tilting away and back rebuilds from that icon, so the picture stays mirrored.
        assertTrue(mirrored(before, pic(s)));
    }

    @Test
    public void deleteRemovesViewEntryAndRowAndSelectsTheLast() throws Exception {
        AutofitCusTextView a = add(0);
        AutofitCusTextView b = add(1);
        AutofitCusTextView c = add(2);
        // Tapping row 0 selects a, the sticker it belongs to.
        TestUtil.tap(MakeUpActivity.Setlock_list.getChildAt(0), 5, 5);
        assertTrue(a.getBorderVisibility());
        control(a, "delete");
        assertNull(a.getParent());
        // 5 base children plus b and c remain.
        assertEquals(7, frame.getChildCount());
        assertEquals(2, array_lock.size());
        assertEquals(b.getText(), array_lock.get(0).stickertext);
        assertEquals(c.getText(), array_lock.get(1).stickertext);
        assertEquals(2, MakeUpActivity.Setlock_list.getChildCount());
        // After a delete, the last sticker, c, is selected, with unlockposition 1.
        assertTrue(c.getBorderVisibility());
        assertFalse(b.getBorderVisibility());
        assertEquals(c.getText(), AppHelper.select_txt);
        assertEquals(1, AppHelper.unlockposition);
        opacity.setProgress(235);
        // The opacity slider now acts on c: full opacity restores c's asset.
        assertTrue(pic(c).sameAs(asset(2)));

        // e is picked as c was, at the same count, and still keeps its entry when c goes.
        TestUtil.tap(MakeUpActivity.Setlock_list.getChildAt(0), 5, 5);
        control(b, "delete");
        AutofitCusTextView x = add(0);
        AutofitCusTextView e = add(2);
        TestUtil.tap(MakeUpActivity.Setlock_list.getChildAt(0), 5, 5);
        control(c, "delete");
        assertEquals(e.getText(), array_lock.get(1).stickertext);
        control(e, "delete");
        control(x, "delete");
        // Deleting every sticker empties the lock list.
        assertEquals(0, array_lock.size());
        opacity.setProgress(120);
        xangle.setProgress(40);
        // With no sticker left, moving the sliders adds and removes nothing in the frame.
        assertEquals(5, frame.getChildCount());
    }
}
