/*
 * Observers whose behaviour is chosen by an int kind fixed at construction, with one shared static
 * instance for each kind from 0 to 5. onChanged switches on that kind and casts the observed value
 * to the model type that kind expects. No branch returns or stores a result, so a value of the
 * wrong type surfaces as an exception and nothing else.
 */
package app.observers;

import com.torritra.models.analytics.AnalyticsRequest;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.error.Error;

public final class CallbackDispatcher implements androidx.lifecycle.Observer<Object> {

    /**
     * Each constant fixes one kind: kinds 1, 3 and 5 expect an Error, kinds 2 and 4 a
     * CommonResponse, and kind 0 an AnalyticsRequest.
     */
    public static final CallbackDispatcher analyticsHandler = new CallbackDispatcher(0);
    public static final CallbackDispatcher loginErrorHandler = new CallbackDispatcher(1);
    public static final CallbackDispatcher sessionResponseHandler = new CallbackDispatcher(2);
    public static final CallbackDispatcher speakerErrorHandler = new CallbackDispatcher(3);
    public static final CallbackDispatcher attendeeResponseHandler = new CallbackDispatcher(4);
    public static final CallbackDispatcher defaultErrorHandler = new CallbackDispatcher(5);

    /**
     * Selects the branch in onChanged and never changes after construction.
     */
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        // Each kind casts o to its expected type, so a mismatched value throws ClassCastException.
        // Kind 2 passes a present error message to Intrinsics.checkNotNull, and the default branch also takes any
        // other kind.
        switch (kind) {
            case 0:
                AnalyticsRequest param = (AnalyticsRequest) o;
                break;
            case 1:
                Error param1 = (Error) o;
                break;
            case 2:
                CommonResponse param2 = (CommonResponse) o;
                if (param2.getError() != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(param2.getError().getMessage());
                }
                break;
            case 3:
                Error param3 = (Error) o;
                break;
            case 4:
                CommonResponse param4 = (CommonResponse) o;
                param4.getError();
                break;
            default:
                Error param6 = (Error) o;
                break;
        }
    }
}
