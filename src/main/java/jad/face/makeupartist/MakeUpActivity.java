package jad.face.makeupartist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.raed.drawingview.DrawingView;
import com.raed.drawingview.brushes.BrushSettings;

import io.github.controlwear.virtual.joystick.android.JoystickView;

import jad.face.makeupartist.MyStickerView.AutofitCusTextView;
import jad.face.makeupartist.MyStickerView.HelperImgFunctions;
import jad.face.makeupartist.MyStickerView.MainStickerView;
import jad.face.makeupartist.MyStickerView.TextStickerDetail;
import jad.face.makeupartist.adapter.BGStickerListAdapter;
import jad.face.makeupartist.adapter.ColorListAdapter;
import jad.face.makeupartist.adapter.Earing_Adapter;
import jad.face.makeupartist.adapter.EeffectsListAdapter;
import jad.face.makeupartist.adapter.Eye_Adapter;
import jad.face.makeupartist.adapter.Eye_lahses_Adapter;
import jad.face.makeupartist.adapter.Eyebrow_Adapter;
import jad.face.makeupartist.adapter.Eyeliner_Adapter;
import jad.face.makeupartist.adapter.Hat_Adapter;
import jad.face.makeupartist.adapter.Lipstick_Adapter;
import jad.face.makeupartist.adapter.StickerListAdapter;
import jad.face.makeupartist.adapter.blush_Adapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.ithot.android.view.SeekView;
import org.ithot.android.view.listener.SVRangeMapCallback;

/**
 * Receives touch callbacks from both sticker view types; of these, only onTouchDown does anything,
 * clearing every sticker border.
 */
public class MakeUpActivity extends AppCompatActivity implements AutofitCusTextView.TouchEventListener, MainStickerView.TouchEventListener {

    ImageView whitening_img, contrast_img;
    /**
     * Scratch bitmap shared by the tilt, opacity and flip code; it holds the latest rebuilt
     * sticker picture before it is wrapped into AppHelper.dra and pushed to the selected view.
     */
    public static Bitmap Flipbitmap;
    Bitmap drawing,brightness_bitmap;
    /**
     * The only flip type that flip() handles; for any other value flip() returns null.
     */
    public static final int FLIP_HORIZONTAL = 2;

    /**
     * When this is 1, AddImageSticker refills the newest child of frame_output with the new
     * sticker details instead of adding a view, then puts this back to 0.
     */
    static int sticker_value;

    /** Stickers added on this screen; AddImageSticker ends each label with it. */
    int stickers_added;

    RelativeLayout Lips_Color_layout;
    RelativeLayout Lips_Color_list_close;
    RelativeLayout Brush_category;
    RelativeLayout brush_category_close;
    RecyclerView rv_lips_list;
    RecyclerView rv_Eyeliner_bg_list;
    RecyclerView rv_Eyebrow_list;
    RecyclerView rv_eye_bg_list;
    RecyclerView rv_effect_list;
    RecyclerView rv_blush_list;
    /**
     * One LockListClass per placed sticker, holding its label and its untransformed icon. The
     * order matches the Setlock_list rows, and AppHelper.unlockposition indexes into it. Being
     * static, it outlives the activity, which is why onCreate empties it.
     */
    public static ArrayList<LockListClass> array_lock = new ArrayList<>();

    /**
     * Static so the static helpers can reach the photo container; each onCreate points it at the
     * new activity's view, and onWindowFocusChanged resizes it to the photo.
     */
    public static RelativeLayout Mainrellayout;
    /**
     * Parent of the sticker views. The static helpers below walk its children and act on the
     * AutofitCusTextView whose border is visible, which is how "selected" is represented.
     */
    static RelativeLayout frame_output;
    RelativeLayout mainrel;
    RelativeLayout Sticker_category;
    LinearLayout smoothning_btn, brush_btn, contrast_btn, makeup_btn, effects_btn, whitening_btn;
    LinearLayout eye_btn, Eyebrow_btn, Eyeliner_btn, Lips_btn, Blusher_btn, Earrings_btn, Hair_btn, sunglass_btn, headband_btn, hat_btn, Eye_lashes_btn;
    ImageView brush_img, makeup_img, effects_img, smoothning_img, effect_img;
    RelativeLayout jiostick_layout, zoom_rel;
    RelativeLayout close_contras_seekbar, close_brightness_seekbar, close_saturation_seekbar;
    public RelativeLayout contras_rel, saturation_rel, brightness_rel;
    RelativeLayout donebtnrel;
    /**
     * Shows the edited photo; each tone-slider step replaces its drawable with a new
     * BitmapDrawable built from AppHelper.cropimg.
     */
    public static ImageView custmocardimg;

    ImageView border_img;

    /**
     * Settings object owned by drawing_view, kept static so setcolor can apply AppHelper.colorcode
     * without an instance. The size bar feeds it sizes from 0.1 to 1.0.
     */
    public static BrushSettings brushSettings;

    /**
     * Shown while no drawing tool is active and hidden when the pen or the remover is picked; a
     * tap on it clears every sticker border.
     */
    RelativeLayout disable_drawig_view;

    /**
     * Filled by eye_liner() with 17 colours each from resources, in matching order, and handed
     * together to ColorListAdapter when the pen tool opens.
     */
    int[] eye_liner_Color_list;
    int[] eye_liner_Color_list_org;

    /**
     * Static list view of placed stickers; its adapter is rebuilt from array_lock after every
     * change so the rows redraw.
     */
    static HorizontalListView Setlock_list;

    /**
     * Scratch entry reused by AddImageSticker and updateopendialog when they build a list row.
     */
    static LockListClass lockListClass;

    /**
     * Difference between the touch's raw screen position and Mainrellayout's margins, taken on
     * ACTION_DOWN so a drag keeps the grab point under the finger.
     */
    private int xDelta;
    private int yDelta;
    Animation push_animation;
    AssetManager assets;
    DrawingView drawing_view;
    ImageView undo_btn, redo_btn;
    LinearLayout calligraphy_btn, makeremover_blush;
    ImageView makeupremover_selector;

    RelativeLayout rltv_sticker_list_close;
    RelativeLayout offer_sticker_list_close;
    RelativeLayout love_list_close;
    RelativeLayout discount_sticker_list_close;
    RelativeLayout Hat_list_close;
    RelativeLayout Eye_Lashes_list_close;
    RelativeLayout Eyeliner_list_layout;
    RelativeLayout Eyebrow_layout;
    RelativeLayout flower_list_layout;
    RelativeLayout sunglass_list_layout;
    RelativeLayout Blusher_list_layout;
    RelativeLayout Earrings_list_layout;
    RelativeLayout Hat_list_layout;
    RelativeLayout Eye_Lashes_list_layout;
    RelativeLayout Hair_list_layout;
    RelativeLayout categary_close, lips_list_close, eyeliner_list_close, eyebrow_list_close, eye_list_close;
    RelativeLayout Lips_list_layout;
    RelativeLayout eye_list_layout;
    RelativeLayout effectlayout;
    RelativeLayout earing_list_close;
    RelativeLayout close_Zoom_seekbar;
    RelativeLayout opne_joistick, close_joistick;
    RelativeLayout org_eye;
    RelativeLayout rltv_effect_list_close;
    RelativeLayout zoom_img;

    SeekView seek_view_Zoom;

    SeekView seek_view_size;
    SeekView seek_view_contras, seek_view_saturation, seek_view_brightness;
    SeekView seek_view_scroll_vertical, seek_view_scroll_horizontal;

    LinearLayout zoom_layout;
    public static ImageView org_img;
    static AutofitCusTextView rl;

    /**
     * Screen size in pixels, read in onCreate; also the limits of the horizontal and vertical pan
     * bars, so a full-width drag can move the photo by up to one screen.
     */
    int width, height;
    /**
     * Margins currently applied to mainrel by the pan bars. In each pair one side is held at 0: a
     * positive horizontal step sets move_right negative and move_left to 0, and a negative one
     * does the reverse.
     */
    int move_bottom, move_top, move_left, move_right;

    String[] eye_list;
    String[] eye_lashes_list;
    String[] offer_list;
    String[] stickerbg_list;
    String[] Lips_list;
    String[] blush_list;
    String[] blush_list_org;
    String[] discount_list;
    String[] hat_list;
    String[] earing_list;
    String[] Eyebrow_list;
    String[] Eyeliner_list;
    String[] sticker_list;
    String[] effect_list, org_effect_list;

    Eyebrow_Adapter Eyebrow_adapter;
    Eye_Adapter eye_adapter;
    EeffectsListAdapter eeffectsListAdapter;
    BGStickerListAdapter bgStickerListAdapter;
    StickerListAdapter stickerListAdapter;

    RecyclerView rv_sticker_list;
    RecyclerView discount_sticker_list;
    RecyclerView offer_sticker_list;
    RecyclerView rev_Eye_Lashes_list;
    RecyclerView Lips_Color_effect_list;
    RecyclerView rev_Hat_list;
    RecyclerView rev_earing_list;

    public static Activity make_up_activity;

    SeekBar seekbar_xangle;
    SeekBar seekbar_yangle;
    SeekBar seekbar_opacity;

    /**
     * Tilt of the selected sticker about the X axis in degrees, computed as seek progress minus
     * 90, so 0 means flat.
     */
    int x3d = 0;
    /**
     * Tilt about the Y axis, same scheme as x3d.
     */
    int y3d = 0;
    /**
     * Alpha handed to makeTransparent, 0 to 255. It starts at 220; once the opacity bar moves it
     * becomes progress plus 20.
     */
    int opacity=220;

