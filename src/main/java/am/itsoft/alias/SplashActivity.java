/*
 * Shows the splash layout, then runs SplashRunnable one second later through a Handler created on
 * the main thread.
 */
package am.itsoft.alias;

import app.alias.tasks.SplashRunnable;

import android.os.Bundle;
import android.os.Handler;

import base.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash);

            final int splashScreenTimeout = 1000;
            new Handler().postDelayed(new SplashRunnable(0, this), splashScreenTimeout);
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }
}
