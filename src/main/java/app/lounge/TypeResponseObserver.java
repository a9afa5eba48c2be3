/*
 * Passes each CommonResponse from a LiveData to AgendaSessionFragment.handleFilterResponse,
 * together with the typeName set at construction. The branches for type 0, type 1 and any other
 * value run the same steps, so type does not change the result. Each branch first null-checks the
 * fragment, the name and the response, so a null emission throws before the handler is reached.
 */
package app.lounge;

import com.torritra.models.common.CommonResponse;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class TypeResponseObserver implements Observer {
    /**
     * Chooses the switch branch; all branches behave the same.
     */
    public final int type;
    public final AgendaSessionFragment fragment;
    /**
     * Passed unchanged as the first argument of every handleFilterResponse call.
     */
    public final String typeName;

    public TypeResponseObserver(AgendaSessionFragment fragment, String typeName, int type) {
        this.type = type;
        this.fragment = fragment;
        this.typeName = typeName;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                AgendaSessionFragment agendaSessionFragment = this.fragment;
                String typeName = this.typeName;
                // A value that is not a CommonResponse throws ClassCastException here.
                CommonResponse commonResponse = (CommonResponse) obj;
                int i = AgendaSessionFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(agendaSessionFragment, "this$0");
                Intrinsics.checkNotNullParameter(typeName, "$type");
                // A null emission fails here, before handleFilterResponse runs.
                Intrinsics.checkNotNullExpressionValue(commonResponse, "it");
                agendaSessionFragment.handleFilterResponse(typeName, commonResponse);
                return;
            case 1:
                AgendaSessionFragment agendaSessionFragment2 = this.fragment;
                String typeName2 = this.typeName;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                int i2 = AgendaSessionFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(agendaSessionFragment2, "this$0");
                Intrinsics.checkNotNullParameter(typeName2, "$type");
                Intrinsics.checkNotNullExpressionValue(commonResponse2, "it");
                agendaSessionFragment2.handleFilterResponse(typeName2, commonResponse2);
                return;
            default:
                AgendaSessionFragment agendaSessionFragment3 = this.fragment;
                String typeName3 = this.typeName;
                CommonResponse commonResponse3 = (CommonResponse) obj;
                int i3 = AgendaSessionFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(agendaSessionFragment3, "this$0");
                Intrinsics.checkNotNullParameter(typeName3, "$type");
                Intrinsics.checkNotNullExpressionValue(commonResponse3, "it");
                agendaSessionFragment3.handleFilterResponse(typeName3, commonResponse3);
                return;
        }
    }
}
