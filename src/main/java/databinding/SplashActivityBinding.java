/*
 * Wraps the launch screen's root view without any child references, offering only the inflate and
 * bind entry points that the other bindings also have.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/splash_activity.xml, the launch screen. */
public class SplashActivityBinding extends LayoutBinding {

    /**
     * No lookups happen here, so bind accepts any view and cannot fail on missing ids. Callers who
     * need a child view must search the root themselves.
     */
    public SplashActivityBinding(@NonNull View root) {
        super(root);
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.splash_activity, parent, attachToParent);
    }

    @NonNull
    public static SplashActivityBinding bind(@NonNull View view) {
        return new SplashActivityBinding(view);
    }
}
