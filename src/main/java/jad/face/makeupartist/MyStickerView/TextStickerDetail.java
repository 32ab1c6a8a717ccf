/*
 * A plain holder of the values a sticker is set up from. Every kept field has a getter and a
 * setter that store and return it as given, with no range checks. In the constructor, neighbouring
 * parameters share types, such as POS_X and POS_Y as floats and WIDTH and HEIGHT as ints. A
 * swapped pair therefore still compiles, and only shows on screen.
 */
package jad.face.makeupartist.MyStickerView;

/**
 * Place, size and label of one sticker, read by AutofitCusTextView.setTextInfo. The id, the
 * background values, the type and the order are accepted for the caller but not kept: the
 * sticker's picture comes from AppHelper.dra.
 */
public class TextStickerDetail {

    private String TEXT;
    private String FONT_NAME;
    /**
     * TEXT_COLOR and SHADOW_COLOR are packed ARGB ints, as TextView takes them.
     */
    private int TEXT_COLOR;
    private int TEXT_ALPHA;
    private int SHADOW_COLOR;
    private int SHADOW_PROG;
    /**
     * POS_X and POS_Y go to the sticker's setX and setY, in pixels relative to its parent.
     */
    private float POS_X;
    private float POS_Y;
    /**
     * WIDTH and HEIGHT are written into layout params in pixels. Negative values would be read as
     * MATCH_PARENT (-1) or WRAP_CONTENT (-2).
     */
    private int WIDTH;
    private int HEIGHT;
    /**
     * Degrees, passed to View.setRotation, turning about the view's pivot, which is its centre by
     * default.
     */
    private float ROTATION;

    public TextStickerDetail(int ID, String TEXT, String FONT_NAME, int TEXT_COLOR, int TEXT_ALPHA,
                             int SHADOW_COLOR, int SHADOW_PROG, String BG_DRAWABLE, int BG_COLOR,
                             int BG_ALPHA, float POS_X, float POS_Y, int WIDTH, int HEIGHT,
                             float ROTATION, String TYPE, int ORDER) {
        this.TEXT = TEXT;
        this.FONT_NAME = FONT_NAME;
        this.TEXT_COLOR = TEXT_COLOR;
        this.TEXT_ALPHA = TEXT_ALPHA;
        this.SHADOW_COLOR = SHADOW_COLOR;
        this.SHADOW_PROG = SHADOW_PROG;
        this.POS_X = POS_X;
        this.POS_Y = POS_Y;
        this.WIDTH = WIDTH;
        this.HEIGHT = HEIGHT;
        this.ROTATION = ROTATION;
    }

    public String getTEXT() {
        return TEXT;
    }

    /**
     * Setting a value here does not update a sticker that is already set up, because setTextInfo
     * copies the values at the moment it is called.
     */
    public void setTEXT(String TEXT) {
        this.TEXT = TEXT;
    }

    public String getFONT_NAME() {
        return FONT_NAME;
    }

    public void setFONT_NAME(String FONT_NAME) {
        this.FONT_NAME = FONT_NAME;
    }

    public int getTEXT_COLOR() {
        return TEXT_COLOR;
    }

    public void setTEXT_COLOR(int TEXT_COLOR) {
        this.TEXT_COLOR = TEXT_COLOR;
    }

    /**
     * Label opacity in percent, 0..100.
     */
    public int getTEXT_ALPHA() {
        return TEXT_ALPHA;
    }

    public void setTEXT_ALPHA(int TEXT_ALPHA) {
        this.TEXT_ALPHA = TEXT_ALPHA;
    }

    public int getSHADOW_COLOR() {
        return SHADOW_COLOR;
    }

    public void setSHADOW_COLOR(int SHADOW_COLOR) {
        this.SHADOW_COLOR = SHADOW_COLOR;
    }

    /**
     * Shadow radius of the label, in pixels.
     */
    public int getSHADOW_PROG() {
        return SHADOW_PROG;
    }

    public void setSHADOW_PROG(int SHADOW_PROG) {
        this.SHADOW_PROG = SHADOW_PROG;
    }

    public float getPOS_X() {
        return POS_X;
    }

    public void setPOS_X(float POS_X) {
        this.POS_X = POS_X;
    }

    public float getPOS_Y() {
        return POS_Y;
    }

    public void setPOS_Y(float POS_Y) {
        this.POS_Y = POS_Y;
    }

    public int getWIDTH() {
        return WIDTH;
    }

    public void setWIDTH(int WIDTH) {
        this.WIDTH = WIDTH;
    }

    public int getHEIGHT() {
        return HEIGHT;
    }

    public void setHEIGHT(int HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public float getROTATION() {
        return ROTATION;
    }

    public void setROTATION(float ROTATION) {
        this.ROTATION = ROTATION;
    }

    /**
     * Not kept: the sticker's picture comes from AppHelper.dra.
     */
    public void setBG_DRAWABLE(String BG_DRAWABLE) {
    }

    /**
     * Like setBG_DRAWABLE, this accepts the value and discards it.
     */
    public void setBG_COLOR(int BG_COLOR) {
    }

    /**
     * Also discarded; no background alpha is stored.
     */
    public void setBG_ALPHA(int BG_ALPHA) {
    }
}
