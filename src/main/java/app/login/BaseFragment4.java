package app.login;

import com.torritra.ui.activity.login.LoginWithCodeActivity;

/**
 * LoginWithCodeBaseActivity casts its component to this to inject each LoginWithCodeActivity
 * in onCreate, before super.onCreate.
 */
public interface BaseFragment4 {
    void inject(LoginWithCodeActivity loginWithCodeActivity);
}
