package app.session.detail;

import com.torritra.ui.activity.session.SessionDetailActivity;

/**
 * SessionDetailBaseActivity casts its component to this to inject each SessionDetailActivity
 * in onCreate, before super.onCreate.
 */
public interface SessionDetailActivityInjector {
    void injectSessionDetailActivity(SessionDetailActivity sessionDetailActivity);
}
