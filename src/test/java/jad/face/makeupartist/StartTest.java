/*
 * Robolectric tests for the launcher and for how the editor sizes the picked photo. TestUtil.pick
 * runs the launcher and answers its photo request with the given result code and URI. The editor
 * is then built separately through TestUtil.editor to check the frame's size. AppHelper.ratio is a
 * static value that trims one side of the frame, so tearDown resets it to 0.
 */
package jad.face.makeupartist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        AppHelper.ratio = 0;
    }

    @Test
    public void pickedPhotoOpensTheEditorSizedToIt() throws Exception {
        // RESULT_OK with the URI of a 300 x 200 test photo.
        MainActivity launcher = TestUtil.pick(Activity.RESULT_OK, TestUtil.photo(300, 200));
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MakeUpActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // The editor is built on its own, not from the launcher's intent.
        MakeUpActivity editor = TestUtil.editor(300, 200).get();
        Bitmap shown = ((BitmapDrawable) MakeUpActivity.custmocardimg.getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
        assertEquals(200, shown.getHeight());
        ViewGroup.LayoutParams frame = MakeUpActivity.Mainrellayout.getLayoutParams();
        assertEquals(300, frame.width);
        // A photo that fits the screen keeps its exact size, and the frame is sized to match.
        assertEquals(200, frame.height);
        assertEquals(300, MakeUpActivity.Mainrellayout.getWidth());
    }

    @Test
    public void largePhotosReachTheEditorWholeScaledIntoThePhotoArea() throws Exception {
        // One portrait and one landscape photo, both too large to show at full size.
        for (int[] size : new int[][]{{1200, 1600}, {1600, 1200}}) {
            MakeUpActivity editor = TestUtil.editor(size[0], size[1]).get();
            View area = editor.findViewById(R.id.mainrel);
            Bitmap shown = ((BitmapDrawable) MakeUpActivity.custmocardimg.getDrawable()).getBitmap();
            // The aspect ratio is kept to within 1 px. For 1200 x 1600 shown 300 wide, the height
            // must be 300 x 1600 / 1200 = 400.
            assertEquals(shown.getWidth() * size[1] / (float) size[0], shown.getHeight(), 1);
            assertTrue(shown.getWidth() <= area.getWidth() && shown.getHeight() <= area.getHeight());
            // Together with the line above, the photo is as large as fits: it fills the area in at
            // least one dimension.
            assertTrue(shown.getWidth() == area.getWidth() || shown.getHeight() == area.getHeight());
            assertEquals(shown.getHeight(), MakeUpActivity.Mainrellayout.getHeight());
        }
    }

    @Test
    public void launcherAsksForStorageWhenMissingThenForThePhotoWhateverTheAnswer() {
        // No permission is granted by default, so the launcher asks for storage first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Robolectric records the permission request as a started activity with this action. The
        // next get shows that nothing else has started yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
        // A denial still leads on to the photo picker.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivity().getAction());

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission already granted, a new launcher skips the request and goes straight
        // to the picker.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void cancelledPickOrOneThatIsNoPictureOpensNothing() throws Exception {
        MainActivity launcher = TestUtil.pick(Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // The launcher finishes even when nothing was picked.
        assertTrue(launcher.isFinishing());

        File text = new File(launcher.getCacheDir(), "note.txt");
        // A text file that cannot be decoded as a picture must also open nothing.
        Files.write(text.toPath(), "not a picture".getBytes());
        launcher = TestUtil.pick(Activity.RESULT_OK, Uri.fromFile(text));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void ratioTrimsOneSideOfTheFrame() throws Exception {
        // sw is the screen width in pixels; the trims below are computed from it.
        int sw = TestUtil.editor(10, 10).get().getResources().getDisplayMetrics().widthPixels;

        AppHelper.ratio = 916;
        ViewGroup.LayoutParams portrait = TestUtil.editor(200, 300).get().Mainrellayout.getLayoutParams();
        // With ratio 916 the width loses sw/9 + sw/288 in integer division; for sw = 320 that is
        // 35 + 1 = 36, so the width becomes 164.
        assertEquals(200 - (sw / 9 + sw / 288), portrait.width);
        assertEquals(300, portrait.height);

        AppHelper.ratio = 11;
        ViewGroup.LayoutParams landscape = TestUtil.editor(300, 200).get().Mainrellayout.getLayoutParams();
        assertEquals(300, landscape.width);
        // With ratio 11 the height loses sw/9 instead, and the width stays at 300.
        assertEquals(200 - sw / 9, landscape.height);
    }
}
