/*
 * Robolectric tests for saving the edited frame and for the interstitial ad and consent flow.
 * Boolean flags in the FastSave store, written before the editor is built, decide whether an ad is
 * made and whether a consent dialog appears first. Saving runs as donebtnrel, then a confirm
 * dialog, then a write off the main thread that ends by starting PreviewActivity. save() therefore
 * polls the looper until that start appears. tearDown clears the static lock list, selection,
 * saved path and Glide state.
 */
package jad.face.makeupartist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;

import jad.face.makeupartist.MyStickerView.AutofitCusTextView;

@RunWith(RobolectricTestRunner.class)
public class SaveAndAdsTest {

    @After
    public void tearDown() {
        MakeUpActivity.array_lock.clear();
        AppHelper.select_txt = null;
        AppHelper.unlockposition = 0;
        AppHelper.imgpath = null;
        com.bumptech.glide.Glide.tearDown();
    }

    private static void flag(String key, boolean value) {
        // Must be called before TestUtil.editor, since the editor reads the flag when it is built.
        FastSave.getInstance().saveBoolean(key, value);
    }

    /** Taps Yes in the save dialog and waits (bounded) for the write task to open the next screen. */
    private static Intent save(MakeUpActivity a) throws Exception {
        // The first click opens the dialog, and the second presses its save button.
        TestUtil.click(a.findViewById(R.id.donebtnrel));
        TestUtil.click(ShadowDialog.getLatestDialog().findViewById(R.id.save_btn));
        // Waits at most 200 x 10 ms. peek leaves the intent in place, while the get below removes
        // it and returns null if nothing started in time.
        for (int i = 0; i < 200 && shadowOf(a).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            TestUtil.idle(10);
        }
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void noClosesTheDialogAndYesSavesTheFrameAndOpensItsPreview() throws Exception {
        MakeUpActivity a = TestUtil.editor(300, 200).get();
        // The save folder is expected directly under external storage.
        File folder = new File(Environment.getExternalStorageDirectory(), BhavikHelper.folder_name);

        TestUtil.click(a.findViewById(R.id.donebtnrel));
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        TestUtil.click(asked.findViewById(R.id.No_btn));
        // Both the sleep and the looper idle give any background work time to show itself before
        // the checks below.
        Thread.sleep(100);
        TestUtil.idle(100);
        assertFalse(asked.isShowing());
        // Answering No must write nothing: no folder, no path, no new screen, and the editor stays
        // open.
        assertFalse(folder.exists());
        assertNull(AppHelper.imgpath);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        Intent next = save(a);
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(AppHelper.imgpath);
        assertEquals(folder, saved.getParentFile());
        // The file name must be exactly 13 digits followed by .png.
        assertTrue(saved.getName(), saved.getName().matches("\\d{13}\\.png"));
        Bitmap png;
        try (FileInputStream in = new FileInputStream(saved)) {
            png = BitmapFactory.decodeStream(in);
        }
        // The PNG is the frame at its on-screen size, not the photo's source size.
        assertEquals(MakeUpActivity.Mainrellayout.getWidth(), png.getWidth());
        assertEquals(MakeUpActivity.Mainrellayout.getHeight(), png.getHeight());
        // The point a quarter across and halfway down lies in the photo's red side.
        assertEquals("the photo's red half", Color.RED, png.getPixel(png.getWidth() / 4, png.getHeight() / 2));

        // The preview is built from the same intent, so it must load and show the same pixels that
        // were written.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, next).setup().get();
        ImageView shown = preview.findViewById(R.id.preview_img);
        assertTrue(png.sameAs(((BitmapDrawable) shown.getDrawable()).getBitmap()));
    }

    @Test
    public void noAdIsMadeWhenAdsWereRemovedOrOffline() throws Exception {
        flag("GOOGLE_PLAY_STORE_USER_ONLY", true);
        flag("REMOVE_ADS", true);
        // When ads were removed, no interstitial is created even for a store user.
        assertNull(TestUtil.editor(40, 40).get().ad_mob_interstitial);

        flag("REMOVE_ADS", false);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network must also suppress the ad, even with ads not removed.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(TestUtil.editor(40, 40).get().ad_mob_interstitial);
    }

    @Test
    public void storeUserGetsAnAdThatSavingShowsAndClosingOpensThePreview() throws Exception {
        flag("GOOGLE_PLAY_STORE_USER_ONLY", true);
        MakeUpActivity a = TestUtil.editor(300, 200).get();
        // Without a consent answer the request carries no AdMobAdapter extras, so the request is
        // personalised.
        assertNull(a.interstitial_adRequest.getNetworkExtrasBundle(AdMobAdapter.class));
        assertTrue(a.ad_mob_interstitial.isLoaded());

        Intent next = save(a);
        // Showing the ad uses up the loaded interstitial, which is how the test knows saving
        // showed it.
        assertFalse("the ad was shown", a.ad_mob_interstitial.isLoaded());
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        // On the ad path the editor finishes itself as it opens the preview.
        assertTrue(a.isFinishing());
    }

    @Test
    public void eeaUserIsAskedAndANoMakesLaterRequestsNonPersonalised() throws Exception {
        flag("GOOGLE_PLAY_STORE_USER_ONLY", true);
        flag("EEA_USER", true);
        ActivityController<MakeUpActivity> c = TestUtil.editor(300, 200);
        // An EEA user gets no ad until the consent question is answered.
        assertNull(c.get().ad_mob_interstitial);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());

        // The negative button is the No answer; it records that consent was asked and that ads
        // must not be personalised.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestUtil.idle(100);
        assertFalse(ask.isShowing());
        assertTrue(FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false));
        assertTrue(FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false));

        // A pause and resume cycle makes the editor build its ad again, now with the saved answer.
        c.pause().resume();
        TestUtil.idle(100);
        assertTrue(c.get().ad_mob_interstitial.isLoaded());
        // The "npa" extra set to "1" is the non-personalised flag that the answer asked for.
        assertEquals("1", c.get().interstitial_adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    /** Opens the makeup panel, then the hat list, and taps its item pos. */
    private static void addHat(MakeUpActivity a, int pos) {
        TestUtil.click(a.findViewById(R.id.makeup_btn));
        TestUtil.click(a.findViewById(R.id.hat_btn));
        RecyclerView list = a.findViewById(R.id.rev_Hat_list);
        // getChildAt counts laid-out children, which matches the list position only while the list
        // is scrolled to its start.
        View item = list.getChildAt(pos);
        TestUtil.tap(list, (item.getLeft() + item.getRight()) / 2f, (item.getTop() + item.getBottom()) / 2f);
        // Placing the sticker takes time, so the looper runs for 600 ms before the next step.
        TestUtil.idle(600);
    }

    @Test
    public void tappingALockRowSelectsItsStickerAndHighlightsTheRow() throws Exception {
        MakeUpActivity a = TestUtil.editor(300, 200).get();
        addHat(a, 0);
        addHat(a, 1);
        // Each added sticker gets one lock-list entry.
        assertEquals(2, MakeUpActivity.array_lock.size());
        ViewGroup frame = MakeUpActivity.frame_output;
        // The frame holds 5 children before any sticker, plus the two hats.
        assertEquals(7, frame.getChildCount());

        for (int row : new int[]{0, 1}) {
            String text = MakeUpActivity.array_lock.get(row).stickertext;
            TestUtil.click(MakeUpActivity.Setlock_list.getChildAt(row));
            // Selecting a row moves its sticker to the top of the frame, index 6, and the other
            // sticker drops to index 5.
            AutofitCusTextView top = (AutofitCusTextView) frame.getChildAt(6);
            AutofitCusTextView other = (AutofitCusTextView) frame.getChildAt(5);
            assertEquals(text, top.getText());
            assertTrue(top.getBorderVisibility());
            assertFalse(other.getBorderVisibility());
            assertEquals(text, AppHelper.select_txt);
            assertEquals(row, AppHelper.unlockposition);
            // Only the selected row gets a background; the other row's background is cleared.
            assertNotNull(MakeUpActivity.Setlock_list.getChildAt(row).getBackground());
            assertNull(MakeUpActivity.Setlock_list.getChildAt(1 - row).getBackground());
        }
    }
}
