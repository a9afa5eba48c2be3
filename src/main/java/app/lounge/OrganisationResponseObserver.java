/*
 * LiveData observer for a rooms fragment, with the branch value picking one of two handlers.
 * Branch 0 takes an Error: it refreshes the empty state, hides the loading view, clears the
 * loading flag and shows the error if there is one. Any other branch takes a CommonResponse from
 * an organisation request. On success it refills the fragment's organisation list, appends one
 * filter tag per organisation, packs tags, date range and applied count into a Bundle and opens a
 * filter bottom sheet; on failure it shows the error message as a toast.
 */
package app.lounge;

import android.os.Bundle;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.bottomsheet.FilterBottomSheetFragment;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.error.Error;
import com.torritra.models.feeds.Tags;
import com.torritra.models.userinteraction.OrganisationListItem;
import com.torritra.models.userinteraction.UserInteractionResponse;
import com.torritra.ui.activity.ViewAllNavigationActivity;
import com.torritra.ui.activity.main.MainActivity;
import app.ui.CommonUtils2;

import java.util.ArrayList;
import java.util.List;
import android.view.View;

public final class OrganisationResponseObserver implements Observer {

    /**
     * 0 selects the Error handler in onChanged; any other value selects the organisation-response
     * handler.
     */
    public final int branch;

