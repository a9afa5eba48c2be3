/*
 * Binds the shared empty-state message that several screens include, such as the country picker
 * sheet. Only three views are looked up: an image, a large text and a small text. The other
 * fifteen fields are aliases assigned from those three, so code written against different field
 * names all works on the one layout and any alias changes the same view as its source.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/empty_screen.xml, the empty-list message included in many screens. */
public class EmptyScreenBinding extends LayoutBinding {
    @NonNull public final ImageView ivEmptyImage;
    @NonNull public final ImageView imgEmpty;
    @NonNull public final ImageView ivEmptyScreen;
    @NonNull public final ImageView emptyImage;
    @NonNull public final ImageView ivEmpty;
    @NonNull public final TextView tvBigText;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvEmptyTitle;
    @NonNull public final TextView emptyTitle;
    @NonNull public final TextView tvSmallText;
    @NonNull public final TextView tvDescription;
    @NonNull public final TextView tvEmptyDescription;
    @NonNull public final TextView emptyDescription;
    @NonNull public final ImageView image;
    @NonNull public final ImageView ivEmptyIcon;
    @NonNull public final TextView tvEmptyMessage;
    @NonNull public final TextView title;
    @NonNull public final TextView description;

    public EmptyScreenBinding(@NonNull View root) {
        super(root);
        // The image is exposed as ivEmptyImage, imgEmpty, ivEmptyScreen, emptyImage, ivEmpty,
        // image and ivEmptyIcon, seven names for one ImageView.
        ivEmptyImage = root.findViewById(R.id.ivEmptyImage);
        imgEmpty = ivEmptyImage;
        ivEmptyScreen = ivEmptyImage;
        emptyImage = ivEmptyImage;
        ivEmpty = ivEmptyImage;
        // The large text appears under tvBigText, tvTitle, tvEmptyTitle, emptyTitle and title.
        tvBigText = root.findViewById(R.id.tvBigText);
        tvTitle = tvBigText;
        tvEmptyTitle = tvBigText;
        emptyTitle = tvBigText;
        // The small text appears under tvSmallText, tvDescription, tvEmptyDescription,
        // emptyDescription, tvEmptyMessage and description. Setting text through
        // tvEmptyDescription, for example, replaces what was set through tvSmallText.
        tvSmallText = root.findViewById(R.id.tvSmallText);
        tvDescription = tvSmallText;
        tvEmptyDescription = tvSmallText;
        emptyDescription = tvSmallText;
        image = ivEmptyImage;
        ivEmptyIcon = ivEmptyImage;
        tvEmptyMessage = tvSmallText;
        title = tvBigText;
        description = tvSmallText;
    }

    @NonNull
    public static EmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.empty_screen, parent, attachToParent);
    }

    @NonNull
    public static EmptyScreenBinding bind(@NonNull View view) {
        return new EmptyScreenBinding(view);
    }
}
