/*
 * A click listener with two modes fixed by the constructor: mode 0 opens the feed creation screen
 * from a feeds fragment, and mode 1 moves a calendar view forward. The target is held as an Object
 * and cast back in onClick according to mode, so each mode must be paired with its own
 * constructor's type.
 */
package app.feed.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torritra.ui.activity.feed.FeedCreateActivity;
import com.torritra.utils.CalendarView;

public final class FeedClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                HiltBaseFragment fragment = (FeedsFragment) target;
                Intent intent = new Intent(fragment.baseContext, FeedCreateActivity.class);
                Context context = fragment.baseContext;
                // baseContext stays null until the fragment is first attached, so a click before
                // then starts nothing.
                if (context != null) {
                    context.startActivity(intent);
                }
                return;
            }
            default: {
                CalendarView calendarView = (CalendarView) target;
                // Move the calendar one month forward and redraw it.
                calendarView.calendar.add(2, 1);
                CalendarView.update(calendarView, 0L, 0L, null, null, 15);
                return;
            }
        }
    }

    public FeedClickListener(CalendarView calendarView) {
        mode = 1;
        this.target = calendarView;
    }

    public FeedClickListener(FeedsFragment fragment) {
        mode = 0;
        this.target = fragment;
    }
}
