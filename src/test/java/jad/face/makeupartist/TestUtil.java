package jad.face.makeupartist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Shared by the tests: starts the editor the way a user does (the launcher, a picked photo) and
 * sends clicks and touches to the real views.
 */
final class TestUtil {

    private TestUtil() {
    }

    /** Writes a w x h PNG whose left half is red and right half blue, and returns its file Uri. */
    static Uri photo(int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        for (int x = w / 2; x < w; x++) {
            for (int y = 0; y < h; y++) {
                b.setPixel(x, y, Color.BLUE);
            }
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + w + "x" + h + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /**
     * Launches the launcher, grants its storage request, answers its photo request with the given
     * result, and returns the launcher (its next started activity is what the pick opened).
     */
    static MainActivity pick(int resultCode, Uri uri) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity launcher = shadowOf(main);
        ShadowActivity.PermissionsRequest asked = launcher.getLastRequestedPermission();
        launcher.getNextStartedActivity();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent request = launcher.getNextStartedActivity();
        launcher.receiveResult(request, resultCode, uri == null ? null : new Intent().setData(uri));
        idle(0);
        return main;
    }

    /** Starts the editor as the launcher opens it on a w x h photo, with window focus. */
    static ActivityController<MakeUpActivity> editor(int w, int h) throws Exception {
        Intent opened = shadowOf(pick(Activity.RESULT_OK, photo(w, h))).getNextStartedActivity();
        ActivityController<MakeUpActivity> c = Robolectric.buildActivity(MakeUpActivity.class, opened).setup();
        c.windowFocusChanged(true);
        idle(600);
        return c;
    }

    /** Runs the main looper for ms of clock time (panel animations take 500 ms). */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void click(View v) {
        v.performClick();
        idle(600);
    }

    /** Sends one touch event at (x, y) in v's own coordinates. */
    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A tap at (x, y) in v's own coordinates. */
    static void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
        idle(100);
    }

    /** A drag from (x0, y0) to (x1, y1) in v's own coordinates. */
    static void drag(View v, float x0, float y0, float x1, float y1) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        touch(v, MotionEvent.ACTION_MOVE, x1, y1);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
        idle(100);
    }
}
