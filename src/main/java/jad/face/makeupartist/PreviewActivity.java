/*
 * Loads the file named by AppHelper.imgpath as a drawable once, when the screen is created, and
 * puts it in preview_img.
 */
package jad.face.makeupartist;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the picture saved at AppHelper.imgpath.
 */
public class PreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ImageView preview_img = (ImageView) findViewById(R.id.preview_img);
        // createFromPath returns null for a missing or undecodable file, which leaves the view
        // empty.
        preview_img.setImageDrawable(Drawable.createFromPath(AppHelper.imgpath));
    }
}
