/*
 * Gives typed access to the views of the profile home screen, each looked up once by id under the
 * given root. The class holds nothing but these references. It sets no text, images, checked state
 * or listeners, so the caller fills the card and wires each menu entry. The static factories
 * inflate the screen or wrap an existing root.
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

/** Binding of res/layout/fragment_profile_home.xml, the profile home: the user's card, QR badge, online status, section menu, Exhibitor Central link and logout. */
public class ProfileHomeBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout layoutMain;
    @NonNull public final android.widget.ImageView imgBack;
    @NonNull public final com.torritra.utils.CircularImageView imgProfile;
    @NonNull public final android.widget.ImageView imgStatus;
    @NonNull public final android.widget.LinearLayout layoutOnlineStatus;
    @NonNull public final android.widget.TextView txtUserName;
    @NonNull public final android.widget.TextView txtDesignation;
    @NonNull public final android.widget.ImageView imgQrCode;
    @NonNull public final android.widget.Button btnSaveQrCode;
    /**
     * The binding only finds this SwitchCompat. Its checked state and change listener come from
     * the caller, and setChecked fires any listener already attached.
     */
    @NonNull public final androidx.appcompat.widget.SwitchCompat switch24HourFormat;
    @NonNull public final android.widget.LinearLayout layoutEditProfile;
    @NonNull public final android.widget.LinearLayout layoutMyBriefcase;
    @NonNull public final android.widget.LinearLayout layoutBookmark;
    @NonNull public final android.widget.LinearLayout layoutTicketInvoices;
    @NonNull public final android.widget.LinearLayout layoutSessionHistory;
    @NonNull public final android.widget.LinearLayout layoutSettings;
    @NonNull public final android.widget.LinearLayout layoutLanguageTimezone;
    /**
     * layoutExhibitor, imgExhibitorLogo and txtBoothName are found like the other views. Whether
     * the section shows is left to the caller's visibility calls.
     */
    @NonNull public final android.widget.LinearLayout layoutExhibitor;
    @NonNull public final android.widget.ImageView imgExhibitorLogo;
    @NonNull public final android.widget.TextView txtBoothName;
    @NonNull public final android.widget.LinearLayout layoutLogout;

    public ProfileHomeBinding(@NonNull View root) {
        super(root);
        layoutMain = root.findViewById(R.id.layoutMain);
        imgBack = root.findViewById(R.id.imgBack);
        imgProfile = root.findViewById(R.id.imgProfile);
        imgStatus = root.findViewById(R.id.imgStatus);
        layoutOnlineStatus = root.findViewById(R.id.layoutOnlineStatus);
        txtUserName = root.findViewById(R.id.txtUserName);
        txtDesignation = root.findViewById(R.id.txtDesignation);
        imgQrCode = root.findViewById(R.id.imgQrCode);
        btnSaveQrCode = root.findViewById(R.id.btnSaveQrCode);
        switch24HourFormat = root.findViewById(R.id.switch24HourFormat);
        layoutEditProfile = root.findViewById(R.id.layoutEditProfile);
        layoutMyBriefcase = root.findViewById(R.id.layoutMyBriefcase);
        layoutBookmark = root.findViewById(R.id.layoutBookmark);
        layoutTicketInvoices = root.findViewById(R.id.layoutTicketInvoices);
        layoutSessionHistory = root.findViewById(R.id.layoutSessionHistory);
        layoutSettings = root.findViewById(R.id.layoutSettings);
        layoutLanguageTimezone = root.findViewById(R.id.layoutLanguageTimezone);
        layoutExhibitor = root.findViewById(R.id.layoutExhibitor);
        imgExhibitorLogo = root.findViewById(R.id.imgExhibitorLogo);
        txtBoothName = root.findViewById(R.id.txtBoothName);
        layoutLogout = root.findViewById(R.id.layoutLogout);
    }

    /**
     * Delegates with a null parent and attachToParent false, so the caller attaches the returned
     * root.
     */
    @NonNull
    public static ProfileHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses DataBindingUtil.inflate with this layout's id, and adds the root to parent only when
     * attachToParent is true.
     */
    @NonNull
    public static ProfileHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_home, parent, attachToParent);
    }

    /**
     * Wraps an already inflated view without inflating again; the view must contain this layout's
     * ids.
     */
    @NonNull
    public static ProfileHomeBinding bind(@NonNull View view) {
        return new ProfileHomeBinding(view);
    }
}
