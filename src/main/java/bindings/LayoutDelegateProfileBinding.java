/*
 * Keeps final references to every view of the attendee profile sheet, each found by id once in the
 * constructor. A nested binding covers the blocked-user group, and its lookups run only inside
 * that group's root. Several fields are second names for a view already found, not separate
 * lookups. The inflate overloads pass the layout id to DataBindingUtil, while bind wraps a root
 * that is already inflated.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.exin2022.R;
import com.torritra.utils.CircularImageView;

/** Binding of res/layout/layout_delegate_profile.xml, an attendee's profile sheet (PeopleProfileSheet). */
public class LayoutDelegateProfileBinding extends LayoutBinding {
    @NonNull public final RelativeLayout relNotch;
    @NonNull public final ImageView ivClose;
    @NonNull public final TextView tvToolbarParticipantName;
    @NonNull public final ImageView ivReportOption;
    @NonNull public final LinearLayout relMainContent;
    @NonNull public final ImageView imgProfileBg;
    @NonNull public final CircularImageView imgProfile;
    @NonNull public final TextView tvParticipantName;
    @NonNull public final TextView tvJobTitle;
    @NonNull public final TextView attendanceStatus;
    @NonNull public final LinearLayout hybridAttendeeParent;
    @NonNull public final LinearLayout relActions;
    @NonNull public final LinearLayout linBookmark;
    @NonNull public final ImageView imgBookmark;
    @NonNull public final ImageView bookmarkIcon;
    @NonNull public final TextView linChat;
    @NonNull public final TextView llAddNote;
    @NonNull public final LinearLayout linScheduleMeet;
    @NonNull public final TextView timezoneText;
    @NonNull public final TextView meetingTitleText;
    @NonNull public final LinearLayout meetingSlotsSection;
    @NonNull public final RecyclerView meetingSlotsRecycler;
    @NonNull public final TextView relTapToScheduleMeet;
    @NonNull public final TextView actionButton;
    @NonNull public final TextView setupMeetingView;
    @NonNull public final TextView tvAboutme;
    @NonNull public final TextView tvDescription;
    @NonNull public final TextView tvViewDetailText;
    @NonNull public final TextView tvIndustry;
    @NonNull public final TextView tvListHeading;
    @NonNull public final RecyclerView rvInterest;
    @NonNull public final LinearLayout llUserFields;
    @NonNull public final LinearLayout linearLookingNOffer;
    @NonNull public final LinearLayout linLookingFor;
    @NonNull public final LinearLayout linearViewLookingFor;
    @NonNull public final TextView tvListNotes;
    @NonNull public final LinearLayout linearViewOffer;
    @NonNull public final TextView tvListNotesShow;
    @NonNull public final LinearLayout relExhibitor;
    @NonNull public final ImageView imgExhibitor;
    @NonNull public final TextView tvCompanyName;
    @NonNull public final LinearLayout frmSocial;
    @NonNull public final ImageView frmFacebook;
    @NonNull public final ImageView frmTwitter;
    @NonNull public final ImageView frmLinkedin;
    @NonNull public final ImageView frmInstagram;
    @NonNull public final ImageView frmWebsite;
    @NonNull public final TextView frmCancel;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvBlockedMessage;
    /**
     * Built from the view with id blockedUserLayout, so its own fields resolve inside that group
     * rather than across the whole sheet.
     */
    @NonNull public final BlockedUserLayoutBinding blockedUserLayout;
    @NonNull public final androidx.core.widget.NestedScrollView bottomSheetNestedScroll;
    @NonNull public final LinearLayout similarProfilesLayout;
    @NonNull public final TextView similarProfilesTitle;
    @NonNull public final RecyclerView rvSimilarProfiles;

