/*
 * Updates TicketInvoicesFragment from two observed streams, and the kind number picks which. Kind
 * 0 takes a TicketInvoiceResponse and either fills and shows the invoice layout or, on null, shows
 * the empty screen. Any other kind takes a CommonResponse. Without an error, it stores the event
 * name in searchText and, when event data exists, a logo URL in sortOrder; with an error, it shows
 * the error message. In both cases that branch ends by clearing the view model's disposables.
 */
package app.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import config.EventIdProvider;
import databinding.EmptyScreenBinding;
import com.torritra.di.Store;
import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.profile.Currency;
import com.torritra.models.profile.TicketInvoiceResponse;
import com.torritra.models.profile.TicketsItem;
import com.torritra.models.statecall.EventDataItem;
import com.torritra.models.statecall.StateCallResponse;
import app.ui.CommonUtils2;

import java.util.Collection;
import java.util.List;

// kind 0 observes the ticket invoice, any other kind observes the event state call
public final class ResponseObserver implements Observer {
    /**
     * 0 selects the invoice branch, and every other value selects the state-call branch.
     */
    public final int kind;
    public final TicketInvoicesFragment owner;

    public ResponseObserver(TicketInvoicesFragment ticketInvoicesFragment, int n10) {
        this.kind = n10;
        this.owner = ticketInvoicesFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int n10 = this.kind;
        // Starts empty. The logo URL ends with the first event item's image name only when that
        // name is present.
        String logoFileName = "";
        switch (n10) {
            case 0:
            {
                TicketInvoicesFragment fragment = this.owner;
                TicketInvoiceResponse response = (TicketInvoiceResponse) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (response != null) {
                    String invoiceNo = response.getInvoiceNo();
                    // A null or empty invoice number still sets INVOICE_NUMBER, with an empty
                    // argument, so the label is written in both cases.
                    if (invoiceNo != null && invoiceNo.length() != 0) {
                        fragment.getBinding().tvInvoiceNumber.setText(
                                fragment.getString(R.string.INVOICE_NUMBER, response.getInvoiceNo()));
                    } else {
                        fragment.getBinding().tvInvoiceNumber.setText(fragment.getString(R.string.INVOICE_NUMBER, ""));
                    }
                    // Stored on the fragment before the details are formatted, whether or not any
                    // tickets exist.
                    fragment.ticketInvoiceResponse = response;
                    Collection tickets = response.getTickets();
                    // Details are written only when at least one ticket exists; otherwise
                    // tvInvoiceDetail keeps the text it already had.
                    if (tickets != null && !tickets.isEmpty()) {
                        TextView detailView = fragment.getBinding().tvInvoiceDetail;
                        Object[] args = new Object[3];
                        args[0] = response.getInvoiceDate();
                        CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
                        List<TicketsItem> ticketList = response.getTickets();
                        int price;
                        TicketsItem item;
                        Integer itemPrice;
                        // Only the first ticket's price is shown, and a null list, first item or
                        // price gives 0. For example, tickets priced 500 and 200 show 500.
                        if (ticketList != null && (item = ticketList.get(0)) != null
                                && (itemPrice = item.getPrice()) != null) {
                            price = itemPrice;
                        } else {
                            price = 0;
                        }
                        // The formatted price is the second format argument. The first is the raw
                        // invoice date and the third is the currency symbol, or null when the
                        // currency is missing.
                        args[1] = CommonUtils2.formatIntNumber(commonUtils, price, null, null, 6);
                        Currency currency = response.getCurrency();
                        args[2] = currency != null ? currency.getSymbol() : null;
                        detailView.setText(fragment.getString(R.string.INVOICE_DETAIL, args));
                    }
                    // The invoice and empty layouts are toggled as a pair, so exactly one of them
                    // is visible.
                    fragment.getBinding().layoutEmpty.setVisibility(View.GONE);
                    fragment.getBinding().layoutInvoice.setVisibility(View.VISIBLE);
                } else {
                    fragment.getBinding().layoutInvoice.setVisibility(View.GONE);
                    fragment.getBinding().layoutEmpty.setVisibility(View.VISIBLE);
                    // The empty state shows the no-files image, INVOICE_DATA_NOT_FOUND as its
                    // title and an empty description.
                    EmptyScreenBinding emptyScreen = fragment.getBinding().emptyScreen;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyScreen, "binding.emptyScreen");
                    String string = fragment.getString(R.string.INVOICE_DATA_NOT_FOUND);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.INVOICE_DATA_NOT_FOUND)");
                    emptyScreen.imgEmpty.setImageResource(R.drawable.ic_no_files);
                    emptyScreen.tvTitle.setText(string);
                    emptyScreen.tvDescription.setText("");
                }
                return;
            }
            default:
            {
                TicketInvoicesFragment fragment = this.owner;
                CommonResponse commonResponse = (CommonResponse) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The error check comes first, and success data is read only when there is no
                // error.
                if (commonResponse.getError() == null) {
                    Success success = commonResponse.getSuccess();
                    String eventName;
                    StateCallResponse data;
                    // A null success, data or event name leaves searchText as an empty string.
                    if (success == null || (data = (StateCallResponse) success.getData()) == null
                            || (eventName = data.getEventName()) == null) {
                        eventName = "";
                    }
                    fragment.searchText = eventName;
                    Success success1 = commonResponse.getSuccess();
                    int size;
                    StateCallResponse data1;
                    List<EventDataItem> eventData;
                    // The size comes from a fresh walk of the same chain. Missing parts count as 0
                    // items, which skips the logo step.
                    if (success1 != null && (data1 = (StateCallResponse) success1.getData()) != null
                            && (eventData = data1.getEventData()) != null) {
                        size = eventData.size();
                    } else {
                        size = 0;
                    }
                    if (size > 0) {
                        Success success2 = commonResponse.getSuccess();
                        if (success2 != null) {
                            StateCallResponse data2 = (StateCallResponse) success2.getData();
                            if (data2 != null) {
                                List<EventDataItem> eventData1 = data2.getEventData();
                                if (eventData1 != null) {
                                    EventDataItem item = eventData1.get(0);
                                    if (item != null) {
                                        String imgFileName = item.getImgFileName();
                                        if (imgFileName != null) {
                                            logoFileName = imgFileName;
                                        }
                                    }
                                }
                            }
                        }
                        // For example, event id 7 and image name logo.png give baseUrl followed by
                        // logo/7/300/logo.png. With no image name, the URL ends in /300/.
                        String logoUrl = Store.baseUrl + "logo/" + EventIdProvider.INSTANCE.getEventId() + "/300/" + logoFileName;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoUrl, "<set-?>");
                        // Assigned only when event data is non-empty, so an empty list keeps the
                        // previous value.
                        fragment.sortOrder = logoUrl;
                    }
                } else {
                    String message = commonResponse.getError().getMessage();
                    // An error whose message is null throws here, before anything is shown.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(message);
                    CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
                    FragmentActivity activity = fragment.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    CommonUtils2.showMessage(commonUtils, activity, message,
                            (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000,
                            false, false, 48);
                }
                // Runs after both the success path and the error path.
                fragment.getViewModel().disposables.clear();
                return;
            }
        }
    }
}
