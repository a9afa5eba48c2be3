package common;

import androidx.lifecycle.Observer;

/**
 * Observer of the event list's app-update check errors. A failed check only means no update
 * prompt, so the error is not shown.
 */
public final class UserErrorObserver implements Observer<Object> {
    public static final UserErrorObserver INSTANCE = new UserErrorObserver();

    private UserErrorObserver() {
    }

    @Override
    public void onChanged(Object error) {
    }
}
