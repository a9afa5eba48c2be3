/*
 * One branch builds a PeopleProfileSheet from the fragment's login data, shows it through the
 * activity's support fragment manager and briefly disables the profile view; the other hands off
 * to the fragment's clearInput.
 */
package app.lounge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torritra.models.login.LoginResponse;

import app.bottomsheet.PeopleProfileSheet;

/**
 * Click listener for QnaFragment. Kind 0 opens the profile sheet, and any other kind
 * clears the input.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final QnaFragment owner;

    public ProfileClickListener(QnaFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                QnaFragment fragment = owner;
                int defaultStartIndex = QnaFragment.DEFAULT_START_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Without a login response nothing happens, so a tap before login is ignored.
                if (fragment.loginResponse != null) {
                    Bundle bundle2 = new Bundle();
                    LoginResponse loginResponse = fragment.loginResponse;
                    // The login id is stored under "AttendeeId"; the null guard covers a case
                    // already excluded above, so the value is whatever getId returns.
                    bundle2.putString("AttendeeId", loginResponse == null ? null : loginResponse.getId());
                    PeopleProfileSheet peopleProfileSheet = new PeopleProfileSheet(0, QnaFragment.class.getSimpleName(), new EmptyCallback());

                    // Arguments are attached before show, so they are in place when the fragment
                    // manager creates the sheet.
                    peopleProfileSheet.setArguments(bundle2);
                    // getActivityToPass() must return a FragmentActivity, or the cast throws
                    // ClassCastException.
                    FragmentManager fm = ((FragmentActivity) fragment.getActivityToPass()).getSupportFragmentManager();
                    PeopleProfileSheet.Companion companion = PeopleProfileSheet.Companion;
                    PeopleProfileSheet.Companion companion2 = PeopleProfileSheet.Companion;
                    peopleProfileSheet.show(fm, PeopleProfileSheet.TAG);
                    // Block repeated taps until the runnable re-enables the view
                    fragment.getBinding().profileView.setEnabled(false);
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The runnable is posted to the main looper with a 500 ms delay, so taps
                    // within that half second reach a disabled view.
                    handler.postDelayed(new ViewActionRunnable(fragment), 500L);
                }
                return;
            }
            default: {
                QnaFragment fragment = owner;
                int defaultStartIndex = QnaFragment.DEFAULT_START_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any kind other than 0 only asks the fragment to clear its input.
                fragment.clearInput();
                return;
            }
        }
    }
}
