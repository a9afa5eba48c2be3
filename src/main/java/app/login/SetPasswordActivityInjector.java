package app.login;

import com.torritra.ui.activity.login.SetPasswordActivity;

/**
 * SetPasswordBaseActivity casts its component to this to inject each SetPasswordActivity
 * in onCreate, before super.onCreate.
 */
public interface SetPasswordActivityInjector {
    void inject(SetPasswordActivity setPasswordActivity);
}
