package app.ui.handlers;

import com.torritra.ui.activity.weldetec.WeldeTecActivity;

/**
 * WeldeTecActivityBase casts its component to this to inject each WeldeTecActivity
 * in onCreate, before super.onCreate.
 */
public interface WeldeTecActivityInjector {
    void injectWeldeTecActivity(WeldeTecActivity weldeTecActivity);
}
