package app.alias.tasks;

import am.itsoft.alias.AliasApplication;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarHelper {

    /**
     * The layout draws behind the status bar, so the bar is made transparent and keeps dark icons.
     */
    public static void setLightStatusBar(Window window) {
        try {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }
}
