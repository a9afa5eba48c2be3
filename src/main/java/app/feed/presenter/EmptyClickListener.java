package app.feed.presenter;

import android.view.View;

/**
 * One shared stateless listener; setting it keeps a view clickable while ignoring its clicks.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        // Consumes the click without doing anything.
    }
}
