/*
 * When a LiveData CommonResponse arrives with no error, refreshes one row of the SpeakersFragment
 * list. The row index is fixed when the handler is built, so each handler is tied to a single list
 * position. Both kind values run exactly the same steps.
 */
package app.lounge;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.models.common.CommonResponse;

import databinding.FragmentPeopleBinding;

public final class ResponseHandler implements Observer {
    public final int kind;

    public final SpeakersFragment owner;
    /**
     * Adapter index of the row to redraw; for example, 3 rebinds only item 3. It is not checked
     * against the adapter's item count.
     */
    public final int position;

    public ResponseHandler(SpeakersFragment speakersFragment, int i, int k2){
        this.kind = k2;
        this.owner = speakersFragment;
        this.position = i;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                SpeakersFragment this$0 = this.owner;
                int position = this.position;
                int i = SpeakersFragment.DEFAULT_LANGUAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only a response whose getError is null counts as success. A null obj would throw
                // NullPointerException here.
                if (((CommonResponse) obj).getError() == null) {
                    FragmentPeopleBinding fragmentPeopleBinding = this$0.binding;
                    // The binding, its RecyclerView and the adapter can each be null, and any null
                    // link skips the refresh without an error.
                    if (fragmentPeopleBinding != null) {
                        RecyclerView recyclerView = fragmentPeopleBinding.recyclerView;
                        if (recyclerView != null) {
                            RecyclerView.Adapter adapter = recyclerView.getAdapter();
                            if (!(adapter == null)) {
                                // A count of 1 with a null payload asks the adapter to rebind just
                                // that one row in full.
                                adapter.notifyItemRangeChanged(position, 1, null);
                            }
                        }
                    }
                } else {
                    // On error nothing is shown. This line only throws NullPointerException when
                    // the error's message is null.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(((CommonResponse) obj).getError().getMessage());
                }
                return;
            } default: {
                SpeakersFragment this$1 = this.owner;
                int position = this.position;
                int i2 = SpeakersFragment.DEFAULT_LANGUAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$1, "this$0");
                if (((CommonResponse) obj).getError() == null) {
                    FragmentPeopleBinding fragmentPeopleBinding2 = this$1.binding;
                    if (fragmentPeopleBinding2 != null) {
                        RecyclerView recyclerView2 = fragmentPeopleBinding2.recyclerView;
                        if (recyclerView2 != null) {
                            RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
                            if (!(adapter2 == null)) {
                                adapter2.notifyItemRangeChanged(position, 1, null);
                            }
                        }
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(((CommonResponse) obj).getError().getMessage());
                }
                return;
            }
        }
    }
}
