package app.ui;

/**
 * Home key click detection
 */
public interface HomeKeyListener {
    /**
     * Called when the system closes dialogs because the home key was pressed.
     */
    void onHomeKeyPressed();
    /**
     * Called when the recent-apps key was pressed.
     */
    void onRecentAppsPressed();
}
