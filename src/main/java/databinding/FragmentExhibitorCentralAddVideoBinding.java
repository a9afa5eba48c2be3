/*
 * Binds the add-video form in exhibitor central: a description input, a URL input, a video-type
 * Spinner, a description character count and two bottom layouts. Seven ids are looked up. etTitle
 * and tvTitleCount do not have their own views. They are aliases of the description input and its
 * counter, so title and description names lead to the same widgets.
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

/** Binding of res/layout/fragment_exhibitor_central_add_video.xml. */
public class FragmentExhibitorCentralAddVideoBinding extends LayoutBinding {
    /**
     * etDescriptionL and etTitle end up as one EditText.
     */
    @NonNull public final android.widget.EditText etDescriptionL;
    @NonNull public final android.widget.EditText etUrl;
    @NonNull public final android.widget.LinearLayout llBottom;
    @NonNull public final android.widget.LinearLayout llSaveChangesBottomView;
    @NonNull public final android.widget.RelativeLayout rlBottomView;
    /**
     * spinnerVideoType is an Android Spinner, and its entries come from an adapter set outside
     * this binding.
     */
    @NonNull public final android.widget.Spinner spinnerVideoType;
    @NonNull public final android.widget.TextView tvDescriptionCharCount;
    @NonNull public final android.widget.EditText etTitle;
    @NonNull public final android.widget.TextView tvTitleCount;

    /**
     * The aliases come last, after the views they copy are found.
     */
    public FragmentExhibitorCentralAddVideoBinding(@NonNull View root) {
        super(root);
            etDescriptionL = root.findViewById(R.id.etDescriptionL);
            etUrl = root.findViewById(R.id.etUrl);
            llBottom = root.findViewById(R.id.llBottom);
            llSaveChangesBottomView = root.findViewById(R.id.llSaveChangesBottomView);
            rlBottomView = root.findViewById(R.id.rlBottomView);
            spinnerVideoType = root.findViewById(R.id.spinnerVideoType);
            tvDescriptionCharCount = root.findViewById(R.id.tvDescriptionCharCount);
            // etTitle is the description input itself, so text set through etTitle replaces the
            // description.
            etTitle = etDescriptionL;
            // tvTitleCount is the same TextView as tvDescriptionCharCount.
            tvTitleCount = tvDescriptionCharCount;
    }

    /**
     * Inflates with no parent.
     */
    @NonNull
    public static FragmentExhibitorCentralAddVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the form is added to parent.
     */
    @NonNull
    public static FragmentExhibitorCentralAddVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_central_add_video, parent, attachToParent);
    }

    /**
     * Wraps an existing add-video view.
     */
    @NonNull
    public static FragmentExhibitorCentralAddVideoBinding bind(@NonNull View view) {
        return new FragmentExhibitorCentralAddVideoBinding(view);
    }
}
