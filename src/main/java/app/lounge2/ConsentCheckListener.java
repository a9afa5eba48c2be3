/*
 * Reacts to a checkbox toggle in one of two ways, chosen by the constructor and kept as mode. For
 * a UserConsentItem it stores the checked state on the item. For a FileAndDocumentsFragment it
 * resets the fragment to page 0 and then sends a "YES" or "NO" status through updateStatus. The
 * target is held as Object and cast back according to mode.
 */
package app.lounge2;

import android.widget.CompoundButton;

import app.profile.FileAndDocumentsFragment;
import com.torritra.models.statecall.UserConsentItem;

public final class ConsentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public ConsentCheckListener(UserConsentItem item) {
        this.mode = 0;
        this.target = item;
    }

    public ConsentCheckListener(FileAndDocumentsFragment fragment) {
        this.mode = 1;
        this.target = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0: {
                UserConsentItem item = (UserConsentItem) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$data");
                item.setSelected(isChecked);
                return;
            }
            default: {
                FileAndDocumentsFragment fragment = (FileAndDocumentsFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isChecked) {
                    // In both cases page 0 is set before updateStatus runs.
                    fragment.setCurrentPage(0);
                    fragment.updateStatus("YES");
                } else {
                    fragment.setCurrentPage(0);
                    fragment.updateStatus("NO");
                }
                return;
            }
        }
    }
}
