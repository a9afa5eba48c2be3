package app.navigate;

import com.torritra.ui.activity.main.MainActivity;

/**
 * BaseTorritraActivity casts its component to this to inject each MainActivity
 * in onCreate, before super.onCreate.
 */
public interface BlockUserSheet {
    void injectMainActivity(MainActivity mainActivity);
}
