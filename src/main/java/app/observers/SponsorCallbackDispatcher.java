/*
 * The same dispatch pattern for sponsor data: one Observer class, six shared instances keyed by an
 * int kind, and an onChanged that casts the observed value to that kind's model type. The branches
 * keep no result, so a value of another type surfaces only as a ClassCastException.
 */
package app.observers;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.error.Error;
import com.torritra.models.sponsorAd.SponsorAdAnalyticsRequest;

public final class SponsorCallbackDispatcher implements androidx.lifecycle.Observer<Object> {

    /**
     * Kind 0 expects a SponsorAdAnalyticsRequest, kinds 1 to 3 an Error, and kinds 4 and 5 a
     * CommonResponse.
     */
    public static final SponsorCallbackDispatcher sponsorAnalyticsHandler = new SponsorCallbackDispatcher(0);
    public static final SponsorCallbackDispatcher mainErrorHandler = new SponsorCallbackDispatcher(1);
    public static final SponsorCallbackDispatcher sessionErrorHandler = new SponsorCallbackDispatcher(2);
    public static final SponsorCallbackDispatcher moduleErrorHandler = new SponsorCallbackDispatcher(3);
    public static final SponsorCallbackDispatcher boothResponseHandler = new SponsorCallbackDispatcher(4);
    public static final SponsorCallbackDispatcher defaultResponseHandler = new SponsorCallbackDispatcher(5);

    /**
     * Any value outside 0 to 4 falls to the default branch, which expects a CommonResponse rather
     * than an Error.
     */
    public final int kind;

    public SponsorCallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0:
                SponsorAdAnalyticsRequest param = (SponsorAdAnalyticsRequest) o;
                break;
            case 1:
                Error param1 = (Error) o;
                break;
            case 2:
                Error param2 = (Error) o;
                break;
            case 3:
                Error param3 = (Error) o;
                break;
            case 4:
                CommonResponse param4 = (CommonResponse) o;
                break;
            default:
                CommonResponse param5 = (CommonResponse) o;
                param5.getError();
                break;
        }
    }
}
