package app.ui

import android.widget.RadioButton
import android.widget.RadioGroup

// Extension forms of the radio helpers in RadioGroupKt.kt, as some callers write them.

fun RadioButton.updateCheckedState(isChecked: Boolean) = updateCheckedState(this, isChecked)

fun RadioGroup.clearOtherChecked(selectedId: Int) = clearOtherChecked(this, selectedId)
