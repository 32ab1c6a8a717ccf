/*
 * Tells whether the device has a connected network, and records the user's ad-personalisation
 * answer. The dialog's two buttons both go through saveConsent, so the two FastSave flags are
 * written only once an answer is given, and always together.
 */
package jad.face.makeupartist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.appizona.yehiahd.fastsave.FastSave;

/**
 * Network check and the ad consent question.
 */
public class BhavikClass {

    /**
     * A null active network means no network at all. A present one may still be connecting, so
     * isConnected decides.
     */
    static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Asks whether ads may be personalised and stores the answer: ADS_CONSENT_SET true, and
     * SHOW_NON_PERSONALIZE_ADS true when the user said no. Ads load on the next resume.
     */
    static void DoConsentProcess(Context context, Activity activity) {
        // Because the dialog cannot be cancelled, back presses and outside taps do nothing, and
        // one of the two buttons must be chosen.
        new AlertDialog.Builder(activity)
                .setTitle("Ads")
                .setMessage("May we show ads personalised for you?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes allows personalised ads, so the non-personalised flag is stored as
                        // false.
                        saveConsent(false);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveConsent(true);
                    }
                })
                .show();
    }

    private static void saveConsent(boolean nonPersonalised) {
        FastSave.getInstance().saveBoolean("ADS_CONSENT_SET", true);
        FastSave.getInstance().saveBoolean("SHOW_NON_PERSONALIZE_ADS", nonPersonalised);
    }
}
