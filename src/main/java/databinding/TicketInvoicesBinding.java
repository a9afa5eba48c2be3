/*
 * Binds the tickets and invoices screen. It holds the invoice number and detail texts, the action
 * area with its more icon, and the empty-state group. The empty screen is itself a nested binding
 * built from the view at its id, so both states are reachable from one object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_ticket_and_invoices.xml, tickets and invoices: the invoice row with its menu, or the empty state. */
public class TicketInvoicesBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout layoutInvoice;
    @NonNull public final android.widget.TextView tvInvoiceNumber;
    @NonNull public final android.widget.TextView tvInvoiceDetail;
    @NonNull public final android.widget.LinearLayout actionView;
    @NonNull public final android.widget.ImageView imgMore;
    @NonNull public final android.widget.LinearLayout layoutEmpty;
    /**
     * A nested binding, not a view. It is created in the constructor from the emptyScreen view,
     * and the shared empty-state views are reached through it.
     */
    @NonNull public final databinding.EmptyScreenBinding emptyScreen;

    public TicketInvoicesBinding(@NonNull View root) {
        super(root);
        layoutInvoice = root.findViewById(R.id.layoutInvoice);
        tvInvoiceNumber = root.findViewById(R.id.tvInvoiceNumber);
        tvInvoiceDetail = root.findViewById(R.id.tvInvoiceDetail);
        actionView = root.findViewById(R.id.actionView);
        imgMore = root.findViewById(R.id.imgMore);
        layoutEmpty = root.findViewById(R.id.layoutEmpty);
        // Created last, but nothing here depends on that order. The nested bind only sees the view
        // found at emptyScreen, so that id must exist under root.
        emptyScreen = databinding.EmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
    }

    @NonNull
    public static TicketInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketInvoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the screen layout; attachToParent is ignored when parent is null.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_and_invoices, parent, attachToParent);
    }

    @NonNull
    public static TicketInvoicesBinding bind(@NonNull View view) {
        return new TicketInvoicesBinding(view);
    }
}