    /**
     * Every lookup runs here and only here. Because the fields are final, a view swapped into the
     * tree after construction is not picked up by this binding.
     */
    public LayoutDelegateProfileBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        ivClose = root.findViewById(R.id.ivClose);
        tvToolbarParticipantName = root.findViewById(R.id.tvToolbarParticipantName);
        ivReportOption = root.findViewById(R.id.ivReportOption);
        relMainContent = root.findViewById(R.id.relMainContent);
        imgProfileBg = root.findViewById(R.id.imgProfileBg);
        // findViewById's generic result is cast to each field's type at assignment. A view whose
        // XML class differs (here, anything other than CircularImageView) fails with
        // ClassCastException when the binding is built, not at first use.
        imgProfile = root.findViewById(R.id.imgProfile);
        tvParticipantName = root.findViewById(R.id.tvParticipantName);
        tvJobTitle = root.findViewById(R.id.tvJobTitle);
        attendanceStatus = root.findViewById(R.id.attendanceStatus);
        hybridAttendeeParent = root.findViewById(R.id.hybridAttendeeParent);
        relActions = root.findViewById(R.id.relActions);
        linBookmark = root.findViewById(R.id.linBookmark);
        imgBookmark = root.findViewById(R.id.imgBookmark);
        // Not a second lookup: bookmarkIcon and imgBookmark point to the same ImageView, so a
        // change made through either name shows through the other.
        bookmarkIcon = imgBookmark;
        linChat = root.findViewById(R.id.linChat);
        llAddNote = root.findViewById(R.id.llAddNote);
        linScheduleMeet = root.findViewById(R.id.linScheduleMeet);
        timezoneText = root.findViewById(R.id.timezoneText);
        meetingTitleText = root.findViewById(R.id.meetingTitleText);
        meetingSlotsSection = root.findViewById(R.id.meetingSlotsSection);
        meetingSlotsRecycler = root.findViewById(R.id.meetingSlotsRecycler);
        relTapToScheduleMeet = root.findViewById(R.id.relTapToScheduleMeet);
        // actionButton and setupMeetingView both point to the relTapToScheduleMeet TextView, so
        // all three fields are one view. Text or a click listener set through one of them replaces
        // what another set; for example, a listener set via actionButton overrides one set via
        // setupMeetingView.
        actionButton = relTapToScheduleMeet;
        setupMeetingView = relTapToScheduleMeet;
        tvAboutme = root.findViewById(R.id.tvAboutme);
        tvDescription = root.findViewById(R.id.tvDescription);
        tvViewDetailText = root.findViewById(R.id.tvViewDetailText);
        tvIndustry = root.findViewById(R.id.tvIndustry);
        tvListHeading = root.findViewById(R.id.tvListHeading);
        rvInterest = root.findViewById(R.id.rvInterest);
        llUserFields = root.findViewById(R.id.llUserFields);
        linearLookingNOffer = root.findViewById(R.id.linearLookingNOffer);
        linLookingFor = root.findViewById(R.id.linLookingFor);
        linearViewLookingFor = root.findViewById(R.id.linearViewLookingFor);
        tvListNotes = root.findViewById(R.id.tvListNotes);
        linearViewOffer = root.findViewById(R.id.linearViewOffer);
        tvListNotesShow = root.findViewById(R.id.tvListNotesShow);
        relExhibitor = root.findViewById(R.id.relExhibitor);
        imgExhibitor = root.findViewById(R.id.imgExhibitor);
        tvCompanyName = root.findViewById(R.id.tvCompanyName);
        frmSocial = root.findViewById(R.id.frmSocial);
        frmFacebook = root.findViewById(R.id.frmFacebook);
        frmTwitter = root.findViewById(R.id.frmTwitter);
        frmLinkedin = root.findViewById(R.id.frmLinkedin);
        frmInstagram = root.findViewById(R.id.frmInstagram);
        frmWebsite = root.findViewById(R.id.frmWebsite);
        frmCancel = root.findViewById(R.id.frmCancel);
        tvTitle = root.findViewById(R.id.tvTitle);
        // findViewById searches the tree depth first and returns the first match. If this id also
        // sits inside the blocked-user group and nowhere earlier, this field and
        // blockedUserLayout.tvBlockedMessage are the same TextView.
        tvBlockedMessage = root.findViewById(R.id.tvBlockedMessage);
        // The nested binding is constructed directly rather than inflated, since the group's views
        // already exist under this root.
        blockedUserLayout = new BlockedUserLayoutBinding(root.findViewById(R.id.blockedUserLayout));
        bottomSheetNestedScroll = root.findViewById(R.id.bottomSheetNestedScroll);
        similarProfilesLayout = root.findViewById(R.id.similarProfilesLayout);
        similarProfilesTitle = root.findViewById(R.id.similarProfilesTitle);
        rvSimilarProfiles = root.findViewById(R.id.rvSimilarProfiles);
    }

    /** The group blockedUserLayout of this layout: the notice shown instead of the profile when the user is blocked. */
    public static class BlockedUserLayoutBinding extends LayoutBinding {
        @NonNull public final LinearLayout blockedUserParent;
        @NonNull public final TextView tvBlockedMessage;
        @NonNull public final LinearLayout blockedUserContainer;
        @NonNull public final LinearLayout actionButtonLayout;
        @NonNull public final com.torritra.customview.ProgressButton tvViewBlockedUsers;

        public BlockedUserLayoutBinding(@NonNull View root) {
            super(root);
            blockedUserParent = root.findViewById(R.id.blockedUserParent);
            tvBlockedMessage = root.findViewById(R.id.tvBlockedMessage);
            blockedUserContainer = root.findViewById(R.id.blockedUserContainer);
            actionButtonLayout = root.findViewById(R.id.actionButtonLayout);
            // Found by id like the others, so the view in the group's XML must be a ProgressButton
            // or this assignment throws ClassCastException.
            tvViewBlockedUsers = root.findViewById(R.id.tvViewBlockedUsers);
        }
    }

    @NonNull
    public static LayoutDelegateProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller is responsible for placing the
        // returned root, for example as a bottom sheet's content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDelegateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_delegate_profile, parent, attachToParent);
    }

    @NonNull
    public static LayoutDelegateProfileBinding bind(@NonNull View view) {
        // Does no inflation: it runs the same constructor lookups on a view the caller already
        // has, so that view must be this layout's root.
        return new LayoutDelegateProfileBinding(view);
    }
}
