// Stand-in for the ImmersionBar library (com.gyf.barlibrary): status and navigation bar styling.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Collects bar settings for one activity; {@link #init()} applies them to its window.
 */
public class ImmersionBar {
    private final Activity activity;
    private int statusBarColor;
    private int navigationBarColor;
    private boolean transparentStatusBar;
    private boolean transparentNavigationBar;
    private boolean statusBarDarkFont;
    private boolean navigationBarDarkIcon;
    private Boolean fitsSystemWindows;
    private boolean fullScreen;
    private BarHide barHide;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * Moves the given title view below the status bar by adding the bar's height on top of it.
     */
    public static void setTitleBar(Activity activity, View view) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A WRAP_CONTENT or MATCH_PARENT height is negative and is left as it is here, so only the
        // padding grows. The library instead waits for layout and sets the height to the measured
        // height plus the bar.
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** @param statusBarColor a colour resource id */
    public ImmersionBar statusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    /** @param navigationBarColor a colour resource id */
    public ImmersionBar navigationBarColor(int navigationBarColor) {
        this.navigationBarColor = navigationBarColor;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        transparentStatusBar = true;
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        transparentNavigationBar = true;
        return this;
    }

    /** The alpha is ignored here. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        statusBarDarkFont = isDarkFont;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean isDarkIcon) {
        navigationBarDarkIcon = isDarkIcon;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** Lets the content extend under the navigation bar. */
    public ImmersionBar fullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    /**
     * Applies the collected settings to the activity's window.
     */
    public void init() {
        Window window = activity.getWindow();
        // Colours are set with Window calls that exist from Android 5.0 on, with no version check.
        // The library falls back to translucent-bar flags on Android 4.4.
        if (transparentStatusBar) {
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (statusBarColor != 0) {
            window.setStatusBarColor(activity.getResources().getColor(statusBarColor));
        }
        if (transparentNavigationBar) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (navigationBarColor != 0) {
            window.setNavigationBarColor(activity.getResources().getColor(navigationBarColor));
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = statusBarDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        flags = navigationBarDarkIcon ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        flags = fullScreen ? flags | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION : flags & ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (barHide == BarHide.FLAG_HIDE_BAR) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        decor.setSystemUiVisibility(flags);
        if (fitsSystemWindows != null) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
            }
        }
    }
}
