/*
 * Adds the given flag bits to a BottomSheetDialog's window, throwing through Kotlin's null check
 * when getWindow returns null.
 */
package app.bottomsheet;

import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class WindowFlagsSetter {
    public static final void addWindowFlags(BottomSheetDialog sheet, int flags) {
        Window window = sheet.getWindow();
        Intrinsics.checkNotNull(window);
        window.addFlags(flags);
    }
}
