/*
 * Forwards a click on a briefcase note to a callback of the owning NotesAdapter, passing the note
 * the listener was built with. Mode 0 goes to the callback from getOnMoreClick, and any other mode
 * goes to the callback from getOnItemClick.
 */
package app.lounge2;

import android.view.View;

import com.torritra.models.profile.BriefcaseNote;

public final class BriefcaseNoteClickListener implements View.OnClickListener {
    public final int mode;
    public final NotesAdapter owner;
    public final BriefcaseNote note;

    public BriefcaseNoteClickListener(NotesAdapter owner, BriefcaseNote note, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Only the owner is checked for null; the note is passed on unchecked, so the
                // callback may receive null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getOnMoreClick().invoke(note);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getOnItemClick().invoke(note);
                return;
            }
        }
    }
}
