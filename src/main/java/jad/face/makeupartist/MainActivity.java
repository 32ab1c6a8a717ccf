package jad.face.makeupartist;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher: asks for the storage grant that saving needs when it is missing, then, whatever the
 * answer, for a photo. It scales the photo down to fit the editor's photo area, puts it in
 * AppHelper.cropimg and opens the editor. A cancelled pick, or one that is no picture, just closes
 * the app.
 */
public class MainActivity extends AppCompatActivity {

    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICK_IMAGE);
        } else {
            pick();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pick();
    }

    private void pick() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Bitmap photo = BitmapFactory.decodeStream(in);
                if (photo != null) {
                    // The editor's photo area is the screen less its top bar, sticker row and
                    // bottom bar (48 + 56 + 56 dp). A photo is only ever scaled down into it.
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    float scale = Math.min(1f, Math.min(dm.widthPixels / (float) photo.getWidth(),
                            (dm.heightPixels - 160 * dm.density) / photo.getHeight()));
                    AppHelper.cropimg = Bitmap.createScaledBitmap(photo, Math.round(photo.getWidth() * scale),
                            Math.round(photo.getHeight() * scale), true);
                    startActivity(new Intent(this, MakeUpActivity.class));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
