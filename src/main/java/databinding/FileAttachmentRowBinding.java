/*
 * Exposes the views of a file attachment row: the outer container, a file icon, a background
 * layout, and the file's name and type texts. imgMore is not looked up on its own; it is the same
 * ImageView as ivFileIcon.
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

/** Binding of res/layout/file_attachment_row.xml. */
public class FileAttachmentRowBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout fileAttachmentContainer;
    @NonNull public final android.widget.ImageView ivFileIcon;
    /**
     * Holds the ivFileIcon view, so a click listener or image set through imgMore acts on the file
     * icon.
     */
    @NonNull public final android.widget.ImageView imgMore;
    @NonNull public final android.widget.LinearLayout llFileBackground;
    @NonNull public final android.widget.TextView tvFileName;
    @NonNull public final android.widget.TextView tvFileType;

    public FileAttachmentRowBinding(@NonNull View root) {
        super(root);
            fileAttachmentContainer = root.findViewById(R.id.fileAttachmentContainer);
            ivFileIcon = root.findViewById(R.id.ivFileIcon);
            // Copies the reference just found; no view with id imgMore is searched for in this
            // layout.
            imgMore = ivFileIcon;
            llFileBackground = root.findViewById(R.id.llFileBackground);
            tvFileName = root.findViewById(R.id.tvFileName);
            tvFileType = root.findViewById(R.id.tvFileType);
    }

    @NonNull
    public static FileAttachmentRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileAttachmentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the attachment-row layout with the caller's parent and attach flag.
        return DataBindingUtil.inflate(inflater, R.layout.file_attachment_row, parent, attachToParent);
    }

    @NonNull
    public static FileAttachmentRowBinding bind(@NonNull View view) {
        return new FileAttachmentRowBinding(view);
    }
}
