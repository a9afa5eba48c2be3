/*
 * Finds the six views of a file row once, at construction: the file icon and name, the download
 * icon, a progress layout, a ProgressBar and a progress text. Each is a separate lookup, so
 * callers update the bar and the text independently. The inflate overloads create a row through
 * DataBindingUtil; bind wraps an existing one.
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

/** Binding of res/layout/item_exhibitor_central_broucher.xml. */
public class ItemExhibitorCentralBroucherBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView ivDownload;
    @NonNull public final android.widget.ImageView ivFileIcon;
    @NonNull public final android.widget.LinearLayout layoutProgress;
    @NonNull public final android.widget.ProgressBar progressBar;
    @NonNull public final android.widget.TextView tvFileName;
    @NonNull public final android.widget.TextView tvProgress;

    /**
     * root must contain all six ids; findViewById returns null for an absent id and nothing here
     * checks it.
     */
    public ItemExhibitorCentralBroucherBinding(@NonNull View root) {
        super(root);
            ivDownload = root.findViewById(R.id.ivDownload);
            ivFileIcon = root.findViewById(R.id.ivFileIcon);
            layoutProgress = root.findViewById(R.id.layoutProgress);
            progressBar = root.findViewById(R.id.progressBar);
            tvFileName = root.findViewById(R.id.tvFileName);
            tvProgress = root.findViewById(R.id.tvProgress);
    }

    @NonNull
    public static ItemExhibitorCentralBroucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExhibitorCentralBroucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_exhibitor_central_broucher, parent, attachToParent);
    }

    @NonNull
    public static ItemExhibitorCentralBroucherBinding bind(@NonNull View view) {
        // Runs the same lookups on an existing view, without inflating.
        return new ItemExhibitorCentralBroucherBinding(view);
    }
}
