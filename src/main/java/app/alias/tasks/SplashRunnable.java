/*
 * Kind 0 hands off from the splash activity held in target to PrepareActivity; any other kind does
 * nothing, and a failed start is reported rather than thrown.
 */
package app.alias.tasks;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;

import android.app.Activity;
import android.content.Intent;

/**
 * Kind 0 leaves the splash screen: it opens the game host and closes the splash.
 */
public final class SplashRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SplashRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    Activity splash = (Activity) target;
                    splash.startActivity(new Intent(splash, PrepareActivity.class));
                    // Finishing after the start drops the splash from the back stack, so back does
                    // not return to it.
                    splash.finish();
                } catch (Exception ex) {
                    AliasApplication.errorReporter.report(ex);
                }
                break;
        }
    }
}
