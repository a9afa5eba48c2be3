/*
 * Holds the views of the screen that hosts the contest screens: a toolbar row with a back button,
 * a title and a text submit button, a frame layout, and a progress bar. Every view is found by id
 * once in the constructor, so later code reads the fields instead of searching the tree. inflate
 * builds the layout, and bind wraps one already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/activity_contest_navigation.xml: the host of the contest screens. */
public class ActivityContestNavigationBinding extends LayoutBinding {
    @NonNull public final LinearLayout toolbar;
    @NonNull public final ImageView backButton;
    @NonNull public final TextView titleText;
    @NonNull public final TextView submitButton;
    @NonNull public final FrameLayout container;
    @NonNull public final ProgressBar progressBar;

    public ActivityContestNavigationBinding(@NonNull View root) {
        super(root);
        toolbar = root.findViewById(R.id.toolbar);
        backButton = root.findViewById(R.id.backButton);
        titleText = root.findViewById(R.id.titleText);
        submitButton = root.findViewById(R.id.submitButton);
        container = root.findViewById(R.id.container);
        progressBar = root.findViewById(R.id.progressBar);
    }

    @NonNull
    public static ActivityContestNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attach; the caller places the root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContestNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_contest_navigation, parent, attachToParent);
    }

    @NonNull
    public static ActivityContestNavigationBinding bind(@NonNull View view) {
        // Builds the binding over a given view with the same lookups and no inflation.
        return new ActivityContestNavigationBinding(view);
    }
}
