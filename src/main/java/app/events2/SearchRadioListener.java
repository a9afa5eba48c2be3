/*
 * A radio-group listener shared by two screens, with behavior chosen by type. For SearchActivity
 * (type 0), a tapped option shows the primary results, the secondary results, or both. It then
 * rewrites the result-count line from the item counts of the lists left visible and keeps the
 * tapped button as the only checked one. For AgendaSessionFragment (type 1), a tapped option moves
 * the highlight from the previously selected button to the new one and loads sessions for the
 * value stored in the button's tag.
 */
package app.events2;

import android.text.Editable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.lounge.AgendaSessionFragment;
import app.ui.CommonUtils2;
import app.ui.RadioGroupKt;

import com.torritra.exin2022.R;
import com.torritra.ui.activity.search.SearchActivity;

public final class SearchRadioListener implements RadioGroup.OnCheckedChangeListener {
    // Selects which owner's handler runs: 0 search, 1 agenda.
    public final int type;
    /**
     * Typed as Object. Each constructor sets the matching type, so the casts below hold.
     */
    public final Object owner;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.type) {
            case 0:
                SearchActivity this$0 = (SearchActivity) this.owner;

                int i2 = SearchActivity.DEFAULT_SORT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                View findViewById = radioGroup.findViewById(i);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "group.findViewById(checkedId)");
                RadioButton this_setupRadioGroup = (RadioButton) findViewById;
                // isPressed limits the handler to user touches, so the check changes made by
                // updateCheckedState and clearOtherChecked below do not run it again.
                if (this_setupRadioGroup.isPressed()) {
                    // An id that matches none of the three buttons leaves both layouts as they
                    // were, but the count below is still recomputed.
                    if (this_setupRadioGroup.getId() == this$0.getBinding().radioBoth.getId()) {
                        this$0.getBinding().primaryResultsLayout.setVisibility(View.VISIBLE);
                        this$0.getBinding().secondaryResultsLayout.setVisibility(View.VISIBLE);
                    } else if (this_setupRadioGroup.getId() == this$0.getBinding().radioPrimary.getId()) {
                        this$0.getBinding().primaryResultsLayout.setVisibility(View.VISIBLE);
                        this$0.getBinding().secondaryResultsLayout.setVisibility(View.GONE);
                    } else if (this_setupRadioGroup.getId() == this$0.getBinding().radioSecondary.getId()) {
                        this$0.getBinding().primaryResultsLayout.setVisibility(View.GONE);
                        this$0.getBinding().secondaryResultsLayout.setVisibility(View.VISIBLE);
                    }
                    // Only lists that are visible and have an adapter are counted. For example, 12
                    // primary and 3 secondary items give 15 with "both", and 12 with "primary"
                    // alone.
                    int i3 = 0;
                    if (this$0.getBinding().primaryResultsLayout.getVisibility() == View.VISIBLE && this$0.getBinding().primaryResultsList.getAdapter() != null) {
                        RecyclerView.Adapter adapter = this$0.getBinding().primaryResultsList.getAdapter();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(adapter);
                        i3 = adapter.getItemCount();
                    }
                    int i4 = 0;
                    if (this$0.getBinding().secondaryResultsLayout.getVisibility() == View.VISIBLE && this$0.getBinding().secondaryResultsList.getAdapter() != null) {
                        RecyclerView.Adapter adapter2 = this$0.getBinding().secondaryResultsList.getAdapter();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(adapter2);
                        i4 = adapter2.getItemCount();
                    }
                    // The sum is formatted by CommonUtils2 before it is placed in the
                    // RESULT_FOUND_FOR text.
                    String formatIntNumber = CommonUtils2.formatIntNumber(CommonUtils2.instance, i3 + i4, null, null, 6);
                    Editable it = this$0.getBinding().searchBarLayout.searchInput.getText();
                    // The line shows the formatted count together with the current text of the
                    // search input.
                    this$0.getBinding().resultCountText.setText(this$0.getResources()
                            .getString(R.string.RESULT_FOUND_FOR, formatIntNumber, it));
                    RadioGroupKt.updateCheckedState(this_setupRadioGroup, true);
                    RadioGroup radioGroup2 = this$0.getBinding().radioGrpSelection;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(radioGroup2, "binding.radioGrpSelection");
                    RadioGroupKt.clearOtherChecked(radioGroup2, this_setupRadioGroup.getId());
                    return;
                }
                return;
            default:
                // Agenda screen: a tapped option switches the highlighted button and reloads the
                // sessions.
                AgendaSessionFragment this$02 = (AgendaSessionFragment) this.owner;

                int i5 = AgendaSessionFragment.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Any exception in these steps, such as no view for selectedRadioId or a null tag,
                // is caught and ends the handler. Steps already done by then stay in effect.
                try {
                    View findViewById2 = radioGroup.findViewById(i);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "group.findViewById(checkedId)");
                    RadioButton radio = (RadioButton) findViewById2;
                    if (radio.isPressed()) {
                        // The previously selected button is found through selectedRadioId and
                        // un-highlighted before the new one is highlighted.
                        View findViewById3 = radioGroup.findViewById(this$02.selectedRadioId);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "group.findViewById(\n                            selectedRadioBtnId\n                        )");
                        this$02.highlightRadioButton((RadioButton) findViewById3, false);
                        this$02.sendLiveAgenda = "NO";
                        this$02.highlightRadioButton(radio, true);
                        // The tag, as a string, is both stored in lastTrackDate and passed to
                        // loadSessions with "NO", the same value just set on sendLiveAgenda.
                        this$02.lastTrackDate = radio.getTag().toString();
                        this$02.loadSessions(radio.getTag().toString(), "NO");
                    }
                } catch (Exception unused) {
                }
                return;
        }
    }

    /**
     * Type 0, so check changes run the search-screen handler.
     */
    public SearchRadioListener(SearchActivity owner) {
        this.type = 0;
        this.owner = owner;
    }

    /**
     * Type 1, so check changes run the agenda handler.
     */
    public SearchRadioListener(AgendaSessionFragment owner) {
        this.type = 1;
        this.owner = owner;
    }
}
