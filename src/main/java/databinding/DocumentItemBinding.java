/*
 * Binds the eight views of a chat row: two LinearLayouts, three ImageViews, two TextViews and one
 * AppCompatTextView. Each field is looked up by the id that carries exactly its own name, and none
 * is an alias of another. The binding is created either by inflating the layout or by wrapping an
 * existing row view with bind.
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

/** Binding of res/layout/item_chat_conversation_document.xml. A document message. */
public class DocumentItemBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout v;
    @NonNull public final android.widget.ImageView w;
    @NonNull public final android.widget.TextView A;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView C;
    @NonNull public final android.widget.LinearLayout z;
    @NonNull public final android.widget.ImageView t;
    @NonNull public final android.widget.TextView B;
    @NonNull public final android.widget.ImageView u;

    public DocumentItemBinding(@NonNull View root) {
        super(root);
        v = root.findViewById(R.id.v);
        w = root.findViewById(R.id.w);
        A = root.findViewById(R.id.A);
        // C is declared as AppCompatTextView rather than TextView. The layout's view with this id
        // must therefore be that class or a subclass, or the implicit cast of the findViewById
        // result fails with a ClassCastException.
        C = root.findViewById(R.id.C);
        z = root.findViewById(R.id.z);
        t = root.findViewById(R.id.t);
        B = root.findViewById(R.id.B);
        u = root.findViewById(R.id.u);
    }

    @NonNull
    public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_chat_conversation_document, parent, attachToParent);
    }

    @NonNull
    public static DocumentItemBinding bind(@NonNull View view) {
        return new DocumentItemBinding(view);
    }
}
