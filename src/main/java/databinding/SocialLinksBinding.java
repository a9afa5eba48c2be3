/*
 * Holds the edit fields of a social-links form, one each for Facebook, Instagram, LinkedIn,
 * Twitter, website and WhatsApp, plus the bottom bar for saving, each found once by id under the
 * form's root. The binding neither fills these fields nor reads or saves their values; the caller
 * does that through getText and setText.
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

/** Binding of res/layout/fragment_exhibitor_central_social_links.xml. */
public class SocialLinksBinding extends LayoutBinding {
    @NonNull public final android.widget.EditText etFacebook;
    @NonNull public final android.widget.EditText etInstagram;
    @NonNull public final android.widget.EditText etLinkedIn;
    @NonNull public final android.widget.EditText etTwitter;
    @NonNull public final android.widget.EditText etWebsite;
    @NonNull public final android.widget.EditText etWhatsapp;
    /**
     * The save bar is a LinearLayout, not a Button, so the save click listener is set on the
     * layout itself.
     */
    @NonNull public final android.widget.LinearLayout llSaveChangesBottomView;

    public SocialLinksBinding(@NonNull View root) {
        super(root);
            // Each lookup takes the view that carries the id, so a form laid out without one of
            // these fields leaves that reference null.
            etFacebook = root.findViewById(R.id.etFacebook);
            etInstagram = root.findViewById(R.id.etInstagram);
            etLinkedIn = root.findViewById(R.id.etLinkedIn);
            etTwitter = root.findViewById(R.id.etTwitter);
            etWebsite = root.findViewById(R.id.etWebsite);
            etWhatsapp = root.findViewById(R.id.etWhatsapp);
            llSaveChangesBottomView = root.findViewById(R.id.llSaveChangesBottomView);
    }

    @NonNull
    public static SocialLinksBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so the caller adds the returned form root
        // wherever it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SocialLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_central_social_links, parent, attachToParent);
    }

    @NonNull
    public static SocialLinksBinding bind(@NonNull View view) {
        return new SocialLinksBinding(view);
    }
}
