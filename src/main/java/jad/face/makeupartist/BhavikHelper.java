package jad.face.makeupartist;

/**
 * App-wide constants.
 */
public class BhavikHelper {

    /** Folder under external storage that saved pictures go to. */
    public static String folder_name = "Makeup Artist";
    /** Google's public sample interstitial unit. */
    public static String ad_mob_interstitial_id = "ca-app-pub-3940256099942544/1033173712";
}
