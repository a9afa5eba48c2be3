/*
 * Holds the host row's image view. The static inflate methods build the layout through
 * DataBindingUtil, bind wraps a view that is already inflated, and the constructor finds hostImage
 * in the root view by its id.
 */
package app.lounge2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/layout_room_detail_host.xml. One host of a room. */
public class HostDetailBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView hostImage;

    public HostDetailBinding(@NonNull View root) {
        super(root);
        hostImage = root.findViewById(R.id.hostImage);
    }

    @NonNull
    public static HostDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_room_detail_host, parent, attachToParent);
    }

    @NonNull
    public static HostDetailBinding bind(@NonNull View view) {
        // Wraps the given view as it is, without inflating anything.
        return new HostDetailBinding(view);
    }
}
