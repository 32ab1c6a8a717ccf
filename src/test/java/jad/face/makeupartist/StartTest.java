package jad.face.makeupartist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        AppHelper.ratio = 0;
    }

    @Test
    public void pickedPhotoOpensTheEditorSizedToIt() throws Exception {
        MainActivity launcher = TestUtil.pick(Activity.RESULT_OK, TestUtil.photo(300, 200));
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MakeUpActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        MakeUpActivity editor = TestUtil.editor(300, 200).get();
        Bitmap shown = ((BitmapDrawable) MakeUpActivity.custmocardimg.getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
        assertEquals(200, shown.getHeight());
        ViewGroup.LayoutParams frame = MakeUpActivity.Mainrellayout.getLayoutParams();
        assertEquals(300, frame.width);
        assertEquals(200, frame.height);
        assertEquals(300, MakeUpActivity.Mainrellayout.getWidth());
    }

    @Test
    public void cancelledPickOpensNothing() {
        MainActivity launcher = TestUtil.pick(Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void ratioTrimsOneSideOfTheFrame() throws Exception {
        int sw = TestUtil.editor(10, 10).get().getResources().getDisplayMetrics().widthPixels;

        AppHelper.ratio = 916;
        ViewGroup.LayoutParams portrait = TestUtil.editor(200, 300).get().Mainrellayout.getLayoutParams();
        assertEquals(200 - (sw / 9 + sw / 288), portrait.width);
        assertEquals(300, portrait.height);

        AppHelper.ratio = 11;
        ViewGroup.LayoutParams landscape = TestUtil.editor(300, 200).get().Mainrellayout.getLayoutParams();
        assertEquals(300, landscape.width);
        assertEquals(200 - sw / 9, landscape.height);
    }
}
