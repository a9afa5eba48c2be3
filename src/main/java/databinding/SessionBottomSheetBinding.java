/*
 * Gives the session detail sheet one type through which its views are reached. The constructor
 * finds each view once by id under the root it is given, and code that shows a session then reads
 * and writes those views through the final fields. Two fields, sessionName and descriptionText,
 * are second names for views already found rather than separate lookups. inflate builds the
 * sheet's own layout through DataBindingUtil, while bind wraps any tree the caller already has.
 * Nothing here sets text, images or visibility; that is left to the code that holds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.torritra.exin2022.R;
import com.torritra.theme.views.CustomThemeTextView;

/** Binding of res/layout/layout_session_list_detail_bottom_sheet.xml: a session card's sheet: title, time, live state and countdown, register, note, calendar and my-schedule controls, description, tags, speakers, booths and files. The session screen binds it over its own layout too, where the detail, rating, survey, player-control and upcoming-session views stand; each screen has only its own views, the others stay null. */
public class SessionBottomSheetBinding extends LayoutBinding {
    @NonNull public final LinearLayout appBar;
    @NonNull public final ImageView cancelBtn;
    @NonNull public final TextView txtHeaderTitle;
    @NonNull public final RelativeLayout relNotch;
    @NonNull public final ImageView imgPlaceholder;
    @NonNull public final ShapeableImageView imgProfileBg;
    @NonNull public final TextView txtSessionTitle;
    @NonNull public final TextView txtTrackName;
    @NonNull public final TextView txtSessionDate;
    @NonNull public final TextView txtSessionTime;
    /**
     * The live badge and the countdown have separate containers, layoutSessionLive and
     * layoutTimer, so either one can be shown or hidden without affecting the other.
     */
    @NonNull public final LinearLayout layoutSessionLive;
    @NonNull public final TextView txtSessionLive;
    @NonNull public final LinearLayout layoutTimer;
    @NonNull public final CustomThemeTextView txtSessionTimerHeading;
    @NonNull public final CustomThemeTextView txtSessionTimer;
    @NonNull public final LinearLayout layoutJoin;
    @NonNull public final TextView txtStatus;
    @NonNull public final ImageView imgSeats;
    @NonNull public final TextView txtRegister;
    /**
     * frmNote, frmCalendar and frmAdd are FrameLayouts found under their own ids, so their clicks
     * are handled separately from those of the icons next to them.
     */
    @NonNull public final FrameLayout frmNote;
    @NonNull public final FrameLayout frmCalendar;
    @NonNull public final FrameLayout frmAdd;
    @NonNull public final ImageView imgAdd;
    /**
     * The my-session controls (layoutAddMySession, imgAddMySession, btnAddToSchedule) are views
     * distinct from frmAdd and imgAdd, so a state shown on one set is not mirrored on the other
     * unless the caller updates both.
     */
    @NonNull public final LinearLayout layoutAddMySession;
    @NonNull public final ImageView imgAddMySession;
    @NonNull public final TextView btnAddToSchedule;
    @NonNull public final TextView txtSessionDescription;
    @NonNull public final LinearLayout layoutTags;
    @NonNull public final LinearLayout layoutSpeakers;
    /**
     * rvSpeakers, rvExhibitors and filesRecyclerView draw nothing until the caller gives each one
     * an adapter and a layout manager; this class sets neither.
     */
    @NonNull public final RecyclerView rvSpeakers;
    @NonNull public final LinearLayout layoutExhibitors;
    @NonNull public final RecyclerView rvExhibitors;
    @NonNull public final LinearLayout filesLayout;
    @NonNull public final RecyclerView filesRecyclerView;
    /**
     * loadingLayout and contentLayout are separate views, so switching between a loading state and
     * content means setting the visibility of both.
     */
    @NonNull public final LinearLayout loadingLayout;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final LinearLayout actionsLayout;
    @NonNull public final LinearLayout infoLayout;
    @NonNull public final TextView txtToolbarTitle;
    @NonNull public final TextView txtTitle;
    @NonNull public final TextView sessionName;
    @NonNull public final LinearLayout descriptionHeader;
    @NonNull public final ImageView arrowIcon;
    @NonNull public final TextView txtDescription;
    @NonNull public final TextView descriptionText;
    @NonNull public final TextView descriptionHint;
    @NonNull public final TextView tagsHeader;
    @NonNull public final View tagsPlaceholder;
    @NonNull public final LinearLayout tagsContainer;
    @NonNull public final LinearLayout speakersLayout;
    @NonNull public final ImageView imgSpeakers;
    @NonNull public final LinearLayout speakersEmptyLayout;
    @NonNull public final LinearLayout exhibitorsLayout;
    /**
     * rvFiles and filesRecyclerView are looked up under different ids and are therefore two
     * distinct lists; the layout that was bound decides which of them exists.
     */
    @NonNull public final RecyclerView rvFiles;
    @NonNull public final TextView txtRatingLabel;
    @NonNull public final RatingBar ratingBar;
    @NonNull public final View ratingSpace;
    @NonNull public final LinearLayout surveyLayout;
    @NonNull public final LinearLayout controlsLayout;
    /**
     * These fields hold only views that existed under the root at bind time. A player view created
     * later and added to webViewContainer, vimeoLayout or youtubeLayout is not reachable through
     * them.
     */
    @NonNull public final WebView webView;
    @NonNull public final FrameLayout webViewContainer;
    @NonNull public final FrameLayout vimeoLayout;
    @NonNull public final FrameLayout youtubeLayout;
    @NonNull public final LinearLayout upcomingLayout;
    @NonNull public final TextView upcomingTitle;
    @NonNull public final RecyclerView upcomingRecycler;
    @NonNull public final TextView moreButton;
    @NonNull public final ImageView closeButton;

