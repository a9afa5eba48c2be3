/*
 * Binds the options popup of list rows, with one row per action, each made of a container, an icon
 * and a label. Several fields are second names for the same view object: the delete, briefcase and
 * download groups can each be reached under two field names, so a change made through one name
 * shows through the other. The constructor looks up each distinct id once and then copies
 * references for the aliases. Inflate and bind provide the root in the same way as the other
 * bindings.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/attachment_popup.xml, the small options popup of list rows (pin, delete, edit, duplicate, remove, report, block, briefcase, download). */
public class AttachmentPopupBinding extends LayoutBinding {
    @NonNull public final FrameLayout frameOptions;
    @NonNull public final LinearLayout layoutPin;
    @NonNull public final ImageView imgPin;
    @NonNull public final TextView txtPin;
    @NonNull public final LinearLayout layoutDelete;
    @NonNull public final ImageView imgDelete;
    @NonNull public final TextView txtDelete;
    @NonNull public final LinearLayout layoutEdit;
    @NonNull public final ImageView imgEdit;
    @NonNull public final TextView txtEdit;
    @NonNull public final LinearLayout layoutDuplicate;
    @NonNull public final ImageView imgDuplicate;
    @NonNull public final TextView txtDuplicate;
    @NonNull public final LinearLayout layoutRemove;
    @NonNull public final ImageView imgRemove;
    @NonNull public final TextView txtRemove;
    /**
     * These three come from their own ids, so unlike the delete names below they are different
     * views from layoutEdit, imgEdit and txtEdit; hiding one set leaves the other untouched.
     */
    @NonNull public final LinearLayout editRow;
    @NonNull public final ImageView editIcon;
    @NonNull public final TextView editLabel;
    /**
     * Aliases of layoutDelete, imgDelete and txtDelete, set by copying those references after they
     * are looked up.
     */
    @NonNull public final LinearLayout deleteRow;
    @NonNull public final ImageView deleteIcon;
    @NonNull public final TextView deleteLabel;
    @NonNull public final LinearLayout llReport;
    @NonNull public final ImageView ivReport;
    @NonNull public final TextView tvReport;
    @NonNull public final LinearLayout llBlock;
    @NonNull public final ImageView ivBlock;
    @NonNull public final TextView tvBlock;
    @NonNull public final LinearLayout layoutBriefcase;
    /**
     * Same view as layoutBriefcase, and tvBriefcase is likewise the same view as txtBriefcase.
     */
    @NonNull public final LinearLayout llBriefcase;
    @NonNull public final ImageView imgBriefcase;
    @NonNull public final TextView txtBriefcase;
    @NonNull public final TextView tvBriefcase;
    /**
     * The divider has no alias and is looked up on its own, so it must be shown or hidden
     * separately from the briefcase row.
     */
    @NonNull public final View briefcaseDivider;
    @NonNull public final LinearLayout layoutDownload;
    /**
     * Follows the briefcase pattern: llDownload and tvDownload are second names for layoutDownload
     * and txtDownload, while downloadDivider stands alone.
     */
    @NonNull public final LinearLayout llDownload;
    @NonNull public final ImageView imgDownload;
    @NonNull public final TextView txtDownload;
    @NonNull public final TextView tvDownload;
    @NonNull public final View downloadDivider;

    /**
     * Forty fields are filled from 33 lookups. The other seven are copies of references already
     * found, so the popup has at most 33 distinct bound views.
     */
    public AttachmentPopupBinding(@NonNull View root) {
        super(root);
        frameOptions = root.findViewById(R.id.frameOptions);
        layoutPin = root.findViewById(R.id.layoutPin);
        imgPin = root.findViewById(R.id.imgPin);
        txtPin = root.findViewById(R.id.txtPin);
        layoutDelete = root.findViewById(R.id.layoutDelete);
        imgDelete = root.findViewById(R.id.imgDelete);
        txtDelete = root.findViewById(R.id.txtDelete);
        layoutEdit = root.findViewById(R.id.layoutEdit);
        imgEdit = root.findViewById(R.id.imgEdit);
        txtEdit = root.findViewById(R.id.txtEdit);
        layoutDuplicate = root.findViewById(R.id.layoutDuplicate);
        imgDuplicate = root.findViewById(R.id.imgDuplicate);
        txtDuplicate = root.findViewById(R.id.txtDuplicate);
        layoutRemove = root.findViewById(R.id.layoutRemove);
        imgRemove = root.findViewById(R.id.imgRemove);
        txtRemove = root.findViewById(R.id.txtRemove);
        editRow = root.findViewById(R.id.editRow);
        editIcon = root.findViewById(R.id.editIcon);
        editLabel = root.findViewById(R.id.editLabel);
        // Copies references instead of doing a second lookup, so deleteRow == layoutDelete holds
        // for every instance.
        deleteRow = layoutDelete;
        deleteIcon = imgDelete;
        deleteLabel = txtDelete;
        llReport = root.findViewById(R.id.llReport);
        ivReport = root.findViewById(R.id.ivReport);
        tvReport = root.findViewById(R.id.tvReport);
        llBlock = root.findViewById(R.id.llBlock);
        ivBlock = root.findViewById(R.id.ivBlock);
        tvBlock = root.findViewById(R.id.tvBlock);
        layoutBriefcase = root.findViewById(R.id.layoutBriefcase);
        llBriefcase = layoutBriefcase;
        imgBriefcase = root.findViewById(R.id.imgBriefcase);
        txtBriefcase = root.findViewById(R.id.txtBriefcase);
        tvBriefcase = txtBriefcase;
        briefcaseDivider = root.findViewById(R.id.briefcaseDivider);
        layoutDownload = root.findViewById(R.id.layoutDownload);
        llDownload = layoutDownload;
        imgDownload = root.findViewById(R.id.imgDownload);
        txtDownload = root.findViewById(R.id.txtDownload);
        tvDownload = txtDownload;
        downloadDivider = root.findViewById(R.id.downloadDivider);
    }

    @NonNull
    public static AttachmentPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttachmentPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.attachment_popup, parent, attachToParent);
    }

    @NonNull
    public static AttachmentPopupBinding bind(@NonNull View view) {
        return new AttachmentPopupBinding(view);
    }
}
