/*
 * Holds the file image, a themed more icon, and the file name and type texts of one brochure
 * entry, each found once by id from the row's root.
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

/** Binding of res/layout/files_brochure_item.xml. */
public class FilesBrochureItemBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView imgFile;
    /**
     * Unlike the attachment row, here imgMore is its own view with id imgMore, typed as the themed
     * image view; a view of another class under that id makes the assignment throw a
     * ClassCastException.
     */
    @NonNull public final com.torritra.theme.views.CustomThemeImageView imgMore;
    @NonNull public final android.widget.TextView txtFileName;
    @NonNull public final android.widget.TextView txtFileType;

    public FilesBrochureItemBinding(@NonNull View root) {
        super(root);
            imgFile = root.findViewById(R.id.imgFile);
            imgMore = root.findViewById(R.id.imgMore);
            txtFileName = root.findViewById(R.id.txtFileName);
            txtFileType = root.findViewById(R.id.txtFileType);
    }

    @NonNull
    public static FilesBrochureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilesBrochureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.files_brochure_item, parent, attachToParent);
    }

    /**
     * Wraps an existing row view without inflating.
     */
    @NonNull
    public static FilesBrochureItemBinding bind(@NonNull View view) {
        return new FilesBrochureItemBinding(view);
    }
}
