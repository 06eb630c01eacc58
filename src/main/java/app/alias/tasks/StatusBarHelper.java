package app.alias.tasks;

import am.itsoft.alias.AliasApplication;

import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarHelper {

    /**
     * The layout draws behind the status bar, so the bar is made transparent; PrepareActivity has
     * already asked for dark icons.
     */
    public static void setLightStatusBar(Window window) {
        try {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }
}
