/*
 * LiveData observer with three shared instances, each of which reads one static field and returns.
 * Case 0 also calls getError on the CommonResponse and discards the result, so no branch changes
 * state or the UI.
 */
package app.lounge;

import androidx.lifecycle.Observer;

import app.profile.SettingsGeneralTabFragment;

import com.torritra.models.common.CommonResponse;

public final class ResponseObserver2 implements Observer {
    public final int kind;

    public ResponseObserver2(int kind) {
        this.kind = kind;
    }

    /**
     * Shared instances for kinds 0, 1 and 2. Any other kind would also take the default branch.
     */
    public static final ResponseObserver2 COMMON_RESPONSE = new ResponseObserver2(0);
    public static final ResponseObserver2 ERROR_RESPONSE = new ResponseObserver2(1);
    public static final ResponseObserver2 SETTINGS_RESPONSE = new ResponseObserver2(2);

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                int i = PeopleFragment.DEFAULT_VALUE;
                ((CommonResponse) obj).getError();
                return;
            } case 1: {
                int i2 = PeopleFragment2.DEFAULT_PAGE;
                return;
            } default: {
                int i3 = SettingsGeneralTabFragment.FLAG_NONE;
                return;
            }
        }
    }
}
