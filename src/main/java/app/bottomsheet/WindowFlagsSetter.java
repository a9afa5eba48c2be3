package app.bottomsheet;

import android.view.Window;

import androidx.databinding.b_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class WindowFlagsSetter {
    /**
     * addFlags ORs the bits into the window's current flags. Bits that are already set stay set,
     * and nothing is removed.
     */
    public static final void addWindowFlags(BottomSheetDialog sheet, int flags) {
        Window window = sheet.getWindow();
        b_2.p(window);
        window.addFlags(flags);
    }
}
