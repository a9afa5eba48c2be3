/*
 * Passes each OptionsResult emission to ContestOptionsViewModel.applyResult. The kind is stored
 * but both switch branches do the same thing, so any kind value gives the same result; a value
 * that is not an OptionsResult throws ClassCastException at the cast.
 */
package app.contest;

import com.torritra.viewmodels.contest.ContestOptionsViewModel;

import api.response.mapper.ContestOptionsState.OptionsResult;
import io.reactivex.functions.Consumer;

public final class ContestOptionsResultConsumer implements Consumer {
    /**
     * Both branches behave the same, so this value does not change what happens.
     */
    public final int kind;
    public final ContestOptionsViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ContestOptionsViewModel contestOptionsViewModel = this.viewModel;
                OptionsResult optionsResult = (OptionsResult) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contestOptionsViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optionsResult, "it");
                // Everything the result does to the view model happens inside applyResult.
                contestOptionsViewModel.applyResult(optionsResult);
                return;
            default:
                ContestOptionsViewModel contestOptionsViewModel2 = this.viewModel;
                OptionsResult optionsResult2 = (OptionsResult) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contestOptionsViewModel2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optionsResult2, "it");
                contestOptionsViewModel2.applyResult(optionsResult2);
                return;
        }
    }

    /**
     * Any int is accepted, since every kind ends at the same applyResult call.
     */
    public ContestOptionsResultConsumer(ContestOptionsViewModel contestOptionsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = contestOptionsViewModel;
    }
}
