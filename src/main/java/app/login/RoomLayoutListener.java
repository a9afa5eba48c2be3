package app.login;

import com.torritra.ui.activity.login.LoginActivity;

/**
 * LoginBaseActivity casts its component to this to inject each LoginActivity
 * in onCreate, before super.onCreate.
 */
public interface RoomLayoutListener {
    void inject(LoginActivity loginActivity);
}
