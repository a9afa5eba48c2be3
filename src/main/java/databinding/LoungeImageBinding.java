/*
 * Gives typed access to the three views of one lounge avatar cell: the picture, a view laid over
 * it and a count label. A binding comes either from inflating the fixed layout through
 * DataBindingUtil or from bind. bind runs the constructor on a view that already exists, and the
 * constructor looks the views up once and keeps them in final fields.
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

/** Binding of res/layout/lounge_image.xml. One seated person's avatar on a lounge table. */
public class LoungeImageBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView avatar;
    @NonNull public final android.view.View overlay;
    @NonNull public final android.widget.TextView countText;

    /**
     * Each id is looked up under root, and root itself counts as a match. An id absent from the
     * layout leaves its field null.
     */
    public LoungeImageBinding(@NonNull View root) {
        super(root);
        avatar = root.findViewById(R.id.avatar);
        overlay = root.findViewById(R.id.overlay);
        countText = root.findViewById(R.id.countText);
    }

    @NonNull
    public static LoungeImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoungeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.lounge_image, parent, attachToParent);
    }

    @NonNull
    public static LoungeImageBinding bind(@NonNull View view) {
        return new LoungeImageBinding(view);
    }
}
