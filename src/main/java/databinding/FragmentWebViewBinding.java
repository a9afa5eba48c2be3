/*
 * Binds the web page screen: the page and its progress bar, a back button and header, containers
 * for the web view and a custom view, and a nested EmptyState that groups the empty-message views.
 * The constructor looks up the emptyLayout view first and hands that subtree to EmptyState, then
 * stores root itself as contentLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_web_view.xml, the in-app web page. */
public class FragmentWebViewBinding extends LayoutBinding {

    /** The offline / empty message. */
    public static class EmptyState {
        @NonNull public final LinearLayout emptyLayout;
        @NonNull public final ImageView emptyImage;
        @NonNull public final TextView emptyMessage;

        EmptyState(@NonNull View root) {
            // The view passed in is the empty layout itself, cast, so the view with id emptyLayout
            // must be a LinearLayout or construction throws ClassCastException.
            emptyLayout = (LinearLayout) root;
            // These searches start at the empty layout, so emptyImage and emptyMessage must sit
            // inside it.
            emptyImage = root.findViewById(R.id.emptyImage);
            emptyMessage = root.findViewById(R.id.emptyMessage);
        }
    }

    @NonNull public final EmptyState emptyState;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final LinearLayout resizeLayout;
    @NonNull public final ImageView backButton;
    @NonNull public final TextView headerLayout;
    @NonNull public final RelativeLayout webViewContainer;
    @NonNull public final WebView webView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RelativeLayout customViewContainer;

    public FragmentWebViewBinding(@NonNull View root) {
        super(root);
        // EmptyState is built first and reads only the subtree under the emptyLayout view.
        emptyState = new EmptyState(root.findViewById(R.id.emptyLayout));
        // contentLayout is the root view itself, not a child, so the layout's top-level element
        // must be a LinearLayout.
        contentLayout = (LinearLayout) root;
        resizeLayout = root.findViewById(R.id.resizeLayout);
        backButton = root.findViewById(R.id.backButton);
        headerLayout = root.findViewById(R.id.headerLayout);
        webViewContainer = root.findViewById(R.id.webViewContainer);
        webView = root.findViewById(R.id.webView);
        progressBar = root.findViewById(R.id.progressBar);
        customViewContainer = root.findViewById(R.id.customViewContainer);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, parent, attachToParent);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view) {
        return new FragmentWebViewBinding(view);
    }
}
