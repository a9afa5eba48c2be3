/*
 * Routes a click on an exhibitor row to a callback of the owning ExhibitorAdapter. Mode 0 passes
 * the exhibitor's id as text to the category callback, and any other mode passes the whole
 * ExhibitorItem to onExhibitorClick.
 */
package app.lounge2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.torritra.models.profile.ExhibitorItem;

public final class ExhibitorClickListener implements View.OnClickListener {
    public final int mode;
    public final ExhibitorAdapter owner;
    public final ExhibitorItem exhibitor;

    public ExhibitorClickListener(ExhibitorAdapter owner, ExhibitorItem exhibitor, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.exhibitor = exhibitor;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                Function1<String, Unit> callback = owner.getOnCategoryClick();
                // A null exhibitor, or a null id, sends null to the callback; an id of 42 is sent
                // as "42".
                String id = null;
                if (exhibitor != null) {
                    Integer exhibitorId = exhibitor.getId();
                    if (exhibitorId != null) {
                        id = exhibitorId.toString();
                    }
                }
                callback.invoke(id);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onExhibitorClick.invoke(exhibitor);
                return;
            }
        }
    }
}
