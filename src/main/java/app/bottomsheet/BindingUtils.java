/*
 * Inflates a data-binding layout through the context's LayoutInflater, then uses Kotlin's null
 * check so a null binding fails at once with the caller's expression text in the message.
 */
package app.bottomsheet;

import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BindingUtils {
    public static ViewDataBinding inflateBinding(ContextWrapper contextWrapper, int layoutId, ViewGroup viewGroup, boolean attachToParent, String expression) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(contextWrapper), layoutId, viewGroup, attachToParent);
        Intrinsics.checkNotNullExpressionValue(binding, expression);
        return binding;
    }
}
