package am.itsoft.alias;

import android.app.Application;

import app.logging.ErrorReporter;

import com.google.android.gms.ads.MobileAds;

/**
 * Holds the one error reporter every screen reports through, and whether the ads service has
 * finished initialising.
 */
public class AliasApplication extends Application {

    public static final ErrorReporter errorReporter = new ErrorReporter();
    public static boolean adsInitialized = false;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            MobileAds.initialize(this, status -> adsInitialized = true);
        } catch (Exception ex) {
            errorReporter.report(ex);
        }
    }
}
