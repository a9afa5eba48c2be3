/*
 * Sets target's text to the string resource res, looked up through context's resources.
 */
package app.observers;

import android.content.Context;

import com.torritra.theme.views.CustomThemeTextView;

public final class ResourceTextKt {
    public static final void setTextFromResource(Context context, int res, CustomThemeTextView target) {
        target.setText(context.getResources().getString(res));
    }
}
