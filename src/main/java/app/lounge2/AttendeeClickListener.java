/*
 * Turns a tap on an attendee row into one of two adapter callbacks, chosen by the action code
 * fixed at construction. Code 0 sends only the attendee's id, and any other code sends the context
 * and the whole attendee.
 */
package app.lounge2;

import android.view.View;

import com.torritra.models.profile.AttendeeItem;

public final class AttendeeClickListener implements View.OnClickListener {


    public final int action;
    public final AttendeeAdapter owner;
    public final AttendeeItem attendee;

    public AttendeeClickListener(AttendeeAdapter owner, AttendeeItem attendee, int action) {
        this.action = action;
        this.owner = owner;
        this.attendee = attendee;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // A null attendee sends a null id instead of throwing.
                owner.onItemClick.invoke(attendee != null ? attendee.getId() : null);
                break;

            default:
                owner.listener.onAttendeeClick(owner.context, attendee, null);
                break;

        }
    }
}
