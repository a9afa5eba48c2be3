/*
 * Shared, stateless listener for the time selection sheet's radio group that prints the tag of a
 * newly checked button to standard output.
 */
package app.bottomsheet;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public static final RadioCheckListener INSTANCE = new RadioCheckListener();

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        TimeSelectionBottomSheet.Companion companion = TimeSelectionBottomSheet.Companion;
        // Clearing the group's check reports id -1, which findViewById cannot resolve, so the
        // not-null check throws.
        View findViewById = radioGroup.findViewById(i);
        Intrinsics.checkNotNullExpressionValue(findViewById, "group.findViewById(checkedId)");
        RadioButton radioButton = (RadioButton) findViewById;
        // isPressed limits the print to checks made by touch, so programmatic checks print
        // nothing.
        if (radioButton.isPressed()) {
            String stringPlus = Intrinsics.stringPlus("Selected meri-diem = ", radioButton.getTag());
            System.out.println((Object) stringPlus);
        }
    }
}