    AdRequest interstitial_adRequest;
    InterstitialAd ad_mob_interstitial;
    private void HideViews() {}
    /**
     * Set on each save, so the latest write is the one referenced here.
     */
    GetStatusTask save_task;
    /**
     * Folder chosen by store(); the save task joins it with filenm to form the path of the written
     * file.
     */
    String dirPath;
    ProgressDialog pDialog;
    String filenm;
    File imgFile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_makeup);

        make_up_activity = MakeUpActivity.this;
        // The list is static and still holds the previous screen's stickers, so it is emptied
        // first; removeAll with the list itself as argument removes every element.
        array_lock.removeAll(array_lock);

        assets = getAssets();

        // Default brush colour pair used until a drawing tool picks another.
        AppHelper.colorcode = this.getResources().getColor(R.color.color_1);
        AppHelper.colorcodeorg = this.getResources().getColor(R.color.color_1o);

        push_animation = AnimationUtils.loadAnimation(this, R.anim.viewpush);

        contras_rel = (RelativeLayout) findViewById(R.id.contras_rel);
        brightness_rel = (RelativeLayout) findViewById(R.id.brightness_rel);
        saturation_rel = (RelativeLayout) findViewById(R.id.saturation_rel);
        zoom_rel = (RelativeLayout) findViewById(R.id.zoom_rel);
        zoom_layout=(LinearLayout) findViewById(R.id.zoom_layout);

        close_contras_seekbar = (RelativeLayout) findViewById(R.id.close_contras_seekbar);
        close_brightness_seekbar = (RelativeLayout) findViewById(R.id.close_brightness_seekbar);
        close_saturation_seekbar = (RelativeLayout) findViewById(R.id.close_saturation_seekbar);
        org_eye = (RelativeLayout) findViewById(R.id.org_eye);
        org_img = (ImageView) findViewById(R.id.org_img);
        zoom_img = (RelativeLayout) findViewById(R.id.zoom_img);

        jiostick_layout = (RelativeLayout) findViewById(R.id.jiostick_layout);

        opne_joistick = (RelativeLayout) findViewById(R.id.opne_joistick);
        close_joistick = (RelativeLayout) findViewById(R.id.close_joistick);
        close_Zoom_seekbar = (RelativeLayout) findViewById(R.id.close_Zoom_seekbar);

        drawing_view = (DrawingView) findViewById(R.id.drawing_view);
        // The settings object belongs to this activity's drawing_view, so the static field follows
        // the newest screen.
        brushSettings = drawing_view.getBrushSettings();
        disable_drawig_view = (RelativeLayout) findViewById(R.id.disable_drawig_view);

        calligraphy_btn = (LinearLayout) findViewById(R.id.calligraphy_btn);
        makeremover_blush = (LinearLayout) findViewById(R.id.makeremover_blush);
        makeupremover_selector = (ImageView) findViewById(R.id.makeupremover_selector);

        Brush_category = (RelativeLayout) findViewById(R.id.Brush_category);
        brush_category_close = (RelativeLayout) findViewById(R.id.brush_categary_close);

        // The screen opens in non-drawing state, overlay shown and undo/redo off, matching what
        // the brush close button restores.
        disable_drawig_view.setVisibility(View.VISIBLE);

        drawing_view.setUndoAndRedoEnable(false);

        close_contras_seekbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // contras_rel is the panel the smoothing button opens, so closing it resets that
                // button's icon.
                collapse(contras_rel);
                smoothning_img.setImageResource(R.drawable.smoothning);
            }
        });

        close_brightness_seekbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // brightness_rel is opened by the whitening button, hence the whitening icon is
                // reset here.
                collapse(brightness_rel);
                whitening_img.setImageResource(R.drawable.whitening);
            }
        });

        close_saturation_seekbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // saturation_rel is opened by the contrast button, so the contrast icon is reset.
                collapse(saturation_rel);
                contrast_img.setImageResource(R.drawable.contrast);
            }
        });


        seek_view_size = (SeekView) findViewById(R.id.seek_view_size);
        // Starts at 30 on a 10 to 100 range. The step divides by 100, so the brush size runs 0.1
        // to 1.0; a value of 45 sets 0.45.
        seek_view_size.init(30, 10, 100);
        seek_view_size.setSVCallback(new SVRangeMapCallback(10, 100) {

            @Override
            public void step(int value) {

                brushSettings.setSelectedBrushSize(value / 100f);

            }
        });


        // Base copy of the photo for the tone bars. Every step recomputes from this base rather
        // than from the last result, so moving a bar back does not compound: contrast 20 and then
        // back to 0 yields the base pixels again.
        brightness_bitmap = AppHelper.cropimg;

        seek_view_contras = (SeekView) findViewById(R.id.seek_view_contras);
        // Range -50 to 120 maps to a contrast increment of -0.5 to 1.2. At 20 setContrast receives
        // 0.2; at 0 it receives 0 and the output matches the base.
        seek_view_contras.init(0, -50, 120);
        seek_view_contras.setSVCallback(new SVRangeMapCallback(-50, 120) {

            @Override
            public void step(int value) {

                // The result replaces AppHelper.cropimg, which is the photo later read by
                // onWindowFocusChanged, and is shown at once.
                AppHelper.cropimg = setContrast(brightness_bitmap, value / 100.0F);

                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), AppHelper.cropimg);

                custmocardimg.setImageDrawable(bitmapDrawable);

            }
        });


        seek_view_brightness = (SeekView) findViewById(R.id.seek_view_brightness);
        // The value is added straight to R, G and B, from -100 to 100. At 50 a channel of 180
        // becomes 230, and at 100 a channel of 200 ends at 255 because colour filter results are
        // clamped to 0..255.
        seek_view_brightness.init(0, -100, 100);
        seek_view_brightness.setSVCallback(new SVRangeMapCallback(-100, 100) {

            @Override
            public void step(int value) {

                AppHelper.cropimg = changeBitmapContrastBrightness(brightness_bitmap, value);

                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), AppHelper.cropimg);

                custmocardimg.setImageDrawable(bitmapDrawable);

            }
        });

        seek_view_saturation = (SeekView) findViewById(R.id.seek_view_saturation);
        // Range -50 to 50; setSaturation triples positive values, so the top end acts as 150 while
        // the bottom stays -50.
        seek_view_saturation.init(0, -50, 50);
        seek_view_saturation.setSVCallback(new SVRangeMapCallback(-50, 50) {

            @Override
            public void step(int value) {

                AppHelper.cropimg = setSaturation(brightness_bitmap, value);

                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), AppHelper.cropimg);

                custmocardimg.setImageDrawable(bitmapDrawable);

            }
        });

        // Read before the pan bars below are built, since their ranges use this width and height.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;

        zoom_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Resets zoom and pan together: scale back to 1, all four margins to 0, the move_*
                // fields to 0, and the three bars reinitialised with the start values and ranges
                // used below. The bars are assigned later in onCreate, which works because this
                // runs only on a click.
                mainrel.setScaleX(1.0f);
                mainrel.setScaleY(1.0f);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mainrel.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                mainrel.setLayoutParams(lp);
                // Without zeroing these, the next pan step would reapply the old margin on the
                // other axis.
                move_left = move_top = move_right = move_bottom = 0;

                seek_view_Zoom.init(0, 0, 30);
                seek_view_scroll_horizontal.init(0, -width, width);
                seek_view_scroll_vertical.init(0, -height, height);
            }
        });

        seek_view_Zoom = (SeekView) findViewById(R.id.seek_view_Zoom);
        seek_view_Zoom.init(0, 0, 30);
        seek_view_Zoom.setSVCallback(new SVRangeMapCallback(0, 30) {
            @Override
            public void step(int value) {
                // Zoom is value / 10 + 1, so the 0 to 30 range scales mainrel from 1.0x to 4.0x;
                // 15 gives 2.5x. Only the scale changes, not the layout size.
                float zoom = (value / 10f) + 1;
                mainrel.setScaleX(zoom);
                mainrel.setScaleY(zoom);
            }
        });

        seek_view_scroll_horizontal = (SeekView) findViewById(R.id.seek_view_scroll_horizontal);
        seek_view_scroll_horizontal.init(0, -width, width);
        // Width comes from the screen metrics, so on a 1080 px screen the bar spans -1080 to 1080.
        seek_view_scroll_horizontal.setSVCallback(new SVRangeMapCallback(-width, width) {
            @Override
            public void step(int value) {

                // Value 200 sets right margin -200 with left 0; value -200 sets left -200 with
                // right 0. The vertical margins are passed through from the other bar. A value of
                // exactly 0 runs neither branch, so the margins from the last non-zero step stay
                // in place.
                if (value > 0) {

                    move_right = -1 * value;
                    move_left = 0;

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mainrel.getLayoutParams();
                    lp.setMargins(move_left, move_top, move_right, move_bottom);
                    mainrel.setLayoutParams(lp);

                } else if (value < 0) {
                    move_left = value;
                    move_right = 0;

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mainrel.getLayoutParams();
                    lp.setMargins(move_left, move_top, move_right, move_bottom);
                    mainrel.setLayoutParams(lp);
                }
            }
        });

        seek_view_scroll_vertical = (SeekView) findViewById(R.id.seek_view_scroll_vertical);
        seek_view_scroll_vertical.init(0, -height, height);
        seek_view_scroll_vertical.setSVCallback(new SVRangeMapCallback(-height, height) {
            @Override
            public void step(int value) {

                // Same scheme vertically: positive values go into the bottom margin as a negative
                // number, negative values into the top margin.
                if (value > 0) {

                    move_top = 0;
                    move_bottom = -1 * value;

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mainrel.getLayoutParams();
                    lp.setMargins(move_left, move_top, move_right, move_bottom);
                    mainrel.setLayoutParams(lp);

                } else if (value < 0) {
                    move_top = value;
                    move_bottom = 0;

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mainrel.getLayoutParams();
                    lp.setMargins(move_left, move_top, move_right, move_bottom);
                    mainrel.setLayoutParams(lp);

                }
            }
        });

        calligraphy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pen mode: the remover marker is hidden and both colour fields take the second
                // liner colour from the "o" set, which is also set on the brush below.
                makeupremover_selector.setVisibility(View.GONE);

                AppHelper.colorcode = MakeUpActivity.this.getResources().getColor(R.color.color_2o_liner);
                AppHelper.colorcodeorg = MakeUpActivity.this.getResources().getColor(R.color.color_2o_liner);

                // Hiding the overlay is what switches the screen into drawing mode; every
                // non-drawing action shows it again.
                disable_drawig_view.setVisibility(View.GONE);

                // Brush index 3 at size 0.4.
                brushSettings.setSelectedBrush(3);
                brushSettings.setSelectedBrushSize(.4f);

                brushSettings.setColor(AppHelper.colorcodeorg);

                // The liner palettes are shown in the same list view as lip colours. The panel is
                // expanded only when it is gone, so a second tap does not replay the grow
                // animation.
                ColorListAdapter adapter = new ColorListAdapter(MakeUpActivity.this, eye_liner_Color_list, eye_liner_Color_list_org);
                Lips_Color_effect_list.setAdapter(adapter);

                if (Lips_Color_layout.getVisibility() == View.GONE) {
                    expand(Lips_Color_layout);
                }
                // Drawing deselects stickers: borders hidden, the "noselect" text matches no label
                // in setlockclick, and the list adapter is recreated so its rows redraw.
                removeImageViewControll();
                setlockclick("noselect");
                AppHelper.select_txt = "noselect";
                LockListAdapter adapter1 = new LockListAdapter(MakeUpActivity.this, array_lock);
                Setlock_list.setAdapter(adapter1);

            }
        });

        makeremover_blush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Remover mode marks its button, hides the overlay and picks brush index 4 at the
                // full size of 1.0; the brush colour is left as it was.
                makeremover_blush.startAnimation(push_animation);

                if (makeupremover_selector.getVisibility() == View.GONE) {
                    makeupremover_selector.setVisibility(View.VISIBLE);
                }

                disable_drawig_view.setVisibility(View.GONE);

                brushSettings.setSelectedBrush(4);
                brushSettings.setSelectedBrushSize(1.0f);

                // The colour panel is closed when it is open, since the remover does not use a
                // colour.
                if (Lips_Color_layout.getVisibility() == View.VISIBLE) {
                    collapse(Lips_Color_layout);
                }
                removeImageViewControll();
                setlockclick("noselect");
                AppHelper.select_txt = "noselect";
                LockListAdapter adapter1 = new LockListAdapter(MakeUpActivity.this, array_lock);
                Setlock_list.setAdapter(adapter1);
            }
        });

        undo_btn = (ImageView) findViewById(R.id.undo_btn);
        redo_btn = (ImageView) findViewById(R.id.redo_btn);

        undo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                undo_btn.startAnimation(push_animation);

                // Undo uses DrawingView's own stack; undo and redo become enabled when the brush
                // panel opens.
                drawing_view.undo();

                drawing_view.setEnabled(!drawing_view.isUndoStackEmpty());

                drawing_view.setEnabled(!drawing_view.isRedoStackEmpty());

            }
        });

        redo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                redo_btn.startAnimation(push_animation);
                drawing_view.redo();

                drawing_view.setEnabled(!drawing_view.isUndoStackEmpty());
                drawing_view.setEnabled(!drawing_view.isRedoStackEmpty());

            }
        });

        brush_category_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closing the brush panel restores the non-drawing state: plain icon, overlay back
                // and undo/redo off.
                if (Brush_category.getVisibility() == View.VISIBLE) {
                    collapse(Brush_category);
                    brush_img.setImageResource(R.drawable.brush);
                }

                disable_drawig_view.setVisibility(View.VISIBLE);
                drawing_view.setUndoAndRedoEnable(false);

            }
        });


        opne_joistick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opening the joystick panel also closes the zoom panel; closing it leaves zoom as
                // it is.
                if (jiostick_layout.getVisibility() == View.VISIBLE) {
                    collapse(jiostick_layout);
                } else {
                    expand(jiostick_layout);
                    collapse(zoom_rel);
                }
            }
        });

        zoom_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles the zoom panel alone; unlike the joystick button it does not close the
                // other panel.
                if (zoom_rel.getVisibility()==View.VISIBLE){
                    collapse(zoom_rel);
                }else {
                    expand(zoom_rel);
                }
            }
        });


        org_eye.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Press-and-hold comparison: org_img, given the unedited crop further down, shows
                // while the finger is down and hides on release. Returning true keeps the later
                // ACTION_UP coming to this listener.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_UP:

                        org_img.setVisibility(View.GONE);

                        break;

                    case MotionEvent.ACTION_DOWN:

                        // Sticker borders are hidden as well when the comparison view appears.
                        removeImageViewControll();
                        org_img.setVisibility(View.VISIBLE);


                        break;

                }
                return true;
            }
        });


        close_joistick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (jiostick_layout.getVisibility() == View.VISIBLE) {
                    collapse(jiostick_layout);
                } else {
                    expand(jiostick_layout);
                }
            }
        });

        close_Zoom_seekbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (zoom_rel.getVisibility()==View.VISIBLE){
                    collapse(zoom_rel);
                }else {
                    expand(zoom_rel);
                }
            }
        });

        disable_drawig_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the overlay deselects every sticker.
                removeImageViewControll();
            }
        });

        // Worked cases for the listener: angle 90 at strength 90 calls sety(-2), at strength 60
        // sety(-1), at strength 30 nothing. Angle 10 at strength 90 calls setx(2). The boundary
        // angles 45, 135, 225 and 315 match no sector and move nothing, and angle 0 or 360 moves
        // nothing at any strength.
        JoystickView joystick = (JoystickView) findViewById(R.id.joystickView);
        joystick.setOnMoveListener(new JoystickView.OnMoveListener() {
            @Override
            public void onMove(int angle, int strength) {

                // Strong pushes move the selected sticker by 2px, lighter ones by 1px
                if (angle == 0 || angle == 360 || strength <= 80) {
                    if (angle != 0 && angle != 360 && strength > 40) {
                        if (angle >= 45 && angle <= 315) {
                            if (angle > 45 && angle < 135) {
                                sety(-1);
                            } else if (angle > 135 && angle < 225) {
                                setx(-1);
                            } else if (angle > 225 && angle < 315) {
                                sety(1);
                            }
                        } else {
                            setx(1);
                        }
                    }
                } else {
                    if (angle >= 45 && angle <= 315) {
                        if (angle > 45 && angle < 135) {
                            sety(-2);
                        } else if (angle > 135 && angle < 225) {
                            setx(-2);
                        } else if (angle > 225 && angle < 315) {
                            sety(2);
                        }
                    } else {
                        setx(2);
                    }
                }
            }
        });


        // The three bars edit the selected sticker's picture; the tilt bars start at 90, which
        // maps to no tilt.
        seekbar_xangle = (SeekBar) findViewById(R.id.seekbar_xangle);
        seekbar_yangle = (SeekBar) findViewById(R.id.seekbar_yangle);
        seekbar_opacity = (SeekBar) findViewById(R.id.seekbar_opacity);

        seekbar_xangle.setProgress(90);
        seekbar_xangle.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Progress 90 is flat: 120 gives 30 degrees, 60 gives -30.
                x3d = i - 90;

                // getbitmapimg fills AppHelper.dra only when a sticker is selected, so the rebuild
                // below runs only then.
                getbitmapimg();

                if (AppHelper.dra != null) {


                    // The rebuild starts from the untransformed icon stored in array_lock, not
                    // from the sticker's current picture, so the current tilt and opacity are
                    // applied fresh on every step and do not stack. AppHelper.unlockposition must
                    // point at the selected sticker's row, which a list tap sets, and the icon
                    // must be a BitmapDrawable for the cast.
                    Flipbitmap = ((BitmapDrawable) array_lock.get(AppHelper.unlockposition).icon).getBitmap();
                    // Tilt first, then fade; both helpers return new bitmaps, so the stored icon
                    // is not changed.
                    Flipbitmap = d3rotaion(Flipbitmap, x3d, y3d);
                    Flipbitmap = makeTransparent(Flipbitmap,opacity);

                    AppHelper.dra = new BitmapDrawable(getResources(), Flipbitmap);

                    // Pushes the rebuilt picture onto the view whose border is visible.
                    setbitmapimg();


                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Same rebuild as the X bar, using the Y tilt; both angles and the opacity go into every
        // rebuild.
        seekbar_yangle.setProgress(90);
        seekbar_yangle.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                y3d = i - 90;

                getbitmapimg();

                if (AppHelper.dra != null) {

                    Flipbitmap = ((BitmapDrawable) array_lock.get(AppHelper.unlockposition).icon).getBitmap();
                    Flipbitmap = d3rotaion(Flipbitmap, x3d, y3d);
                    Flipbitmap = makeTransparent(Flipbitmap,opacity);

                    AppHelper.dra = new BitmapDrawable(getResources(), Flipbitmap);

                    setbitmapimg();

                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // setProgress runs before the listener is attached, so this call does not fire it and
        // opacity keeps its field value of 220 until the bar moves.
        seekbar_opacity.setProgress(220);
        seekbar_opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Offset by 20: progress 0 gives alpha 20, progress 220 gives 240.
                opacity=i+20;

                getbitmapimg();

                if (AppHelper.dra != null) {

                    Flipbitmap = ((BitmapDrawable) array_lock.get(AppHelper.unlockposition).icon).getBitmap();
                    Flipbitmap = d3rotaion(Flipbitmap, x3d, y3d);
                    Flipbitmap = makeTransparent(Flipbitmap,opacity);

                    AppHelper.dra = new BitmapDrawable(getResources(), Flipbitmap);

                    setbitmapimg();

                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        donebtnrel = (RelativeLayout) findViewById(R.id.donebtnrel);
        effect_img = (ImageView) findViewById(R.id.effect_img);
        frame_output = (RelativeLayout) findViewById(R.id.frame_output);

        mainrel = (RelativeLayout) findViewById(R.id.mainrel);
        Mainrellayout = (RelativeLayout) findViewById(R.id.Mainrellayout);

        RelativeLayout joistickbtn = (RelativeLayout) findViewById(R.id.joistickbtn);


        rv_eye_bg_list = (RecyclerView) findViewById(R.id.rv_eye_bg_list);
        rv_Eyebrow_list = (RecyclerView) findViewById(R.id.rv_Eyebrow_list);
        rv_Eyeliner_bg_list = (RecyclerView) findViewById(R.id.rv_Eyeliner_bg_list);
        rv_lips_list = (RecyclerView) findViewById(R.id.rv_lips_list);
        rv_sticker_list = (RecyclerView) findViewById(R.id.rv_sticker_list);
        rltv_sticker_list_close = (RelativeLayout) findViewById(R.id.rltv_sticker_list_close);
        Lips_Color_effect_list = (RecyclerView) findViewById(R.id.Lips_Color_effect_list);
        Lips_Color_layout = (RelativeLayout) findViewById(R.id.Lips_Color_layout);
        rv_effect_list = (RecyclerView) findViewById(R.id.rv_effect_list);
        rltv_effect_list_close = (RelativeLayout) findViewById(R.id.rltv_effect_list_close);
        Setlock_list = (HorizontalListView) findViewById(R.id.Setlock_list);

        Sticker_category = (RelativeLayout) findViewById(R.id.Sticker_category);
        eye_btn = (LinearLayout) findViewById(R.id.eye_btn);
        Eyebrow_btn = (LinearLayout) findViewById(R.id.Eyebrow_btn);
        Eyeliner_btn = (LinearLayout) findViewById(R.id.Eyeliner_btn);
        Lips_btn = (LinearLayout) findViewById(R.id.Lips_btn);
        Blusher_btn = (LinearLayout) findViewById(R.id.Blusher_btn);
        Earrings_btn = (LinearLayout) findViewById(R.id.Earrings_btn);
        Hair_btn = (LinearLayout) findViewById(R.id.Hair_btn);
        sunglass_btn = (LinearLayout) findViewById(R.id.sunglass_btn);
        headband_btn = (LinearLayout) findViewById(R.id.headband_btn);
        hat_btn = (LinearLayout) findViewById(R.id.hat_btn);
        Eye_lashes_btn = (LinearLayout) findViewById(R.id.Eye_lashes_btn);

        // A tap on the photo container deselects every sticker.
        Mainrellayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeImageViewControll();
            }
        });

        custmocardimg = (ImageView) findViewById(R.id.custmocardimg);
        border_img = (ImageView) findViewById(R.id.border_img);

        // The edited view and the comparison view start from the same drawable; with no crop both
        // stay empty.
        if (AppHelper.cropimg != null) {

            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), AppHelper.cropimg);

            custmocardimg.setImageDrawable(bitmapDrawable);
            org_img.setImageDrawable(bitmapDrawable);

        }

        Setlock_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                removeImageViewControll();
                // Selection is by label: setlockclick shows the border of the view whose text
                // equals this row's label and brings it to the front, and AppHelper keeps the
                // label and row index for the slider and flip code.
                String select_txt = array_lock.get(position).stickertext;
                setlockclick(select_txt);
                AppHelper.select_txt = select_txt;
                AppHelper.unlockposition = position;

                // Recreated so the rows redraw with the new selection.
                LockListAdapter adapter = new LockListAdapter(MakeUpActivity.this, array_lock);
                Setlock_list.setAdapter(adapter);

                // Picking a sticker leaves drawing mode and closes the brush and colour panels.
                disable_drawig_view.setVisibility(View.VISIBLE);
                collapse(Brush_category);
                collapse(Lips_Color_layout);
            }
        });

        // Lets the user drag the whole photo container by its margins.
        Mainrellayout.setOnTouchListener(onTouchListener());

        smoothning_btn = (LinearLayout) findViewById(R.id.smoothning_btn);
        brush_btn = (LinearLayout) findViewById(R.id.brush_btn);
        makeup_btn = (LinearLayout) findViewById(R.id.makeup_btn);
        contrast_btn = (LinearLayout) findViewById(R.id.contrast_btn);

        makeup_img = (ImageView) findViewById(R.id.makeup_img);
        brush_img = (ImageView) findViewById(R.id.brush_img);
        effects_img = (ImageView) findViewById(R.id.effects_img);

        smoothning_img = (ImageView) findViewById(R.id.smoothning_img);
        whitening_img = (ImageView) findViewById(R.id.whitening_img);
        contrast_img = (ImageView) findViewById(R.id.contrast_img);


        Hair_list_layout = (RelativeLayout) findViewById(R.id.Hair_list_layout);
        sunglass_list_layout = (RelativeLayout) findViewById(R.id.sunglass_list_layout);
        flower_list_layout = (RelativeLayout) findViewById(R.id.flower_list_layout);
        effectlayout = (RelativeLayout) findViewById(R.id.effectlayout);
        eye_list_layout = (RelativeLayout) findViewById(R.id.eye_list_layout);
        Eyebrow_layout = (RelativeLayout) findViewById(R.id.Eyebrow_layout);
        Eyeliner_list_layout = (RelativeLayout) findViewById(R.id.Eyeliner_list_layout);
        Lips_list_layout = (RelativeLayout) findViewById(R.id.Lips_list_layout);
        Blusher_list_layout = (RelativeLayout) findViewById(R.id.Blusher_list_layout);
        Earrings_list_layout = (RelativeLayout) findViewById(R.id.Earrings_list_layout);
        Hat_list_layout = (RelativeLayout) findViewById(R.id.Hat_list_layout);
        Eye_Lashes_list_layout = (RelativeLayout) findViewById(R.id.Eye_Lashes_list_layout);

        eye_list_close = (RelativeLayout) findViewById(R.id.eye_list_close);
        eyebrow_list_close = (RelativeLayout) findViewById(R.id.eyebrow_list_close);
        eyeliner_list_close = (RelativeLayout) findViewById(R.id.eyeliner_list_close);
        lips_list_close = (RelativeLayout) findViewById(R.id.lips_list_close);
        categary_close = (RelativeLayout) findViewById(R.id.categary_close);

        whitening_btn = (LinearLayout) findViewById(R.id.whitening_btn);
        effects_btn = (LinearLayout) findViewById(R.id.effects_btn);


        whitening_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // select_btn resets all six tool icons first; this button highlights its own icon
                // only when opening, so closing leaves every icon plain.
                select_btn();

                // The whitening button toggles brightness_rel. Opening it collapses every other
                // panel; collapse ends with the view gone whatever its state was.
                if (brightness_rel.getVisibility() == View.VISIBLE) {
                    collapse(brightness_rel);
                } else {
                    whitening_img.setImageResource(R.drawable.whitening_h);
                    expand(brightness_rel);
                    collapse(Sticker_category);
                    collapse(eye_list_layout);
                    collapse(Eyebrow_layout);
                    collapse(Eyeliner_list_layout);
                    collapse(Lips_list_layout);
                    collapse(Earrings_list_layout);
                    collapse(Hat_list_layout);
                    collapse(Eye_Lashes_list_layout);
                    collapse(Hair_list_layout);
                    collapse(sunglass_list_layout);
                    collapse(flower_list_layout);
                    collapse(Brush_category);
                    collapse(Lips_Color_layout);
                    collapse(Blusher_list_layout);
                    collapse(effectlayout);
                    collapse(contras_rel);
                    collapse(saturation_rel);
                    collapse(jiostick_layout);
                    collapse(zoom_rel);
                }

            }
        });

        effects_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                select_btn();

                // Toggles the effect thumbnails list and collapses every other panel when opening.
                if (effectlayout.getVisibility() == View.VISIBLE) {
                    collapse(effectlayout);
                } else {
                    effects_img.setImageResource(R.drawable.effects_h);
                    expand(effectlayout);
                    collapse(Sticker_category);
                    collapse(eye_list_layout);
                    collapse(Eyebrow_layout);
                    collapse(Eyeliner_list_layout);
                    collapse(Lips_list_layout);
                    collapse(Earrings_list_layout);
                    collapse(Hat_list_layout);
                    collapse(Eye_Lashes_list_layout);
                    collapse(Hair_list_layout);
                    collapse(sunglass_list_layout);
                    collapse(flower_list_layout);
                    collapse(Brush_category);
                    collapse(Lips_Color_layout);
                    collapse(Blusher_list_layout);
                    collapse(contras_rel);
                    collapse(brightness_rel);
                    collapse(saturation_rel);
                    collapse(jiostick_layout);
                    collapse(zoom_rel);
                }

            }
        });

        contrast_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                select_btn();

                // The contrast button toggles saturation_rel, the panel whose bar calls
                // setSaturation.
                if (saturation_rel.getVisibility() == View.VISIBLE) {
                    collapse(saturation_rel);
                } else {
                    contrast_img.setImageResource(R.drawable.contrast_h);
                    expand(saturation_rel);
                    collapse(Sticker_category);
                    collapse(eye_list_layout);
                    collapse(Eyebrow_layout);
                    collapse(Eyeliner_list_layout);
                    collapse(Lips_list_layout);
                    collapse(Earrings_list_layout);
                    collapse(Hat_list_layout);
                    collapse(Eye_Lashes_list_layout);
                    collapse(Hair_list_layout);
                    collapse(sunglass_list_layout);
                    collapse(flower_list_layout);
                    collapse(Brush_category);
                    collapse(Lips_Color_layout);
                    collapse(Blusher_list_layout);
                    collapse(contras_rel);
                    collapse(brightness_rel);
                    collapse(effectlayout);
                    collapse(jiostick_layout);
                    collapse(zoom_rel);
                }

            }
        });

        smoothning_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                select_btn();

                // The smoothing button toggles contras_rel, the panel whose bar calls setContrast.
                if (contras_rel.getVisibility() == View.VISIBLE) {
                    collapse(contras_rel);
                } else {
                    smoothning_img.setImageResource(R.drawable.smoothning_h);
                    expand(contras_rel);
                    collapse(Sticker_category);
                    collapse(eye_list_layout);
                    collapse(Eyebrow_layout);
                    collapse(Eyeliner_list_layout);
                    collapse(Lips_list_layout);
                    collapse(Earrings_list_layout);
                    collapse(Hat_list_layout);
                    collapse(Eye_Lashes_list_layout);
                    collapse(Hair_list_layout);
                    collapse(sunglass_list_layout);
                    collapse(flower_list_layout);
                    collapse(Brush_category);
                    collapse(Lips_Color_layout);
                    collapse(Blusher_list_layout);
                    collapse(effectlayout);
                    collapse(brightness_rel);
                    collapse(saturation_rel);
                    collapse(jiostick_layout);
                    collapse(zoom_rel);
                }

            }
        });


        eye_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Item-list buttons close the other item lists and the category row but leave the
                // tool panels alone; Blusher_btn below is the exception and closes the tool panels
                // too.
                if (eye_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(eye_list_layout);
                } else {
                    expand(eye_list_layout);
                    collapse(Sticker_category);
                    collapse(Eyebrow_layout);
                    collapse(Eyeliner_list_layout);
                    collapse(Lips_list_layout);
                    collapse(Earrings_list_layout);
                    collapse(Hat_list_layout);
                    collapse(Eye_Lashes_list_layout);
                    collapse(Hair_list_layout);
                    collapse(sunglass_list_layout);
                    collapse(flower_list_layout);
                }
            }
        });

        Eyebrow_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Eyebrow_layout.getVisibility() == View.VISIBLE) {
                    collapse(Eyebrow_layout);
                } else {
                    expand(Eyebrow_layout);
                    collapse(Sticker_category);
                    collapse(eye_list_layout);
                    collapse(Eyeliner_list_layout);
                    collapse(Lips_list_layout);
                    collapse(Earrings_list_layout);
                    collapse(Hat_list_layout);
                    collapse(Eye_Lashes_list_layout);
                    collapse(Hair_list_layout);
                    collapse(sunglass_list_layout);
                    collapse(flower_list_layout);
                }
            }
        });

        Eyeliner_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Eyeliner_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(Eyeliner_list_layout);
                } else {
                    expand(Eyeliner_list_layout);
                    collapse(Sticker_category);
                    collapse(eye_list_layout);
                    collapse(Eyebrow_layout);
                    collapse(Lips_list_layout);
                    collapse(Earrings_list_layout);
                    collapse(Hat_list_layout);
                    collapse(Eye_Lashes_list_layout);
                    collapse(Hair_list_layout);
                    collapse(sunglass_list_layout);
                    collapse(flower_list_layout);
                }
            }
        });

        Lips_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Lips_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(Lips_list_layout);
                } else {
                    expand(Lips_list_layout);
                    collapse(Sticker_category);
                    collapse(eye_list_layout);
                    collapse(Eyebrow_layout);
                    collapse(Eyeliner_list_layout);
                    collapse(Earrings_list_layout);
                    collapse(Hat_list_layout);
                    collapse(Eye_Lashes_list_layout);
                    collapse(Hair_list_layout);
                    collapse(sunglass_list_layout);
                    collapse(flower_list_layout);
                }
            }
        });

        Blusher_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Blusher_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(Blusher_list_layout);
                } else {
                    // Unlike its siblings, opening the blush list also closes the brush, colour,
                    // effect, tone, joystick and zoom panels.
                    expand(Blusher_list_layout);
                    collapse(Sticker_category);
                    collapse(eye_list_layout);
                    collapse(Eyebrow_layout);
                    collapse(Eyeliner_list_layout);
                    collapse(Lips_list_layout);
                    collapse(Earrings_list_layout);
                    collapse(Hat_list_layout);
                    collapse(Eye_Lashes_list_layout);
                    collapse(Hair_list_layout);
                    collapse(sunglass_list_layout);
                    collapse(flower_list_layout);
                    collapse(Brush_category);
                    collapse(Lips_Color_layout);
                    collapse(effectlayout);
                    collapse(contras_rel);
                    collapse(brightness_rel);
                    collapse(saturation_rel);
                    collapse(jiostick_layout);
                    collapse(zoom_rel);
                }
            }
        });

        Earrings_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Earrings_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(Earrings_list_layout);
                } else {
                    expand(Earrings_list_layout);
                    collapse(Sticker_category);
                    collapse(eye_list_layout);
                    collapse(Eyebrow_layout);
                    collapse(Eyeliner_list_layout);
                    collapse(Lips_list_layout);
                    collapse(Hat_list_layout);
                    collapse(Eye_Lashes_list_layout);
                    collapse(Hair_list_layout);
                    collapse(sunglass_list_layout);
                    collapse(flower_list_layout);
                }
            }
        });

        Hair_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Hair_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(Hair_list_layout);
                } else {
                    expand(Hair_list_layout);
                    collapse(Sticker_category);
                    collapse(eye_list_layout);
                    collapse(Eyebrow_layout);
                    collapse(Eyeliner_list_layout);
                    collapse(Lips_list_layout);
                    collapse(Hat_list_layout);
                    collapse(Eye_Lashes_list_layout);
                    collapse(Earrings_list_layout);
                    collapse(sunglass_list_layout);
                    collapse(flower_list_layout);
                }
            }
        });

        sunglass_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sunglass_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(sunglass_list_layout);
                } else {
                    expand(sunglass_list_layout);
                    collapse(Sticker_category);
                    collapse(eye_list_layout);
                    collapse(Eyebrow_layout);
                    collapse(Eyeliner_list_layout);
                    collapse(Lips_list_layout);
                    collapse(Hat_list_layout);
                    collapse(Eye_Lashes_list_layout);
                    collapse(Earrings_list_layout);
                    collapse(Hair_list_layout);
                    collapse(flower_list_layout);
                }
            }
        });

        headband_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (flower_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(flower_list_layout);
                } else {
                    expand(flower_list_layout);
                    collapse(Sticker_category);
                    collapse(eye_list_layout);
                    collapse(Eyebrow_layout);
                    collapse(Eyeliner_list_layout);
                    collapse(Lips_list_layout);
                    collapse(Hat_list_layout);
                    collapse(Eye_Lashes_list_layout);
                    collapse(Earrings_list_layout);
                    collapse(Hair_list_layout);
                    collapse(sunglass_list_layout);
                }
            }
        });

        hat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Hat_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(Hat_list_layout);
                } else {
                    expand(Hat_list_layout);
                    collapse(Sticker_category);
                    collapse(flower_list_layout);
                    collapse(eye_list_layout);
                    collapse(Eyebrow_layout);
                    collapse(Eyeliner_list_layout);
                    collapse(Lips_list_layout);
                    collapse(Eye_Lashes_list_layout);
                    collapse(Earrings_list_layout);
                    collapse(Hair_list_layout);
                    collapse(sunglass_list_layout);
                }
            }
        });

        Eye_lashes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Eye_Lashes_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(Eye_Lashes_list_layout);
                } else {
                    expand(Eye_Lashes_list_layout);
                    collapse(Hat_list_layout);
                    collapse(Sticker_category);
                    collapse(flower_list_layout);
                    collapse(eye_list_layout);
                    collapse(Eyebrow_layout);
                    collapse(Eyeliner_list_layout);
                    collapse(Lips_list_layout);
                    collapse(Earrings_list_layout);
                    collapse(Hair_list_layout);
                    collapse(sunglass_list_layout);
                }
            }
        });


        brush_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the brush panel enables undo/redo and closing disables them; either way
                // stickers are deselected afterwards. The overlay is not hidden here; that happens
                // when the pen or remover is chosen.
                select_btn();

                if (Brush_category.getVisibility() == View.VISIBLE) {
                    collapse(Brush_category);
                    drawing_view.setUndoAndRedoEnable(false);
                } else {
                    makeupremover_selector.setVisibility(View.GONE);
                    drawing_view.setUndoAndRedoEnable(true);
                    brush_img.setImageResource(R.drawable.brush_h);
                    expand(Brush_category);
                    collapse(Sticker_category);
                    collapse(eye_list_layout);
                    collapse(Eyebrow_layout);
                    collapse(Eyeliner_list_layout);
                    collapse(Lips_list_layout);
                    collapse(Earrings_list_layout);
                    collapse(Hat_list_layout);
                    collapse(Eye_Lashes_list_layout);
                    collapse(Hair_list_layout);
                    collapse(sunglass_list_layout);
                    collapse(flower_list_layout);
                    collapse(brightness_rel);
                    collapse(Lips_Color_layout);
                    collapse(Blusher_list_layout);
                    collapse(effectlayout);
                    collapse(contras_rel);
                    collapse(saturation_rel);
                    collapse(jiostick_layout);
                    collapse(zoom_rel);
                }

                removeImageViewControll();
                setlockclick("noselect");
                AppHelper.select_txt = "noselect";
                LockListAdapter adapter = new LockListAdapter(MakeUpActivity.this, array_lock);
                Setlock_list.setAdapter(adapter);
            }
        });

        makeup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                select_btn();

                // The makeup row is a non-drawing action, so undo/redo go off and the overlay
                // returns.
                drawing_view.setUndoAndRedoEnable(false);

                disable_drawig_view.setVisibility(View.VISIBLE);

                if (Sticker_category.getVisibility() == View.VISIBLE) {
                    collapse(Sticker_category);
                } else {
                    makeup_img.setImageResource(R.drawable.makeup_h);
                    expand(Sticker_category);
                    // Unlike the other panels here, the brush panel is collapsed only when it is
                    // visible.
                    if (Brush_category.getVisibility() == View.VISIBLE) {
                        collapse(Brush_category);
                    }
                    collapse(eye_list_layout);
                    collapse(Eyebrow_layout);
                    collapse(Eyeliner_list_layout);
                    collapse(Lips_list_layout);
                    collapse(Blusher_list_layout);
                    collapse(Earrings_list_layout);
                    collapse(Hat_list_layout);
                    collapse(Eye_Lashes_list_layout);
                    collapse(Hair_list_layout);
                    collapse(sunglass_list_layout);
                    collapse(flower_list_layout);
                    collapse(Lips_Color_layout);
                    collapse(effectlayout);
                    collapse(contras_rel);
                    collapse(brightness_rel);
                    collapse(saturation_rel);
                    collapse(jiostick_layout);
                    collapse(zoom_rel);

                }
            }
        });

        categary_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the category row and restores the plain makeup icon.
                collapse(Sticker_category);
                makeup_img.setImageResource(R.drawable.makeup);

            }
        });

        donebtnrel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Borders are cleared before the save dialog so they are not drawn into the
                // captured image.
                view.startAnimation(push_animation);
                removeImageViewControll();
                savedialog();
            }
        });


        // Starts the sticker list with the just-emptied array_lock.
        LockListAdapter adapter = new LockListAdapter(this, array_lock);
        Setlock_list.setAdapter(adapter);


        // findViewById returns the same view found earlier; from here each list gets a horizontal
        // layout and a close button.
        rv_eye_bg_list = (RecyclerView) findViewById(R.id.rv_eye_bg_list);
        rv_eye_bg_list.hasFixedSize();
        rv_eye_bg_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        eye_list_close = (RelativeLayout) findViewById(R.id.eye_list_close);
        eye_list_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing an item list returns to the category row, which is expanded again only
                // if it is gone.
                if (eye_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(eye_list_layout);
                    if (Sticker_category.getVisibility() == View.GONE) {
                        expand(Sticker_category);
                    }
                }
            }
        });

        rv_Eyebrow_list = (RecyclerView) findViewById(R.id.rv_Eyebrow_list);
        rv_Eyebrow_list.hasFixedSize();
        rv_Eyebrow_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        eyebrow_list_close = (RelativeLayout) findViewById(R.id.eyebrow_list_close);
        eyebrow_list_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Eyebrow_layout.getVisibility() == View.VISIBLE) {
                    collapse(Eyebrow_layout);
                    if (Sticker_category.getVisibility() == View.GONE) {
                        expand(Sticker_category);
                    }
                }
            }
        });

        rv_Eyeliner_bg_list = (RecyclerView) findViewById(R.id.rv_Eyeliner_bg_list);
        rv_Eyeliner_bg_list.hasFixedSize();
        rv_Eyeliner_bg_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        eyeliner_list_close = (RelativeLayout) findViewById(R.id.eyeliner_list_close);
        eyeliner_list_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Eyeliner_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(Eyeliner_list_layout);
                    if (Sticker_category.getVisibility() == View.GONE) {
                        expand(Sticker_category);
                    }
                }
            }
        });

        rv_lips_list = (RecyclerView) findViewById(R.id.rv_lips_list);
        rv_lips_list.hasFixedSize();
        rv_lips_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        lips_list_close = (RelativeLayout) findViewById(R.id.lips_list_close);
        lips_list_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Lips_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(Lips_list_layout);
                    if (Sticker_category.getVisibility() == View.GONE) {
                        expand(Sticker_category);
                    }
                }
            }
        });

        rv_blush_list = (RecyclerView) findViewById(R.id.rv_blush_list);
        rv_blush_list.hasFixedSize();
        rv_blush_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        love_list_close = (RelativeLayout) findViewById(R.id.love_list_close);
        love_list_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Blusher_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(Blusher_list_layout);
                    if (Sticker_category.getVisibility() == View.GONE) {
                        expand(Sticker_category);
                    }
                }
            }
        });

        rev_earing_list = (RecyclerView) findViewById(R.id.rev_earing_list);
        rev_earing_list.hasFixedSize();
        rev_earing_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        earing_list_close = (RelativeLayout) findViewById(R.id.earing_list_close);
        earing_list_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Earrings_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(Earrings_list_layout);
                    if (Sticker_category.getVisibility() == View.GONE) {
                        expand(Sticker_category);
                    }
                }
            }
        });

        rev_Hat_list = (RecyclerView) findViewById(R.id.rev_Hat_list);
        rev_Hat_list.hasFixedSize();
        rev_Hat_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Hat_list_close = (RelativeLayout) findViewById(R.id.Hat_list_close);
        Hat_list_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Hat_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(Hat_list_layout);
                    if (Sticker_category.getVisibility() == View.GONE) {
                        expand(Sticker_category);
                    }
                }
            }
        });

        rev_Eye_Lashes_list = (RecyclerView) findViewById(R.id.rev_Eye_Lashes_list);
        rev_Eye_Lashes_list.hasFixedSize();
        rev_Eye_Lashes_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Eye_Lashes_list_close = (RelativeLayout) findViewById(R.id.Eye_Lashes_list_close);
        Eye_Lashes_list_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Eye_Lashes_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(Eye_Lashes_list_layout);
                    if (Sticker_category.getVisibility() == View.GONE) {
                        expand(Sticker_category);
                    }
                }
            }
        });

        rv_sticker_list = (RecyclerView) findViewById(R.id.rv_sticker_list);
        rv_sticker_list.hasFixedSize();
        rv_sticker_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rltv_sticker_list_close = (RelativeLayout) findViewById(R.id.rltv_sticker_list_close);
        rltv_sticker_list_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This close button belongs to the hair list; it reopens the category row without
                // checking whether it is already visible.
                if (Hair_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(Hair_list_layout);
                    expand(Sticker_category);
                }
            }
        });

        discount_sticker_list = (RecyclerView) findViewById(R.id.discount_sticker_list);
        discount_sticker_list.hasFixedSize();
        discount_sticker_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        discount_sticker_list_close = (RelativeLayout) findViewById(R.id.discount_sticker_list_close);
        discount_sticker_list_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Closes the goggles list and returns to the category row.
                if (sunglass_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(sunglass_list_layout);
                    expand(Sticker_category);
                }
            }
        });

        offer_sticker_list = (RecyclerView) findViewById(R.id.offer_sticker_list);
        offer_sticker_list.hasFixedSize();
        offer_sticker_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        offer_sticker_list_close = (RelativeLayout) findViewById(R.id.offer_sticker_list_close);
        offer_sticker_list_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Closes the flower crown list and returns to the category row.
                if (flower_list_layout.getVisibility() == View.VISIBLE) {
                    collapse(flower_list_layout);
                    expand(Sticker_category);
                }
            }
        });

        rv_effect_list = (RecyclerView) findViewById(R.id.rv_effect_list);
        rv_effect_list.hasFixedSize();
        rv_effect_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rltv_effect_list_close = (RelativeLayout) findViewById(R.id.rltv_effect_list_close);
        rltv_effect_list_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes the effect list and restores the plain effects icon.
                if (effectlayout.getVisibility() == View.VISIBLE) {
                    collapse(effectlayout);
                    effects_img.setImageResource(R.drawable.effects);
                }
            }
        });


        Lips_Color_effect_list = (RecyclerView) findViewById(R.id.Lips_Color_effect_list);
        Lips_Color_effect_list.hasFixedSize();
        Lips_Color_effect_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Lips_Color_list_close = (RelativeLayout) findViewById(R.id.Lips_Color_list_close);
        Lips_Color_list_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes the colour panel that the pen tool opens.
                if (Lips_Color_layout.getVisibility() == View.VISIBLE) {
                    collapse(Lips_Color_layout);
                }
            }
        });


        // Each call builds asset paths and attaches an adapter and item-click handler, so the
        // RecyclerViews above must already be found. eye_liner fills the colour arrays the pen
        // button reads later.
        eye_btn();
        Eyebrow_btn();
        Eyeliner_btn();
        Lips_btn();
        Blusher_btn();
        Earing_btn();
        Hat_btn();
        Eye_Lashes_btn();
        sticker();
        sticker_bg();
        Discount_sticker();
        offer_sticker();
        Effects();
        eye_liner();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every focus change, whether gained or lost, and resizes Mainrellayout to the
        // photo drawable's size, trimmed for some AppHelper.ratio values. It needs
        // AppHelper.cropimg to be set.
        Drawable photo = new BitmapDrawable(getResources(), AppHelper.cropimg);
        int h = photo.getIntrinsicHeight();
        int w = photo.getIntrinsicWidth();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) Mainrellayout.getLayoutParams();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screen_width = displaymetrics.widthPixels;
        int screen_height = displaymetrics.heightPixels;

        if (AppHelper.ratio == 916) {

            // For 916 on a 1080 px wide screen: percentValue 120, percent 3, border 123. A
            // portrait image loses 123 px of width, a landscape one loses 120 px of height, and a
            // square one is unchanged.
            int percentValue = (screen_width) / 9;
            int percent = (screen_width) / 288;
            int border = percentValue + percent;

            if (h > w) {
                w = w - (border);
            } else if (h < w) {
                h = h - (percentValue);
            }
        } else if (AppHelper.ratio == 11) {

            // For 11 on a 1080 px wide screen: border1 is 180 + 45 = 225, taken off a portrait
            // width; border2 is 120, taken off a landscape height.
            int percentValue6 = screen_width / 6;
            int percent24 = screen_width / 24;
            int border1 = percentValue6 + percent24;

            int border2 = screen_width / 9;

            if (h > w) {
                w = w - border1;
            } else if (h < w) {
                h = h - border2;
            }

        } else if (AppHelper.ratio == 34) {
            int percentValue8 = screen_width / 8;
            int percent35 = screen_width / 35;
        }

        // For 34 and any unmatched ratio, w and h arrive here at the image's size. The final size
        // is also published to AppHelper.
        AppHelper.width_val = w;
        AppHelper.height_val = h;

        params.width = w;
        params.height = h;
        Mainrellayout.setLayoutParams(params);
    }

    /**
     * Builds paths eyes/eye_1.png to eyes/eye_25.png; the adapter shows them and a tap turns the
     * picked asset into a sticker.
     */
    public void eye_btn() {
        eye_list = new String[25];
        for (int i = 0; i < eye_list.length; i++) {
            try {
                eye_list[i] = "eyes/eye_" + (i + 1) + ".png";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        eye_adapter = new Eye_Adapter(this, eye_list);
        rv_eye_bg_list.setAdapter(eye_adapter);
        rv_eye_bg_list.addOnItemTouchListener(new RecyclerItemClickListener(this, rv_eye_bg_list,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Drawable d = null;
                        try {

                            // Position indexes the same path array the adapter shows, so row n
                            // opens path n; the stream is closed once the drawable is decoded.
                            InputStream ims = getAssets().open(eye_list[position]);
                            d = Drawable.createFromStream(ims, null);
                            ims.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // The label is the prefix, then the 1-based item number, then the current
                        // sticker count. For example, the third item picked while 3 stickers exist
                        // gives "eye_list33". The count can repeat after a delete, so
                        // AddImageSticker appends a running number. If the asset fails to open, d
                        // stays null and a sticker is still added with a null icon.
                        String select_txt = "eye_list" + (position + 1) + array_lock.size();
                        AppHelper.dra = d;
                        AddImageSticker(select_txt);

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
    }

    /**
     * Ten eyebrow assets; a tap labels the sticker "Eyebrow" plus item number plus list size, as
     * with the eye list.
     */
    public void Eyebrow_btn() {

        Eyebrow_list = new String[10];
        for (int i = 0; i < Eyebrow_list.length; i++) {
            try {
                Eyebrow_list[i] = "eye_brow/eye_brow_" + (i + 1) + ".png";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Eyebrow_adapter = new Eyebrow_Adapter(this, Eyebrow_list);
        rv_Eyebrow_list.setAdapter(Eyebrow_adapter);
        rv_Eyebrow_list.addOnItemTouchListener(new RecyclerItemClickListener(this, rv_Eyebrow_list,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Drawable d = null;
                        try {

                            InputStream ims = getAssets().open(Eyebrow_list[position]);
                            d = Drawable.createFromStream(ims, null);
                            ims.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String select_txt = "Eyebrow" + (position + 1) + array_lock.size();
                        AppHelper.dra = d;
                        AddImageSticker(select_txt);

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
    }

    /**
     * Thirty-four liner assets with label prefix "Eyeliner"; the adapter is local, so only the
     * RecyclerView keeps it.
     */
    public void Eyeliner_btn() {

        Eyeliner_list = new String[34];
        for (int i = 0; i < Eyeliner_list.length; i++) {
            try {
                Eyeliner_list[i] = "eye_liner/eye_liner_" + (i + 1) + ".png";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Eyeliner_Adapter Eyeliner_adapter = new Eyeliner_Adapter(this, Eyeliner_list);
        rv_Eyeliner_bg_list.setAdapter(Eyeliner_adapter);
        rv_Eyeliner_bg_list.addOnItemTouchListener(new RecyclerItemClickListener(this, rv_Eyeliner_bg_list,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Drawable d = null;
                        try {

                            InputStream ims = getAssets().open(Eyeliner_list[position]);
                            d = Drawable.createFromStream(ims, null);
                            ims.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String select_txt = "Eyeliner" + (position + 1) + array_lock.size();
                        AppHelper.dra = d;
                        AddImageSticker(select_txt);

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
    }

    /**
     * Thirty lipstick assets with label prefix "Lips".
     */
    public void Lips_btn() {


        Lips_list = new String[30];

        for (int i = 0; i < Lips_list.length; i++) {
            try {
                Lips_list[i] = "lipstick/lip_stick_" + (i + 1) + ".png";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Lipstick_Adapter lipstick_adapter = new Lipstick_Adapter(this, Lips_list);
        rv_lips_list.setAdapter(lipstick_adapter);
        rv_lips_list.addOnItemTouchListener(new RecyclerItemClickListener(this, rv_lips_list,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Drawable d = null;
                        try {

                            InputStream ims = getAssets().open(Lips_list[position]);
                            d = Drawable.createFromStream(ims, null);
                            ims.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String select_txt = "Lips" + (position + 1) + array_lock.size();
                        AppHelper.dra = d;
                        AddImageSticker(select_txt);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
    }

    /**
     * Two index-aligned lists: the adapter shows the small face_glow_thumb images, while a tap
     * loads the full face_glow image at the same position. Row 3 shows face_glow_thumb_3.png and
     * adds face_glow_3.png.
     */
    public void Blusher_btn() {

        blush_list = new String[10];
        blush_list_org = new String[10];

        for (int i = 0; i < blush_list.length; i++) {
            try {
                blush_list_org[i] = "face_glow/face_glow_" + (i + 1) + ".png";
                blush_list[i] = "face_glow_thumb/face_glow_thumb_" + (i + 1) + ".png";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        blush_Adapter blush_adapter = new blush_Adapter(this, blush_list);
        rv_blush_list.setAdapter(blush_adapter);
        rv_blush_list.addOnItemTouchListener(new RecyclerItemClickListener(this, rv_blush_list,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Drawable d = null;
                        try {

                            // The full image, not the thumbnail, becomes the sticker.
                            InputStream ims = getAssets().open(blush_list_org[position]);
                            d = Drawable.createFromStream(ims, null);
                            ims.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String select_txt = "blush" + (position + 1) + array_lock.size();
                        AppHelper.dra = d;
                        AddImageSticker(select_txt);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                }));
    }

    /**
     * Twenty earring assets with label prefix "earing".
     */
    public void Earing_btn() {

        earing_list = new String[20];

        for (int i = 0; i < earing_list.length; i++) {
            try {
                earing_list[i] = "earing/earing_" + (i + 1) + ".png";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Earing_Adapter earing_adapter = new Earing_Adapter(this, earing_list);
        rev_earing_list.setAdapter(earing_adapter);
        rev_earing_list.addOnItemTouchListener(new RecyclerItemClickListener(this, rev_earing_list,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Drawable d = null;
                        try {

                            InputStream ims = getAssets().open(earing_list[position]);
                            d = Drawable.createFromStream(ims, null);
                            ims.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String select_txt = "earing" + (position + 1) + array_lock.size();
                        AppHelper.dra = d;
                        AddImageSticker(select_txt);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
    }

    /**
     * Seventeen hat assets with label prefix "hat".
     */
    public void Hat_btn() {

        hat_list = new String[17];

        for (int i = 0; i < hat_list.length; i++) {
            try {
                hat_list[i] = "hat/hat_" + (i + 1) + ".png";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Hat_Adapter Hat_adapter = new Hat_Adapter(this, hat_list);
        rev_Hat_list.setAdapter(Hat_adapter);
        rev_Hat_list.addOnItemTouchListener(new RecyclerItemClickListener(this, rev_Hat_list,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Drawable d = null;
                        try {

                            InputStream ims = getAssets().open(hat_list[position]);
                            d = Drawable.createFromStream(ims, null);
                            ims.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String select_txt = "hat" + (position + 1) + array_lock.size();
                        AppHelper.dra = d;
                        AddImageSticker(select_txt);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
    }

    /**
     * Nineteen lash assets with label prefix "lashes".
     */
    public void Eye_Lashes_btn() {

        eye_lashes_list = new String[19];

        for (int i = 0; i < eye_lashes_list.length; i++) {
            try {
                eye_lashes_list[i] = "eye_lashes/eye_lashes_" + (i + 1) + ".png";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Eye_lahses_Adapter eye_lahses_adapter = new Eye_lahses_Adapter(this, eye_lashes_list);
        rev_Eye_Lashes_list.setAdapter(eye_lahses_adapter);
        rev_Eye_Lashes_list.addOnItemTouchListener(new RecyclerItemClickListener(this, rev_Eye_Lashes_list,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Drawable d = null;
                        try {

                            InputStream ims = getAssets().open(eye_lashes_list[position]);
                            d = Drawable.createFromStream(ims, null);
                            ims.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String select_txt = "lashes" + (position + 1) + array_lock.size();
                        AppHelper.dra = d;
                        AddImageSticker(select_txt);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
    }

    /**
     * Thirteen hair assets shown in rv_sticker_list, the list behind the Hair button, with label
     * prefix "hair".
     */
    public void sticker() {
        sticker_list = new String[13];
        for (int i = 0; i < sticker_list.length; i++) {
            try {
                sticker_list[i] = "hair/hair_" + (i + 1) + ".png";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        stickerListAdapter = new StickerListAdapter(this, sticker_list);
        rv_sticker_list.setAdapter(stickerListAdapter);
        rv_sticker_list.addOnItemTouchListener(new RecyclerItemClickListener(this, rv_sticker_list,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Drawable d = null;
                        try {

                            InputStream ims = getAssets().open(sticker_list[position]);
                            d = Drawable.createFromStream(ims, null);
                            ims.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String select_txt = "hair" + (position + 1) + array_lock.size();
                        AppHelper.dra = d;
                        AddImageSticker(select_txt);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
    }

    /**
     * Builds thirteen goggles paths and an adapter kept in bgStickerListAdapter; no list view or
     * click handler is set here.
     */
    public void sticker_bg() {
        stickerbg_list = new String[13];
        for (int i = 0; i < stickerbg_list.length; i++) {
            try {
                stickerbg_list[i] = "goggles/goggles_" + (i + 1) + ".png";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bgStickerListAdapter = new BGStickerListAdapter(this, stickerbg_list);
    }

    /**
     * The goggles list behind the sunglass button, with label prefix "goggles".
     */
    public void Discount_sticker() {
        discount_list = new String[13];
        for (int i = 0; i < discount_list.length; i++) {
            try {
                discount_list[i] = "goggles/goggles_" + (i + 1) + ".png";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reassigns the shared stickerListAdapter field; after onCreate it holds the flower crown
        // adapter set by offer_sticker.
        stickerListAdapter = new StickerListAdapter(this, discount_list);
        discount_sticker_list.setAdapter(stickerListAdapter);
        discount_sticker_list.addOnItemTouchListener(new RecyclerItemClickListener(this, discount_sticker_list,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Drawable d = null;
                        try {

                            InputStream ims = getAssets().open(discount_list[position]);
                            d = Drawable.createFromStream(ims, null);
                            ims.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String select_txt = "goggles" + (position + 1) + array_lock.size();
                        AppHelper.dra = d;
                        AddImageSticker(select_txt);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
    }

    /**
     * Fourteen flower crown assets in the list behind the headband button, with label prefix
     * "flower_crown".
     */
    public void offer_sticker() {
        offer_list = new String[14];
        for (int i = 0; i < offer_list.length; i++) {
            try {
                offer_list[i] = "flower_crown/flower_crown_" + (i + 1) + ".png";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        stickerListAdapter = new StickerListAdapter(this, offer_list);
        offer_sticker_list.setAdapter(stickerListAdapter);
        offer_sticker_list.addOnItemTouchListener(new RecyclerItemClickListener(this, offer_sticker_list,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Drawable d = null;
                        try {

                            InputStream ims = getAssets().open(offer_list[position]);
                            d = Drawable.createFromStream(ims, null);
                            ims.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String select_txt = "flower_crown" + (position + 1) + array_lock.size();
                        AppHelper.dra = d;
                        AddImageSticker(select_txt);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
    }

    /**
     * Effects are not stickers: a tap sets or clears the overlay image effect_img.
     */
    public void Effects() {

        effect_list = new String[21];
        org_effect_list = new String[21];

        // Slot 0 is the no-effect thumbnail, and org_effect_list[0] stays null, so position 0 must
        // not reach Glide.
        effect_list[0] = "file:///android_asset/noeffect/no_effect.png";

        // Slots 1 to 20 pair thumbnail fillter_th_i.png with full image fillter_i.png, both as
        // asset URIs Glide can load.
        for (int i = 1; i < effect_list.length; i++) {
            effect_list[i] = "file:///android_asset/effect/fillter_th_" + (i) + ".png";
            org_effect_list[i] = "file:///android_asset/org_effect/fillter_" + i + ".png";
        }
        eeffectsListAdapter = new EeffectsListAdapter(this, effect_list);
        rv_effect_list.setAdapter(eeffectsListAdapter);
        rv_effect_list.addOnItemTouchListener(new RecyclerItemClickListener(this, rv_effect_list,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // No effect clears the overlay to a transparent drawable instead of
                        // loading an image.
                        if (position == 0) {
                            effect_img.setImageResource(R.drawable.transparent_bg);
                        } else {
                            Glide
                                    .with(MakeUpActivity.this)
                                    .load(org_effect_list[position])
                                    .into(effect_img);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
    }

    /**
     * Fills the two palettes the pen button hands to ColorListAdapter; a failed colour lookup
     * leaves the remaining slots at 0.
     */
    public void eye_liner() {


        eye_liner_Color_list = new int[17];
        try {
            eye_liner_Color_list[0] = this.getResources().getColor(R.color.color_1_liner);
            eye_liner_Color_list[1] = this.getResources().getColor(R.color.color_2_liner);
            eye_liner_Color_list[2] = this.getResources().getColor(R.color.color_3_liner);
            eye_liner_Color_list[3] = this.getResources().getColor(R.color.color_4_liner);
            eye_liner_Color_list[4] = this.getResources().getColor(R.color.color_5_liner);
            eye_liner_Color_list[5] = this.getResources().getColor(R.color.color_6_liner);
            eye_liner_Color_list[6] = this.getResources().getColor(R.color.color_7_liner);
            eye_liner_Color_list[7] = this.getResources().getColor(R.color.color_8_liner);
            eye_liner_Color_list[8] = this.getResources().getColor(R.color.color_9_liner);
            eye_liner_Color_list[9] = this.getResources().getColor(R.color.color_10_liner);
            eye_liner_Color_list[10] = this.getResources().getColor(R.color.color_11_liner);
            eye_liner_Color_list[11] = this.getResources().getColor(R.color.color_12_liner);
            eye_liner_Color_list[12] = this.getResources().getColor(R.color.color_13_liner);
            eye_liner_Color_list[13] = this.getResources().getColor(R.color.color_14_liner);
            eye_liner_Color_list[14] = this.getResources().getColor(R.color.color_15_liner);
            eye_liner_Color_list[15] = this.getResources().getColor(R.color.color_16_liner);
            eye_liner_Color_list[16] = this.getResources().getColor(R.color.color_17_liner);
        } catch (Exception e) {
            e.printStackTrace();
        }


        eye_liner_Color_list_org = new int[17];
        try {
            eye_liner_Color_list_org[0] = this.getResources().getColor(R.color.color_1o_liner);
            eye_liner_Color_list_org[1] = this.getResources().getColor(R.color.color_2o_liner);
            eye_liner_Color_list_org[2] = this.getResources().getColor(R.color.color_3o_liner);
            eye_liner_Color_list_org[3] = this.getResources().getColor(R.color.color_4o_liner);
            eye_liner_Color_list_org[4] = this.getResources().getColor(R.color.color_5o_liner);
            eye_liner_Color_list_org[5] = this.getResources().getColor(R.color.color_6o_liner);
            eye_liner_Color_list_org[6] = this.getResources().getColor(R.color.color_7o_liner);
            eye_liner_Color_list_org[7] = this.getResources().getColor(R.color.color_8o_liner);
            eye_liner_Color_list_org[8] = this.getResources().getColor(R.color.color_9o_liner);
            eye_liner_Color_list_org[9] = this.getResources().getColor(R.color.color_10o_liner);
            eye_liner_Color_list_org[10] = this.getResources().getColor(R.color.color_11o_liner);
            eye_liner_Color_list_org[11] = this.getResources().getColor(R.color.color_12o_liner);
            eye_liner_Color_list_org[12] = this.getResources().getColor(R.color.color_13o_liner);
            eye_liner_Color_list_org[13] = this.getResources().getColor(R.color.color_14o_liner);
            eye_liner_Color_list_org[14] = this.getResources().getColor(R.color.color_15o_liner);
            eye_liner_Color_list_org[15] = this.getResources().getColor(R.color.color_16o_liner);
            eye_liner_Color_list_org[16] = this.getResources().getColor(R.color.color_17o_liner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grows a view from 1 px to its measured height over 500 ms. With a target of 300 px the
     * height is 150 px halfway through; at the end it becomes WRAP_CONTENT so later content
     * changes still resize it.
     */
    public static void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();
        // The height is set before the view is made visible, so the first frame shows it at 1 px.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // interpolatedTime reaches exactly 1 on the last frame, which is when WRAP_CONTENT
                // replaces the fixed height.
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the animation system the view's bounds change, since the height is edited
                // on every frame.
                return true;
            }
        };


        a.setDuration(500);
        v.startAnimation(a);

    }

    /**
     * Shrinks a view from its last measured height to 0 over 500 ms and then hides it. It works on
     * views already gone, which is why the buttons call it on every panel without checking.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is hidden instead of set to height 0; the leftover
                // height does not matter because expand sets its own.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(500);
        v.startAnimation(a);
    }

    /**
     * Mirrors the selected sticker's picture and stores the mirrored copy as that sticker's list
     * icon, so later tilt and opacity rebuilds start from the flipped image.
     */
    public static void updateopendialog(Activity activity) {
        // Reads the selected sticker's picture into AppHelper.dra; with nothing selected dra stays
        // as it was.
        getbitmapimg();

        if (AppHelper.dra != null) {

            Flipbitmap = ((BitmapDrawable) AppHelper.dra).getBitmap();
            Flipbitmap = flip(Flipbitmap, FLIP_HORIZONTAL);

            AppHelper.dra = new BitmapDrawable(activity.getResources(), Flipbitmap);

            lockListClass = new LockListClass();
            lockListClass.stickertext = AppHelper.select_txt;
            lockListClass.icon = AppHelper.dra;
            // Replaces the row at AppHelper.unlockposition, so that index must belong to the
            // selected sticker.
            array_lock.set(AppHelper.unlockposition, lockListClass);

            setbitmapimg();

        }
    }

    /**
     * Returns a new bitmap mirrored left to right; createBitmap with the -1 x scale keeps the
     * output inside the original bounds.
     */
    public static Bitmap flip(Bitmap bitmap, final int type) {

        Matrix matrix = new Matrix();
        switch (type) {
            case FLIP_HORIZONTAL:
                matrix.preScale(-1, 1);
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return null;
    }

    /**
     * Tilts a bitmap in 3D about its centre and draws it onto a new bitmap of the same size, so
     * corners that swing outside the frame are clipped.
     */
    public static Bitmap d3rotaion(Bitmap bitmap, int x3d, int y3d) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // For a 200 x 100 bitmap the pivot is (100, 50).
        int cx = w / 2;
        int cy = h / 2;
        Camera camera = new Camera();
        // save and restore bracket the rotations so the Camera's state is dropped once its matrix
        // is copied.
        camera.save();
        camera.translate(0, 0, 0);
        camera.rotateX(x3d);
        camera.rotateY(y3d);
        camera.getMatrix(matrix);
        camera.restore();
        // Camera rotates about the origin; shifting by -cx, -cy before and +cx, +cy after moves
        // the pivot to the centre.
        matrix.preTranslate(-cx, -cy);
        matrix.postTranslate(cx, cy);
        // The output keeps the input's config and size.
        Bitmap bmReflection = Bitmap.createBitmap(w, h, bitmap.getConfig());
        Paint pnt = new Paint();
        pnt.setFilterBitmap(true);
        pnt.setAntiAlias(true);
        pnt.setDither(true);
        Canvas canvas = new Canvas(bmReflection);
        canvas.drawBitmap(bitmap, matrix, pnt);
        return bmReflection;

    }

    /**
     * Removes the entries whose text matches. Selection then moves to the last remaining sticker.
     * With an empty list, AppHelper.select_txt keeps its old value. AppHelper.dra, the picture that
     * a slider or flip last made, is cleared, so a slider move with no sticker left changes nothing.
     */
    public static void deleteItem(String stickertext, Activity activity) {
        AppHelper.dra = null;

        // Removing index i shifts the next entry into i, so i-- makes the loop check that slot
        // again; every entry with the same text is removed.
        for (int i = 0; i < array_lock.size(); i++) {
            if (array_lock.get(i).stickertext.equals(stickertext)) {
                array_lock.remove(i--);
            }
        }

        if (array_lock.size() != 0) {
            AppHelper.select_txt = array_lock.get(array_lock.size() - 1).stickertext;
            AppHelper.unlockposition = array_lock.size() - 1;
        }

        // Recreated so the row list redraws after the removal.
        LockListAdapter adapter = new LockListAdapter(activity, array_lock);
        Setlock_list.setAdapter(adapter);
    }

    /**
     * Draws the view and its children into a new ARGB_8888 bitmap of the view's current size. The
     * view must be laid out first, since createBitmap rejects a width or height of 0.
     */
    private Bitmap onsave(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    @Override
    public void onDelete() {
    }

    @Override
    public void onEdit(View v, String text) {
    }

    /**
     * Touching any sticker first clears every border; the sticker view then handles its own
     * selection.
     */
    @Override
    public void onTouchDown(View v) {
        removeImageViewControll();
    }

    @Override
    public void onTouchUp(View v) {
    }

    @Override
    public void onDoubleTap() {
    }

    /**
     * Moves the selected text sticker by x pixels; unselected children stay put.
     */
    public void setx(float x) {

        int childCount = frame_output.getChildCount();
        for (int j = 0; j < childCount; j++) {

            View child = frame_output.getChildAt(j);

            if (child instanceof AutofitCusTextView) {
                AutofitCusTextView textView = (AutofitCusTextView) child;
                if (textView.getBorderVisibility()) {
                    textView.setX(textView.getX() + x);
                }

            }
        }
    }

    /**
     * Moves the selected text sticker by y pixels; negative values move up.
     */
    public void sety(float y) {

        int childCount = frame_output.getChildCount();
        for (int j = 0; j < childCount; j++) {

            View child = frame_output.getChildAt(j);
            if (child instanceof AutofitCusTextView) {
                AutofitCusTextView textView = (AutofitCusTextView) child;
                if (textView.getBorderVisibility()) {
                    textView.setY(textView.getY() + y);
                }

            }
        }
    }

    /**
     * Returns the selected text sticker's text, or "" when none is selected; if several have
     * borders, the last child wins.
     */
    public static String gettext() {
        String text = "";
        int childCount = frame_output.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View child = frame_output.getChildAt(j);
            if (child instanceof AutofitCusTextView) {
                AutofitCusTextView textView = (AutofitCusTextView) child;
                if (textView.getBorderVisibility()) {
                    text = textView.getText();
                }
            }
        }
        return text;
    }

    /**
     * Leaves AppHelper.dra untouched when no sticker is selected. The slider callbacks depend on
     * dra already being null in that case: AddImageSticker clears it after every add and while it
     * resets the sliders, and deleteItem clears it.
     */
    public static void getbitmapimg() {
        int childCount = frame_output.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View child = frame_output.getChildAt(j);
            if (child instanceof AutofitCusTextView) {
                AutofitCusTextView textView = (AutofitCusTextView) child;
                if (textView.getBorderVisibility()) {
                    AppHelper.dra = textView.getbgimg();
                }
            }
        }
    }

    /**
     * Writes AppHelper.dra into every text sticker whose border is visible.
     */
    public static void setbitmapimg() {
        int childCount = frame_output.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View child = frame_output.getChildAt(j);
            if (child instanceof AutofitCusTextView) {
                AutofitCusTextView textView = (AutofitCusTextView) child;
                if (textView.getBorderVisibility()) {
                    textView.setbgimg(AppHelper.dra);
                }

            }
        }
    }

    /**
     * Sets the text colour of the selected text sticker.
     */
    private void updateColor(int color) {
        int childCount = frame_output.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View child = frame_output.getChildAt(j);
            if (child instanceof AutofitCusTextView) {
                AutofitCusTextView textView = (AutofitCusTextView) child;
                if (textView.getBorderVisibility()) {
                    textView.setTextColor(color);
                }
            }
            if (child instanceof MainStickerView) {
                ((MainStickerView) child).getBorderVisbilty();
            }
        }

    }

    /**
     * Sets the text shadow colour of the selected text sticker.
     */
    private void updateShadowColor(int color) {
        int childCount = frame_output.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View child = frame_output.getChildAt(j);
            if (child instanceof AutofitCusTextView) {
                AutofitCusTextView textView = (AutofitCusTextView) child;
                if (textView.getBorderVisibility()) {
                    textView.setTextShadowColor(color);
                }
            }
            if (child instanceof MainStickerView) {
                ((MainStickerView) child).getBorderVisbilty();
            }
        }

    }

    /**
     * Sets the shadow spread of the selected text sticker.
     */
    private void updateShadow_spread(int pro) {
        int childCount = frame_output.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View child = frame_output.getChildAt(j);
            if (child instanceof AutofitCusTextView) {
                AutofitCusTextView textView = (AutofitCusTextView) child;
                if (textView.getBorderVisibility()) {
                    textView.setTextShadowProg(pro);
                }
            }
            if (child instanceof MainStickerView) {
                ((MainStickerView) child).getBorderVisbilty();
            }
        }

    }

    /**
     * Replaces the selected text sticker's text; since labels are how stickers are matched, a
     * changed text no longer matches its array_lock row.
     */
    public static void updatetxt(String txt) {
        int childCount = frame_output.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View child = frame_output.getChildAt(j);
            if (child instanceof AutofitCusTextView) {
                AutofitCusTextView textView = (AutofitCusTextView) child;
                if (textView.getBorderVisibility()) {
                    textView.setText(txt);
                }
            }
            if (child instanceof MainStickerView) {
                ((MainStickerView) child).getBorderVisbilty();
            }
        }

    }

    /**
     * Shows the border of the sticker whose text equals txt and hides the rest. Labels built by
     * AddImageSticker end with "_" and a number, so "noselect" never matches and hides every
     * border.
     */
    public static void setlockclick(String txt) {
        int childCount = frame_output.getChildCount();
        // The first five children are the fixed layers; stickers follow them
        for (int j = 5; j < childCount; j++) {
            View child = frame_output.getChildAt(j);
            // Children from index 5 on are cast without a type check, so only AutofitCusTextView
            // children may be added after the fixed layers.
            AutofitCusTextView textView = (AutofitCusTextView) child;
            textView.setBorderVisibility(true);
            String wtext = textView.getText();
            if (txt.equals(wtext)) {
                textView.setBorderVisibility(true);
                // bringToFront moves the matched child to the end of the child list, so it draws
                // above the others.
                child.bringToFront();
            } else {
                textView.setBorderVisibility(false);
            }
            if (child instanceof MainStickerView) {
                ((MainStickerView) child).getBorderVisbilty();
            }
        }
    }

    /**
     * Hides the border of every sticker of either type, which deselects everything; the static
     * helpers then find no selected view.
     */
    public void removeImageViewControll() {
        int childCount = frame_output.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View child = frame_output.getChildAt(j);
            if (child instanceof AutofitCusTextView) {
                ((AutofitCusTextView) child).setBorderVisibility(false);
            }
            if (child instanceof MainStickerView) {
                ((MainStickerView) child).setBorderVisibility(false);
            }
        }
    }

    /**
     * Adds a sticker for the picture in AppHelper.dra under a label based on select_txt, records
     * it in array_lock and refreshes the list; the new view starts unselected.
     */
    public void AddImageSticker(String select_txt) {

        try {

            // Opening the joystick panel also resets tilt to flat (90) and opacity to the default
            // progress. This happens only when the panel was closed, so an open panel keeps its
            // slider values. The picked drawable waits aside meanwhile, since each slider
            // listener rebuilds into AppHelper.dra.
            if (jiostick_layout.getVisibility() == View.GONE) {
                Drawable picked = AppHelper.dra;
                AppHelper.dra = null;
                expand(jiostick_layout);
                seekbar_xangle.setProgress(90);
                seekbar_yangle.setProgress(90);
                seekbar_opacity.setProgress(220);
                AppHelper.dra = picked;
            }

            // Picking an item closes whichever lists are open so the photo is visible.
            if (Hair_list_layout.getVisibility() == View.VISIBLE) {
                collapse(Hair_list_layout);
            }
            if (sunglass_list_layout.getVisibility() == View.VISIBLE) {
                collapse(sunglass_list_layout);
            }
            if (flower_list_layout.getVisibility() == View.VISIBLE) {
                collapse(flower_list_layout);
            }
            if (eye_list_layout.getVisibility() == View.VISIBLE) {
                collapse(eye_list_layout);
            }
            if (Eyebrow_layout.getVisibility() == View.VISIBLE) {
                collapse(Eyebrow_layout);
            }
            if (Eyeliner_list_layout.getVisibility() == View.VISIBLE) {
                collapse(Eyeliner_list_layout);
            }
            if (Lips_list_layout.getVisibility() == View.VISIBLE) {
                collapse(Lips_list_layout);
            }
            if (Blusher_list_layout.getVisibility() == View.VISIBLE) {
                collapse(Blusher_list_layout);
            }
            if (Earrings_list_layout.getVisibility() == View.VISIBLE) {
                collapse(Earrings_list_layout);
            }
            if (Hat_list_layout.getVisibility() == View.VISIBLE) {
                collapse(Hat_list_layout);
            }
            if (Eye_Lashes_list_layout.getVisibility() == View.VISIBLE) {
                collapse(Eye_Lashes_list_layout);
            }
            if (Sticker_category.getVisibility() == View.VISIBLE) {
                collapse(Sticker_category);
            }
            if (Brush_category.getVisibility() == View.VISIBLE) {
                collapse(Brush_category);
            }

            if (effectlayout.getVisibility() == View.VISIBLE) {
                collapse(effectlayout);
            }

            // Adding a sticker leaves drawing mode.
            drawing_view.setUndoAndRedoEnable(false);
            disable_drawig_view.setVisibility(View.VISIBLE);

            // The running number keeps every label apart, even where the caller's count repeats.
            select_txt = select_txt + "_" + (++stickers_added);
            AppHelper.select_txt = select_txt;
            // The new sticker is marked with no background image in AppHelper.
            AppHelper.img_bg = 0;

            // The icon stored here is the untransformed picture, the base every later tilt and
            // opacity rebuild starts from.
            lockListClass = new LockListClass();
            lockListClass.stickertext = select_txt;
            lockListClass.icon = AppHelper.dra;

            array_lock.add(lockListClass);

            // Clears old borders, so the new sticker is not shown alongside a stale selection.
            removeImageViewControll();

            // Default details that the setters below overwrite field by field.
            TextStickerDetail dt = new TextStickerDetail(1, "", "", Color.parseColor("#4149b6"), 100, Color.parseColor("#7641b6"), 5, "0", 0, 255, 0, 0, 200, 200, 0, "", 1);

            dt.setPOS_X(0f);
            dt.setPOS_Y(0f);
            // The sticker starts at the top-left corner at 200 x 200 dp, converted to pixels for
            // this screen.
            dt.setWIDTH(HelperImgFunctions.dpToPx(this, 200));
            dt.setHEIGHT(HelperImgFunctions.dpToPx(this, 200));
            // The label is stored as the view's text, which is what setlockclick compares.
            dt.setTEXT(select_txt);

            dt.setFONT_NAME("textfont.ttf");
            // Text and shadow colours are fully transparent (alpha 0), so the label is kept for
            // matching but not drawn visibly.
            dt.setTEXT_COLOR(Color.parseColor("#00000000"));
            dt.setTEXT_ALPHA(100);
            dt.setSHADOW_COLOR(Color.parseColor("#00000000"));
            dt.setSHADOW_PROG(1);
            dt.setBG_COLOR(0);
            dt.setBG_DRAWABLE("0");
            dt.setBG_ALPHA(255);
            dt.setROTATION(0);

            // With the flag set, the newest child of frame_output is reused and must be an
            // AutofitCusTextView.
            if (sticker_value == 1) {
                ((AutofitCusTextView) frame_output.getChildAt(frame_output.getChildCount() - 1)).setTextInfo(dt);
                sticker_value = 0;
            } else {


                rl = new AutofitCusTextView(this);
                frame_output.addView(rl);
                rl.setTextInfo(dt);
                rl.setOnTouchCallbackListener(this);
                // Added unselected; a tap on its row in Setlock_list selects it.
                rl.setBorderVisibility(false);
            }

            // Recreated so the list shows the new row.
            LockListAdapter adapter = new LockListAdapter(this, array_lock);
            Setlock_list.setAdapter(adapter);
        }catch (Exception e){
        }

        // Reached also when an exception inside the block was swallowed.
        AppHelper.dra=null;
    }

    /**
     * Writes a PNG under external storage in the configured folder, creating the folder when it is
     * missing. PNG is lossless, so the quality of 100 has no effect. Returns false when the file
     * could not be written.
     */
    public boolean store(Bitmap bm, String fileName) {
        // The folder name comes from a helper class; the path sits directly under external
        // storage.
        dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + BhavikHelper.folder_name;
        File dir = new File(dirPath);
        // mkdirs creates any missing parents; if it fails, the write below fails and returns
        // false.
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dirPath, fileName);
        // try-with-resources closes the stream whether or not compress succeeds.
        try (FileOutputStream fOut = new FileOutputStream(file)) {
            boolean written = bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            return written;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The save dialog, held in a field so the button handlers can dismiss it.
     */
    Dialog dialog;

    /**
     * Asks whether to save; yes draws the photo container to a bitmap on the UI thread and starts
     * the background write, no just closes.
     */
    public void savedialog() {

        dialog = new Dialog(MakeUpActivity.this, R.style.TransparentBackground);
        dialog.setContentView(R.layout.save_dialog);


        Button noButton = (Button) dialog.findViewById(R.id.No_btn);
        Button yesButton = (Button) dialog.findViewById(R.id.save_btn);


        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zoom is reset to 1 before capture; pan margins are left as they are.
                mainrel.setScaleX(1.0f);
                mainrel.setScaleY(1.0f);

                // Drawing must happen on the UI thread, so the bitmap is made here and the task
                // only writes it.
                drawing = onsave(Mainrellayout);
                save_task = new GetStatusTask();
                save_task.execute();

                dialog.dismiss();
            }
        });


        dialog.show();
    }


    /**
     * Scales colour saturation with a matrix mixing each channel with fixed luminance weights.
     * Positive input is tripled: 20 becomes 60, level 1.6 and delta -0.6, so red's own weight is
     * 0.3086 x -0.6 + 1.6, about 1.415. Input 0 gives level 1 and delta 0, an identity matrix.
     */
    public static Bitmap smooth(Bitmap bitmap, float smooth) {

        if (smooth > 0)
            smooth *= 3;
        // -50 gives level 0.5, halfway between the original and its grey.
        float level = smooth / 100 + 1;
        float delta = 1 - level;
        float[] adjust = new float[]{
                0.3086f * delta + level, 0.6094f * delta, 0.0820f * delta, 0, 0,
                0.3086f * delta, 0.6094f * delta + level, 0.0820f * delta, 0, 0,
                0.3086f * delta, 0.6094f * delta, 0.0820f * delta + level, 0, 0,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 1};
        ColorMatrix cm = new ColorMatrix(adjust);
        Bitmap bm = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas c = new Canvas(bm);
        Paint p = new Paint();
        p.setColorFilter(new ColorMatrixColorFilter(cm));
        c.drawBitmap(bitmap, 0, 0, p);
        return bm;
    }


    /**
     * Returns a tint filter for progress around 100. At 150, white is laid over with alpha (50 x
     * 255) / 100 = 127; at 40, black with alpha 153 is laid only over existing pixels (SRC_ATOP);
     * at 100 the white overlay has alpha 0.
     */
    public static PorterDuffColorFilter setBrightness(int progress) {
        if (progress >= 100) {
            int value = (progress - 100) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(value, 255, 255, 255), PorterDuff.Mode.SRC_OVER);
        } else {
            int value = (100 - progress) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(value, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Copies src into a new ARGB_8888 bitmap drawn with paint alpha value, so each pixel's alpha
     * is scaled by value / 255; 240 keeps about 94 percent.
     */
    public Bitmap makeTransparent(Bitmap src, int value) {
        Bitmap transBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(transBitmap);
        // The new bitmap starts fully transparent, so areas src does not cover stay clear.
        myCanvas.drawARGB(0,0,0,0);
        Paint paint = new Paint();
        paint.setAlpha(value);
        myCanvas.drawBitmap(src, 0,0,paint);
        return transBitmap;
    }

    /**
     * Adds value to R, G and B while keeping alpha; -30 turns a channel of 100 into 70, and
     * results below 0 clamp to 0.
     */
    public static Bitmap changeBitmapContrastBrightness(Bitmap bmp, float value) {

        ColorMatrix cm = new ColorMatrix(new float[]
                {
                        1, 0, 0, 0, value,
                        0, 1, 0, 0, value,
                        0, 0, 1, 0, value,
                        0, 0, 0, 1, 0
                });

        Bitmap ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());

        Canvas canvas = new Canvas(ret);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(bmp, 0, 0, paint);

        return ret;
    }

    /**
     * Stretches colours around mid grey. Increment 0.2 gives scale 1.2 and translate (-0.6 + 0.5)
     * x 255 = -25.5, so a channel of 128 stays near 128 while 200 becomes 214.5.
     */
    public static Bitmap setContrast(Bitmap bmp, float increment) {

        float scale = 1f + increment;
        // The translate term keeps 127.5 fixed: 127.5 x scale + translate equals 127.5 for any
        // scale.
        float translate = (-.5f * scale + .5f) * 255.f;

        ColorMatrix cm = new ColorMatrix(new float[]
                {
                        scale, 0, 0, 0, translate,
                        0, scale, 0, 0, translate,
                        0, 0, scale, 0, translate,
                        0, 0, 0, 1, 0
                });

        Bitmap ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());

        Canvas canvas = new Canvas(ret);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(bmp, 0, 0, paint);

        return ret;
    }

    /**
     * Same matrix as smooth(): positive values are tripled, so 50 acts as 150, level 2.5 and delta
     * -1.5, which pushes colours well past the original; -50 gives level 0.5.
     */
    public static Bitmap setSaturation(Bitmap bitmap, float smooth) {

        if (smooth > 0)
            smooth *= 3;
        float level = smooth / 100 + 1;
        float delta = 1 - level;
        float[] adjust = new float[]{
                0.3086f * delta + level, 0.6094f * delta, 0.0820f * delta, 0, 0,
                0.3086f * delta, 0.6094f * delta + level, 0.0820f * delta, 0, 0,
                0.3086f * delta, 0.6094f * delta, 0.0820f * delta + level, 0, 0,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 1};

        ColorMatrix cm = new ColorMatrix(adjust);

        Bitmap bm = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas c = new Canvas(bm);

        Paint p = new Paint();
        p.setColorFilter(new ColorMatrixColorFilter(cm));
        c.drawBitmap(bitmap, 0, 0, p);

        return bm;

    }

    /**
     * Applies AppHelper.colorcode to the static brush settings, so onCreate must have run first.
     */
    public static void setcolor() {
        brushSettings.setColor(AppHelper.colorcode);
    }

    /**
     * Puts all six tool icons back to their plain images; the caller then highlights its own.
     */
    public void select_btn() {

        makeup_img.setImageResource(R.drawable.makeup);
        brush_img.setImageResource(R.drawable.brush);
        effects_img.setImageResource(R.drawable.effects);
        smoothning_img.setImageResource(R.drawable.smoothning);
        whitening_img.setImageResource(R.drawable.whitening);
        contrast_img.setImageResource(R.drawable.contrast);

    }

    /**
     * Drags the view by its margins: on down it stores raw position minus the current margins; on
     * move it sets the margins back so the grab point follows the finger. Down at raw x 300 with
     * left margin 20 gives xDelta 280; moving to 350 sets the margin to 70.
     */
    private View.OnTouchListener onTouchListener() {
        return new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                final int X = (int) event.getRawX();
                final int Y = (int) event.getRawY();

                // Masking removes the pointer index bits, so a second finger's events reach the
                // same cases.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

                        xDelta = X - lParams.leftMargin;
                        yDelta = Y - lParams.topMargin;

                        break;

                    case MotionEvent.ACTION_UP:

                        break;

                    case MotionEvent.ACTION_MOVE:
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

                        layoutParams.leftMargin = X - xDelta;
                        layoutParams.topMargin = Y - yDelta;
                        // Right and bottom margins are zeroed so only the left and top margins
                        // place the view while dragging.
                        layoutParams.rightMargin = 0;
                        layoutParams.bottomMargin = 0;
                        view.setLayoutParams(layoutParams);
                        break;
                }

                Mainrellayout.invalidate();
                // Returning true consumes the whole gesture for this listener.
                return true;
            }
        };
    }

    /**
     * Ad state is re-evaluated on every resume, so returning to this screen loads a fresh
     * interstitial when allowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();
    }

    /**
     * Path through the stored flags: ads removed or offline means no ad; an EEA user with stored
     * consent, or any non-EEA user, goes on to AdsProcess; an EEA user without stored consent is
     * sent to the consent process first.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (BhavikClass.isOnline(MakeUpActivity.this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {

                    //Checking Previously Applied Consent
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        BhavikClass.DoConsentProcess(MakeUpActivity.this, make_up_activity);
                    }
                } else {
                    AdsProcess();
                }
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    /**
     * The interstitial is loaded only when the store-user flag is set.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAd();
        } else {
            HideViews();
        }
    }

    /**
     * Builds the request, loads the interstitial and, when it is closed, opens the preview; errors
     * are printed and leave no ad.
     */
    private void LoadAd() {
        try {
            Bundle extras = new Bundle();
            // "npa" set to "1" asks AdMob for non-personalized ads; the bundle is attached only
            // when the user chose that option.
            extras.putString("npa", "1");

            //Checking if User Opted For "Non Personalized Ad/Ads"
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                interstitial_adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                interstitial_adRequest = new AdRequest.Builder()
                        .build();
            }

            ad_mob_interstitial = new InterstitialAd(MakeUpActivity.this);
            ad_mob_interstitial.setAdUnitId(BhavikHelper.ad_mob_interstitial_id);
            ad_mob_interstitial.loadAd(interstitial_adRequest);
            // The listener is set after loadAd; onAdClosed is the path by which the preview opens
            // after an ad was shown.
            ad_mob_interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int i) {
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    PreviewScreen();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BackScreen();
    }

    /**
     * Shows the ad if it has loaded; with no ad object or no loaded ad it goes straight to the
     * preview, so saving moves on in either case.
     */
    private void ShowInterstitialAd() {
        if (ad_mob_interstitial != null) {
            if (ad_mob_interstitial.isLoaded()) {
                ad_mob_interstitial.show();
            } else {
                PreviewScreen();
            }
        } else {
            PreviewScreen();
        }
    }

    private void BackScreen() {
        finish();
    }

    /**
     * Opens the preview and closes this editor; the preview reads the saved file through
     * AppHelper.imgpath set by the save task.
     */
    private void PreviewScreen() {
        startActivity(new Intent(MakeUpActivity.this, PreviewActivity.class));
        finish();
    }

    /**
     * Writes the captured image off the UI thread while a progress dialog blocks input, then shows
     * an ad or the preview, or a message when the write failed.
     */
    public class GetStatusTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancellable progress dialog blocks input while the file is written.
            pDialog = new ProgressDialog(MakeUpActivity.this);
            pDialog.setMessage("Wait for a second ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            // The file is named after the current time in milliseconds plus ".png".
            filenm = String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".png";
            // A failed write returns null, and the path stays unset.
            if (!store(drawing, filenm)) {
                return null;
            }
            imgFile = new File(dirPath + "/" + filenm);
            // The published path lets the preview screen find the file.
            AppHelper.imgpath = dirPath + "/" + filenm;

            return AppHelper.imgpath;
        }

        @Override
        protected void onPostExecute(String file_url) {

            // Dismissed before either outcome so the dialog never stays over the toast or the next
            // screen.
            pDialog.dismiss();

            // After a failed write the editor stays open, so the picture is not lost.
            if (file_url == null) {
                Toast.makeText(MakeUpActivity.this, "The image could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }

            //Checking if User Removed Ads
            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                // With ads on, the preview opens after the ad closes or at once when none is
                // loaded.
                ShowInterstitialAd();
            } else {
                PreviewScreen();
            }
        }
    }
}