    public final RoomsFragment fragment;
    public OrganisationResponseObserver(RoomsFragment roomsFragment, int i) {
        this.branch = i;
        this.fragment = roomsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0:
                RoomsFragment roomsFragment = this.fragment;
                Error error = (Error) obj;
                int i = RoomsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(roomsFragment, "this$0");
                // These steps run for every emitted value, null included, so a null Error still
                // ends the loading state.
                roomsFragment.updateEmptyState();
                roomsFragment.getBinding().loadingView.setVisibility(View.GONE);
                roomsFragment.isLoading = false;
                // Only a non-null Error reaches the user; a null value just finishes loading.
                if (error != null) {
                    System.out.println((Object) "Error room");
                    CommonUtils2 commonUtils = CommonUtils2.instance;
                    FragmentActivity requireActivity = roomsFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    commonUtils.showErrorMessage(requireActivity, error, "", false);
                    break;
                }
                break;
            default:
                RoomsFragment roomsFragment2 = this.fragment;
                CommonResponse commonResponse = (CommonResponse) obj;
                int i2 = RoomsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(roomsFragment2, "this$0");
                // canShowFilterSheet is set to true here, before the result is examined, so it is
                // already true when the check further down runs.
                roomsFragment2.getUserInteractionViewModel().disposables.clear();
                roomsFragment2.canShowFilterSheet = true;
                if (commonResponse.getError() == null) {
                    Success success = commonResponse.getSuccess();
                    UserInteractionResponse userInteractionResponse = success == null ? null : (UserInteractionResponse) success.getData();
                    // A response with no Success, or a Success with no data, fails this check and
                    // throws NullPointerException.
                    Intrinsics.checkNotNull(userInteractionResponse);
                    Bundle bundle = new Bundle();
                    // The organisation list is replaced rather than merged: cleared first, then
                    // filled with every organisation in the response.
                    roomsFragment2.organisations.clear();
                    ArrayList<OrganisationListItem> arrayList = roomsFragment2.organisations;
                    List<OrganisationListItem> organisationList = userInteractionResponse.getOrganisationList();
                    Intrinsics.checkNotNull(organisationList);
                    arrayList.addAll(organisationList);
                    // size is the last index, so the guard skips an empty list (size is -1) and
                    // the do-while visits indexes 0 through size; with three organisations size is
                    // 2 and i3 runs 0, 1, 2.
                    int size = userInteractionResponse.getOrganisationList().size() - 1;
                    if (size >= 0) {
                        int i3 = 0;
                        do {
                            int i4 = i3 + 1;
                            OrganisationListItem selectedItem = userInteractionResponse.getOrganisationList().get(i3);
                            Intrinsics.checkNotNull(selectedItem);
                            String selectedId = selectedItem.getId();
                            Intrinsics.checkNotNull(selectedId);
                            // The tag carries true for an organisation whose id is already in
                            // organisationIds and false otherwise.
                            boolean contains = roomsFragment2.organisationIds.contains(selectedId);
                            ArrayList<Tags> arrayList2 = roomsFragment2.tags;
                            OrganisationListItem nameItem = userInteractionResponse.getOrganisationList().get(i3);
                            Intrinsics.checkNotNull(nameItem);
                            String name = nameItem.getName();
                            Intrinsics.checkNotNull(name);
                            OrganisationListItem idItem = userInteractionResponse.getOrganisationList().get(i3);
                            Intrinsics.checkNotNull(idItem);
                            String id = idItem.getId();
                            Intrinsics.checkNotNull(id);
                            OrganisationListItem typeItem = userInteractionResponse.getOrganisationList().get(i3);
                            Intrinsics.checkNotNull(typeItem);
                            String type = typeItem.getType();
                            Intrinsics.checkNotNull(type);
                            // Each tag takes the organisation's name, that membership flag, its id
                            // and its type; the remaining arguments are fixed values.
                            arrayList2.add(new Tags(name, contains, id, "", "", type, false, false, 192, null));
                            i3 = i4;
                        } while (i3 <= size);
                    }
                    // The sheet gets the tags list, the current date range and the count of
                    // selected organisation ids, for example 2 when organisationIds holds two ids.
                    bundle.putSerializable("ROOM_ORGANISATION_SERIALIZABLE", roomsFragment2.tags);
                    bundle.putSerializable("ROOM_DATE_SERIALIZABLE", roomsFragment2.selectedDateRange);
                    bundle.putInt("APPLIED_FILTER_COUNT", roomsFragment2.organisationIds.size());
                    if (roomsFragment2.canShowFilterSheet) {
                        // The host is told the sheet is opening only when it is a MainActivity or
                        // ViewAllNavigationActivity; any other host gets the sheet without that
                        // call.
                        if (roomsFragment2.requireActivity() instanceof MainActivity) {
                            ((MainActivity) roomsFragment2.requireActivity()).onFilterSheetOpening();
                        } else if (roomsFragment2.requireActivity() instanceof ViewAllNavigationActivity) {
                            ((ViewAllNavigationActivity) roomsFragment2.requireActivity()).onFilterSheetOpening();
                        }
                        // The tag, date-range and reset listeners are built around this fragment,
                        // while the category listener takes no arguments.
                        FilterBottomSheetFragment filterBottomSheetFragment = new FilterBottomSheetFragment(RoomsFragment.class.getSimpleName(), new TagFilterCallback(roomsFragment2), new CategoryFilterListener(), new DateRangeFilterListener(roomsFragment2), new ListResetListener(roomsFragment2), "ROOM_ORGANISATION_SERIALIZABLE", null, null, 192);
                        filterBottomSheetFragment.setArguments(bundle);
                        FragmentManager childFragmentManager = roomsFragment2.getChildFragmentManager();
                        FilterBottomSheetFragment.Companion companion = FilterBottomSheetFragment.Companion;
                        FilterBottomSheetFragment.Companion companion2 = FilterBottomSheetFragment.Companion;
                        // Shown through the child fragment manager, so the sheet belongs to this
                        // fragment rather than to the activity.
                        filterBottomSheetFragment.show(childFragmentManager, FilterBottomSheetFragment.TAG);
                        break;
                    }
                } else {
                    // On failure the message must be non-null or checkNotNull throws; it is then
                    // shown as a toast over the activity's decor view.
                    String message = commonResponse.getError().getMessage();
                    Intrinsics.checkNotNull(message);
                    CommonUtils2 commonUtils2 = CommonUtils2.instance;
                    FragmentActivity requireActivity2 = roomsFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    CommonUtils2.showToastDefault(commonUtils2, requireActivity2, message, (ViewGroup) roomsFragment2.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                    break;
                }
                break;
        }
    }
}
