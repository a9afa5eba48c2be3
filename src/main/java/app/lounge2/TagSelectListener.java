/*
 * Handles a click on a tag in a TagFilterAdapter; nothing changes unless selection is enabled or,
 * outside mode 0, the adapter is removable. With restrictSelection, tags toggle only in
 * single-selection mode. Without it, a single-selection adapter clears every tag before flipping
 * this one. Only the clicked row is redrawn, through notifyItemRangeChanged with a count of one.
 */
package app.lounge2;

import android.view.View;

import com.torritra.models.feeds.Tags;

/** Toggles a tag's selection; in mode 1 a removable tag is removed from the list instead. */
public final class TagSelectListener implements View.OnClickListener {
    public final int mode;
    public final TagFilterAdapter owner;
    public final Tags data;
    public final int position;

    public TagSelectListener(TagFilterAdapter owner, Tags data, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                // Mode 0 ignores the removable flag and only ever toggles.
                if (owner.selectionEnabled) {
                    if (owner.restrictSelection) {
                        if (owner.singleSelection) {
                            // Picking an unselected tag while others are selected clears them
                            // first. Clicking an already-selected tag, or any tag when none is
                            // selected, just flips it, so a selected tag can be turned off.
                            if (!owner.getSelectedTags().isEmpty() && !data.isSelected()) {
                                owner.clearSelection();
                                data.setSelected(!data.isSelected());
                            } else {
                                data.setSelected(!data.isSelected());
                            }
                        }
                        // With restrictSelection on and singleSelection off nothing toggles, yet
                        // the row is still refreshed.
                        owner.notifyItemRangeChanged(position, 1, null);
                    } else {
                        // Here clearing happens on every click, whatever is already selected.
                        if (owner.singleSelection) {
                            owner.clearSelection();
                        }
                        data.setSelected(!data.isSelected());
                        owner.notifyItemRangeChanged(position, 1, null);
                    }
                }
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                // Removal takes precedence, so a removable adapter never toggles. The whole list
                // is refreshed because every position after the removed tag shifts.
                if (owner.removable) {
                    owner.tags.remove(data);
                    owner.notifyDataSetChanged();
                    // onFilterEnabledChanged(true) is called only when the removal leaves no
                    // selected tags; otherwise the listener is not told.
                    if (owner.getSelectedTags().isEmpty()) {
                        owner.listener.onFilterEnabledChanged(true);
                    }
                } else if (owner.selectionEnabled) {
                    // From here the rules match mode 0.
                    if (owner.restrictSelection) {
                        if (owner.singleSelection) {
                            if (!owner.getSelectedTags().isEmpty() && !data.isSelected()) {
                                owner.clearSelection();
                                data.setSelected(!data.isSelected());
                            } else {
                                data.setSelected(!data.isSelected());
                            }
                        }
                        owner.notifyItemRangeChanged(position, 1, null);
                    } else {
                        if (owner.singleSelection) {
                            owner.clearSelection();
                        }
                        data.setSelected(!data.isSelected());
                        owner.notifyItemRangeChanged(position, 1, null);
                    }
                }
                return;
            }
        }
    }
}
