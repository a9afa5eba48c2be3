/*
 * Writes a poll option field's text back into the matching GetOptionItem when the field loses
 * focus. The poll is found by position in the adapter's items, and the option by optionPosition in
 * that poll's option list. Both indices are fixed when the listener is made.
 */
package app.lounge2;

import android.view.View;
import android.widget.EditText;

import com.torritra.models.dorteRex.GetOptionItem;

import java.util.ArrayList;

public final class UpdateOptionOnFocusLoss implements View.OnFocusChangeListener {
        public final EditText editText;
        public final PollListAdapter adapter;
        public final int position;
        public final int optionPosition;

        public UpdateOptionOnFocusLoss(EditText editText, PollListAdapter adapter, int position, int optionPosition) {
            this.editText = editText;
            this.adapter = adapter;
            this.position = position;
            this.optionPosition = optionPosition;
        }

        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            EditText editText = this.editText;
            PollListAdapter adapter = this.adapter;
            int position = this.position;
            int optionPosition = this.optionPosition;

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$editText");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");

            // Gaining focus or leaving the field empty changes nothing, so clearing the field
            // keeps the old title.
            if (!hasFocus && editText.getText().toString().length() > 0) {
                ArrayList<GetOptionItem> listOfOptions = adapter.items.get(position).getOption();

                GetOptionItem option = null;
                // A null option list or null entry is skipped. An optionPosition outside the list
                // makes ArrayList.get throw IndexOutOfBoundsException.
                if (listOfOptions != null) {
                    option = listOfOptions.get(optionPosition);
                }

                if (option != null) {
                    // The title is replaced in place, and the item keeps its slot in the list.
                    option.setTitle(editText.getText().toString());
                }
            }
        }
    }
