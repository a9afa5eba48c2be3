/*
 * Turns a tap on a poll's popup menu entry into a call to the adapter's cachedListener, then
 * dismisses the popup. The call carries the poll id at the given position as a string, the
 * action's label from string resources, two empty strings and a new empty option list. Action
 * codes 0 and 2 send the duplicate label, and 1 and every other code send the delete label.
 */
package app.lounge2;

import android.view.View;
import android.widget.PopupWindow;

import com.torritra.exin2022.R;
import com.torritra.models.dorteRex.GetOptionItem;

import java.util.ArrayList;

// popup menu item click listener
public final class PollOptionClickListener2 implements View.OnClickListener {


    public final int action;
    public final int position;
    /**
     * Supplies the items list, the context whose resources hold the label strings, and the
     * listener that receives the action.
     */
    public final PollListAdapter owner;
    public final PopupWindow popupWindow;

    public PollOptionClickListener2(PollListAdapter owner, int position, PopupWindow popupWindow, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 0:
                ArrayList<GetOptionItem> optionItems;

                optionItems = new ArrayList<GetOptionItem>();

                // The label is looked up through the owner's context on each click, and each call
                // gets its own empty option list.
                owner.cachedListener.onPollAction(String.valueOf(owner.items.get(position).getPollId()), "", owner.context.getResources().getString(R.string.ACTION_DUPLICATE), optionItems, "");
                popupWindow.dismiss();
                break;

            case 1:
                ArrayList<GetOptionItem> optionItems1;

                optionItems1 = new ArrayList<GetOptionItem>();

                owner.cachedListener.onPollAction(String.valueOf(owner.items.get(position).getPollId()), "", owner.context.getResources().getString(R.string.ACTION_DELETE), optionItems1, "");
                popupWindow.dismiss();
                break;

            case 2:
                ArrayList<GetOptionItem> optionItems2;

                optionItems2 = new ArrayList<GetOptionItem>();

                owner.cachedListener.onPollAction(String.valueOf(owner.items.get(position).getPollId()), "", owner.context.getResources().getString(R.string.ACTION_DUPLICATE), optionItems2, "");
                popupWindow.dismiss();
                break;

            default:
                ArrayList<GetOptionItem> optionItems3;

                optionItems3 = new ArrayList<GetOptionItem>();

                // Any code outside 0 to 2 reaches this branch and is sent as a delete.
                owner.cachedListener.onPollAction(String.valueOf(owner.items.get(position).getPollId()), "", owner.context.getResources().getString(R.string.ACTION_DELETE), optionItems3, "");
                popupWindow.dismiss();
                break;

        }
    }
}
