/*
 * Maps the home screen's view tree, rooted at a DrawerLayout, onto typed fields and small holder
 * classes for its nested groups. The constructor resolves the main column first, then wraps the
 * toolbar and bottom bar groups in their own holders. It finds the rest directly under the root,
 * including the bottom sheet, user row, tab list, survey row and event list. The bottomBar field
 * is taken from the main column's holder rather than looked up again, so the two names share one
 * view. bind runs that constructor directly on an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.exin2022.R;
import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.theme.views.CustomThemeLinearLayout;
import com.torritra.theme.views.CustomThemeTextView;

/** Binding of res/layout/activity_main.xml, the home shell of MainActivity. */
public class MainActivityBinding extends LayoutBinding {

    /** The header row inside the main column. */
    public static class LayoutHeader {
        @NonNull public final View root;
        @NonNull public final ImageView headerLogo;

        /**
         * Searches only inside the header group, so the logo id is resolved within that subtree.
         */
        LayoutHeader(@NonNull View root) {
            this.root = root;
            headerLogo = root.findViewById(R.id.headerLogo);
        }
    }

    /** The main column: toolbar, section container and bottom bar. */
    public static class LayoutMain {
        @NonNull public final View root;
        @NonNull public final LayoutHeader layoutHeader;
        @NonNull public final LinearLayout bottomBar;

        /**
         * Builds the nested header holder from the child with the header id. If that child is
         * missing, the nested constructor's lookup on null throws NullPointerException.
         */
        LayoutMain(@NonNull View root) {
            this.root = root;
            layoutHeader = new LayoutHeader(root.findViewById(R.id.layoutHeader));
            bottomBar = root.findViewById(R.id.bottomBar);
        }
    }

    /** The toolbar row. */
    public static class Toolbar {
        @NonNull public final View rootLayout;

        /**
         * Keeps only the toolbar group's root; no children are resolved here.
         */
        Toolbar(@NonNull View root) {
            rootLayout = root;
        }
    }

    /** The bottom bar's content row. */
    public static class BottomBar {
        @NonNull public final LinearLayout bottomBarContent;
        @NonNull public final ImageView ivSelectedTab;
        @NonNull public final TextView txtSelectedTab;

        /**
         * Unlike the other holders, this one does not keep the group root itself, only its three
         * children.
         */
        BottomBar(@NonNull View root) {
            bottomBarContent = root.findViewById(R.id.bottomBarContent);
            ivSelectedTab = root.findViewById(R.id.ivSelectedTab);
            txtSelectedTab = root.findViewById(R.id.txtSelectedTab);
        }
    }

    @NonNull public final DrawerLayout drawerLayout;
    @NonNull public final LayoutMain layoutMain;
    @NonNull public final View toolbarLayout;
    @NonNull public final Toolbar toolbarBinding;
    @NonNull public final View headerLayout;
    @NonNull public final ImageView ivDrawer;
    @NonNull public final TextView txtEventName;
    @NonNull public final TextView txtEventDate;
    @NonNull public final View frmChat;
    @NonNull public final View layoutChatCount;
    @NonNull public final TextView tvChatCount;
    @NonNull public final View frmNotification;
    @NonNull public final View layoutNotificationCount;
    @NonNull public final TextView tvNotificationCount;
    @NonNull public final LinearLayout bottomBar;
    @NonNull public final BottomBar bottomBarLayout;
    @NonNull public final View dimOverlay;
    @NonNull public final LinearLayout bottomSheetLayout;
    @NonNull public final View relNotch;
    @NonNull public final NestedScrollView nsvBottomSheet;
    @NonNull public final LinearLayout lnBottomUserAndTabSection;
    @NonNull public final View layoutUser;
    @NonNull public final ImageView ivUserImage;
    @NonNull public final TextView txtUserName;
    @NonNull public final RecyclerView rvTabs;
    @NonNull public final CustomThemeLinearLayout surveyLayout;
    @NonNull public final CustomThemeImageView surveyIcon;
    @NonNull public final CustomThemeTextView surveyText;
    @NonNull public final RecyclerView rvLoggedInEvents;

    public MainActivityBinding(@NonNull View root) {
        super(root);
        // The cast requires the layout's top element to be a DrawerLayout; any other root type
        // throws ClassCastException here.
        drawerLayout = (DrawerLayout) root;
        // Must run before bottomBar is assigned below, since that field reads the holder built
        // here.
        layoutMain = new LayoutMain(root.findViewById(R.id.layoutMain));
        toolbarLayout = root.findViewById(R.id.toolbarLayout);
        toolbarBinding = new Toolbar(root.findViewById(R.id.toolbarBinding));
        headerLayout = root.findViewById(R.id.headerLayout);
        ivDrawer = root.findViewById(R.id.ivDrawer);
        txtEventName = root.findViewById(R.id.txtEventName);
        txtEventDate = root.findViewById(R.id.txtEventDate);
        frmChat = root.findViewById(R.id.frmChat);
        layoutChatCount = root.findViewById(R.id.layoutChatCount);
        tvChatCount = root.findViewById(R.id.tvChatCount);
        frmNotification = root.findViewById(R.id.frmNotification);
        layoutNotificationCount = root.findViewById(R.id.layoutNotificationCount);
        tvNotificationCount = root.findViewById(R.id.tvNotificationCount);
        // Reuses the main column's bottom bar, so both references point to one view, and that
        // lookup is scoped to the main column only.
        bottomBar = layoutMain.bottomBar;
        // The group is found by its own id and wrapped, and its content row and selected-tab views
        // are then found inside it.
        bottomBarLayout = new BottomBar(root.findViewById(R.id.bottomBarLayout));
        // From here on each view is searched across the whole tree. An id used twice therefore
        // resolves to the first match in the depth-first search.
        dimOverlay = root.findViewById(R.id.dimOverlay);
        bottomSheetLayout = root.findViewById(R.id.bottomSheetLayout);
        relNotch = root.findViewById(R.id.relNotch);
        nsvBottomSheet = root.findViewById(R.id.nsvBottomSheet);
        lnBottomUserAndTabSection = root.findViewById(R.id.lnBottomUserAndTabSection);
        layoutUser = root.findViewById(R.id.layoutUser);
        ivUserImage = root.findViewById(R.id.ivUserImage);
        txtUserName = root.findViewById(R.id.txtUserName);
        rvTabs = root.findViewById(R.id.rvTabs);
        surveyLayout = root.findViewById(R.id.surveyLayout);
        surveyIcon = root.findViewById(R.id.surveyIcon);
        surveyText = root.findViewById(R.id.surveyText);
        rvLoggedInEvents = root.findViewById(R.id.rvLoggedInEvents);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root unattached; the caller must add it somewhere or set it as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, parent, attachToParent);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View view) {
        return new MainActivityBinding(view);
    }
}