    /**
     * Each lookup runs once, here. Views added or replaced in the tree afterwards are not picked
     * up, so the binding has to be made once the tree is complete.
     */
    public SessionBottomSheetBinding(@NonNull View root) {
        super(root);
        appBar = root.findViewById(R.id.appBar);
        cancelBtn = root.findViewById(R.id.cancelBtn);
        txtHeaderTitle = root.findViewById(R.id.txtHeaderTitle);
        relNotch = root.findViewById(R.id.relNotch);
        imgPlaceholder = root.findViewById(R.id.imgPlaceholder);
        imgProfileBg = root.findViewById(R.id.imgProfileBg);
        txtSessionTitle = root.findViewById(R.id.txtSessionTitle);
        txtTrackName = root.findViewById(R.id.txtTrackName);
        txtSessionDate = root.findViewById(R.id.txtSessionDate);
        txtSessionTime = root.findViewById(R.id.txtSessionTime);
        layoutSessionLive = root.findViewById(R.id.layoutSessionLive);
        txtSessionLive = root.findViewById(R.id.txtSessionLive);
        layoutTimer = root.findViewById(R.id.layoutTimer);
        txtSessionTimerHeading = root.findViewById(R.id.txtSessionTimerHeading);
        txtSessionTimer = root.findViewById(R.id.txtSessionTimer);
        layoutJoin = root.findViewById(R.id.layoutJoin);
        txtStatus = root.findViewById(R.id.txtStatus);
        imgSeats = root.findViewById(R.id.imgSeats);
        txtRegister = root.findViewById(R.id.txtRegister);
        frmNote = root.findViewById(R.id.frmNote);
        frmCalendar = root.findViewById(R.id.frmCalendar);
        frmAdd = root.findViewById(R.id.frmAdd);
        imgAdd = root.findViewById(R.id.imgAdd);
        layoutAddMySession = root.findViewById(R.id.layoutAddMySession);
        imgAddMySession = root.findViewById(R.id.imgAddMySession);
        btnAddToSchedule = root.findViewById(R.id.btnAddToSchedule);
        txtSessionDescription = root.findViewById(R.id.txtSessionDescription);
        layoutTags = root.findViewById(R.id.layoutTags);
        layoutSpeakers = root.findViewById(R.id.layoutSpeakers);
        rvSpeakers = root.findViewById(R.id.rvSpeakers);
        layoutExhibitors = root.findViewById(R.id.layoutExhibitors);
        rvExhibitors = root.findViewById(R.id.rvExhibitors);
        filesLayout = root.findViewById(R.id.filesLayout);
        filesRecyclerView = root.findViewById(R.id.filesRecyclerView);
        loadingLayout = root.findViewById(R.id.loadingLayout);
        contentLayout = root.findViewById(R.id.contentLayout);
        actionsLayout = root.findViewById(R.id.actionsLayout);
        infoLayout = root.findViewById(R.id.infoLayout);
        txtToolbarTitle = root.findViewById(R.id.txtToolbarTitle);
        txtTitle = root.findViewById(R.id.txtTitle);
        // sessionName is the same TextView object as txtTitle, so text set through either name
        // changes that one view. Both fields are null together when the tree has no txtTitle.
        sessionName = txtTitle;
        descriptionHeader = root.findViewById(R.id.descriptionHeader);
        arrowIcon = root.findViewById(R.id.arrowIcon);
        txtDescription = root.findViewById(R.id.txtDescription);
        // descriptionText and txtDescription are the same single view under two names, so code
        // that updates the description through either name stays consistent.
        descriptionText = txtDescription;
        descriptionHint = root.findViewById(R.id.descriptionHint);
        tagsHeader = root.findViewById(R.id.tagsHeader);
        tagsPlaceholder = root.findViewById(R.id.tagsPlaceholder);
        tagsContainer = root.findViewById(R.id.tagsContainer);
        speakersLayout = root.findViewById(R.id.speakersLayout);
        imgSpeakers = root.findViewById(R.id.imgSpeakers);
        speakersEmptyLayout = root.findViewById(R.id.speakersEmptyLayout);
        exhibitorsLayout = root.findViewById(R.id.exhibitorsLayout);
        rvFiles = root.findViewById(R.id.rvFiles);
        txtRatingLabel = root.findViewById(R.id.txtRatingLabel);
        ratingBar = root.findViewById(R.id.ratingBar);
        ratingSpace = root.findViewById(R.id.ratingSpace);
        surveyLayout = root.findViewById(R.id.surveyLayout);
        controlsLayout = root.findViewById(R.id.controlsLayout);
        webView = root.findViewById(R.id.webView);
        webViewContainer = root.findViewById(R.id.webViewContainer);
        vimeoLayout = root.findViewById(R.id.vimeoLayout);
        youtubeLayout = root.findViewById(R.id.youtubeLayout);
        upcomingLayout = root.findViewById(R.id.upcomingLayout);
        upcomingTitle = root.findViewById(R.id.upcomingTitle);
        upcomingRecycler = root.findViewById(R.id.upcomingRecycler);
        moreButton = root.findViewById(R.id.moreButton);
        closeButton = root.findViewById(R.id.closeButton);
    }

    @NonNull
    public static SessionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is fixed here to the sheet's layout; a different layout can only be
        // wrapped through bind.
        return DataBindingUtil.inflate(inflater, R.layout.layout_session_list_detail_bottom_sheet, parent, attachToParent);
    }

    @NonNull
    public static SessionBottomSheetBinding bind(@NonNull View view) {
        // Wraps the given view without checking which layout it came from; each id that is missing
        // from it leaves its field null.
        return new SessionBottomSheetBinding(view);
    }
}
