package app.ui.auth;

import com.torritra.ui.activity.forgotpassword.ChangePasswordActivity;

/**
 * ComponentBoundActivity casts its component to this to inject each ChangePasswordActivity
 * in onCreate, before super.onCreate.
 */
public interface ChangePasswordActivityInjector {
    void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
