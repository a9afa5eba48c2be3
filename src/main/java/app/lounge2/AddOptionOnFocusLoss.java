/*
 * Appends a new option to a poll item's option list when the bound text field loses focus while
 * holding text. The field, the adapter and the item position are fixed at construction. On blur
 * the listener builds a GetOptionItem titled with the field's text and adds it to the list found
 * at adapter.items[position].
 */
package app.lounge2;

import android.view.View;
import android.widget.EditText;

import com.torritra.models.dorteRex.GetOptionItem;

import java.util.ArrayList;

public final class AddOptionOnFocusLoss implements View.OnFocusChangeListener {
        public final EditText editText;
        public final PollListAdapter adapter;
        public final int position;

        public AddOptionOnFocusLoss(EditText editText, PollListAdapter adapter, int position) {
            this.editText = editText;
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            EditText editText = this.editText;
            PollListAdapter adapter = this.adapter;
            int position = this.position;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$editText");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
            // Only a blur with non-empty text acts; gaining focus or leaving the field empty
            // changes nothing. Each qualifying blur adds another item, even when the text matches
            // an existing one.
            if (!hasFocus && editText.getText().toString().length() > 0) {
                GetOptionItem getOptionItem = new GetOptionItem();
                getOptionItem.setTitle(editText.getText().toString());
                ArrayList<GetOptionItem> options = adapter.items.get(position).getOption();
                // A null option list is skipped, not created, so the typed option is dropped for
                // that item.
                if (options != null) {
                    options.add(getOptionItem);
                }
            }
        }
    }
