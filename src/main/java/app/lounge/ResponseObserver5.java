/*
 * Handles LiveData responses for LoungeFragment in two modes. Mode 0 takes a page of lounge
 * tables: it stops the view model's subscriptions and the progress bar, appends the tables
 * (building a new adapter on page 1), records the total page count, advances currentPage, and then
 * switches between the content and empty layouts by the adapter's item count. Other modes take the
 * organisation list used for filtering: they refill organisations, turn each item into a Tags
 * entry marked selected when its id is in pendingIds, and open FilterBottomSheetFragment with
 * those tags, the session ids and the applied-filter count.
 */
package app.lounge;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.FilterBottomSheetFragment;
import app.lounge2.LoungeTablesAdapter;
import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.error.Error;
import com.torritra.models.feeds.Tags;
import com.torritra.models.lounge.LoungeResponse;
import com.torritra.models.lounge.LoungeTablesItem;
import com.torritra.models.userinteraction.OrganisationListItem;
import com.torritra.models.userinteraction.UserInteractionResponse;
import com.torritra.ui.activity.main.MainActivity;
import androidx.core.content.ContextCompat;
import app.ui.CommonUtils2;

import java.util.ArrayList;
import java.util.List;
import android.view.View;

public final class ResponseObserver5 implements Observer {
    public final int mode;
    public final LoungeFragment owner;

    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        // hasItems starts at 1 and drops to 0 only when the adapter reports no items. index walks
        // the organisation list in the filter mode.
        int hasItems = 1;
        int index = 0;
        UserInteractionResponse userInteractionResponse = null;
        switch (mode) {
            case 0:
                LoungeFragment loungeFragment = this.owner;
                // The value is used without a null check, so mode 0 expects a non-null response.
                CommonResponse commonResponse = (CommonResponse) obj;
                String cameFrom = LoungeFragment.cameFrom;
                Intrinsics.checkNotNullParameter(loungeFragment, "this$0");
                // Disposes every subscription held in the lounge view model's disposables, now
                // that this response has arrived.
                loungeFragment.getLoungeVm().disposables.clear();
                loungeFragment.getBinding().progressBar.setVisibility(View.GONE);
                loungeFragment.getBinding().recyclerView.p0();
                // An error or a missing success both take the error path. That path calls
                // checkNotNull on the error message, so a response with neither an error nor a
                // success throws NullPointerException.
                if (commonResponse.getError() != null || commonResponse.getSuccess() == null) {
                    System.out.println((Object) "Error room1");
                    loungeFragment.isLoading = false;
                    Error error = commonResponse.getError();
                    String errorMessage = error == null ? null : error.getMessage();
                    Intrinsics.checkNotNull(errorMessage);
                    FragmentActivity requireActivity = loungeFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    CommonUtils2.instance.showErrorMessage(requireActivity, (Error) null, errorMessage, true);
                } else {
                    Success success = commonResponse.getSuccess();
                    Intrinsics.checkNotNull(success);
                    if (success.getData() != null) {
                        Success success2 = commonResponse.getSuccess();
                        Intrinsics.checkNotNull(success2);
                        LoungeResponse loungeResponse = (LoungeResponse) success2.getData();
                        Intrinsics.checkNotNull(loungeResponse);
                        // A null or empty table list leaves tables and the adapter unchanged, but
                        // the paging steps below still run.
                        if (!(loungeResponse.getLoungeTables() == null || loungeResponse.getLoungeTables().isEmpty())) {
                            // Page 1 replaces the list and shows the tables section; later pages
                            // append to it.
                            if (loungeFragment.currentPage == 1) {
                                loungeFragment.tables.clear();
                                loungeFragment.getBinding().tablesLayout.setVisibility(View.VISIBLE);
                            }
                            loungeFragment.tables.addAll(loungeResponse.getLoungeTables());
                            // On page 1 a new LoungeTablesAdapter is built over the fragment's
                            // tables list and cameFrom. Later pages only notify the existing
                            // adapter, and checkNotNull throws if no adapter was ever set.
                            if (loungeFragment.currentPage == 1) {
                                ArrayList<LoungeTablesItem> tables = loungeFragment.tables;
                                Context requireContext = loungeFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                loungeFragment.adapter = new LoungeTablesAdapter(tables, requireContext, loungeFragment.getHostActivity(), LoungeFragment.cameFrom);
                                loungeFragment.getBinding().recyclerView.setAdapter(loungeFragment.adapter);
                            } else {
                                RecyclerView.Adapter adapter = loungeFragment.adapter;
                                Intrinsics.checkNotNull(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Only page 1 reads the total page count into offset. A null count, or any
                        // exception while reading it, leaves offset at 0.
                        if (loungeFragment.currentPage == 1) {
                            loungeFragment.offset = 0;
                            try {
                                if (loungeResponse.getTotalPages() != null) {
                                    loungeFragment.offset = loungeResponse.getTotalPages().intValue();
                                }
                            } catch (Exception unused) {
                            }
                        }
                        int totalPages = loungeFragment.offset;
                        boolean isLastPage;
                        // Decides whether the last page has been reached. For example, with
                        // totalPages 3, currentPage 1 advances to 2 and isRefreshing is false; at
                        // currentPage 3 nothing advances and isRefreshing becomes true. A total of
                        // 0 or 1 counts as the last page at once.
                        if (totalPages != 0 && totalPages != 1) {
                            int page = loungeFragment.currentPage;
                            if (totalPages != page) {
                                loungeFragment.currentPage = page + 1;
                                isLastPage = false;
                            } else {
                                isLastPage = true;
                            }
                        } else {
                            isLastPage = true;
                        }
                        loungeFragment.isRefreshing = isLastPage;
                        ((MainActivity) loungeFragment.requireActivity()).hideProgress();
                    } else {
                        // A success without data takes the same error path, so its message must
                        // also be non-null.
                        System.out.println((Object) "Error room1");
                        loungeFragment.isLoading = false;
                        Error error2 = commonResponse.getError();
                        String errorMessage2 = error2 == null ? null : error2.getMessage();
                        Intrinsics.checkNotNull(errorMessage2);
                        FragmentActivity requireActivity2 = loungeFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                        CommonUtils2.instance.showErrorMessage(requireActivity2, (Error) null, errorMessage2, true);
                    }
                }
                // Reached after both the success and the error paths; it clears isLoading and
                // resets the empty-state image and texts.
                loungeFragment.isLoading = false;
                loungeFragment.getBinding().emptyState.emptyImage.setImageDrawable(ContextCompat.getDrawable(loungeFragment.requireContext(), R.drawable.ic_empty_lounge));
                loungeFragment.getBinding().emptyState.emptyTitle.setText(loungeFragment.getResources().getString(R.string.NO_LOUNGE_AVAILABLE, loungeFragment.getResources().getString(R.string.LOUNGE)));
                loungeFragment.getBinding().emptyState.emptySubtitle.setText("");
                // With no adapter set, the empty layout is shown and the item-count check is
                // skipped.
                if (loungeFragment.getBinding().recyclerView.getAdapter() == null) {
                    loungeFragment.getBinding().contentLayout.setVisibility(View.GONE);
                    loungeFragment.getBinding().emptyLayout.setVisibility(View.VISIBLE);
                    return;
                }
                RecyclerView.Adapter adapter2 = loungeFragment.getBinding().recyclerView.getAdapter();
                Intrinsics.checkNotNull(adapter2);
                // An adapter with zero items counts as empty, just like no adapter.
                if (adapter2.getItemCount() <= 0) {
                    hasItems = 0;
                }
                if (hasItems != 0) {
                    loungeFragment.getBinding().emptyLayout.setVisibility(View.GONE);
                    loungeFragment.getBinding().contentLayout.setVisibility(View.VISIBLE);
                    return;
                }
                loungeFragment.getBinding().contentLayout.setVisibility(View.GONE);
                loungeFragment.getBinding().emptyLayout.setVisibility(View.VISIBLE);
                return;
            default:
                LoungeFragment loungeFragment2 = this.owner;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                String cameFrom2 = LoungeFragment.cameFrom;
                Intrinsics.checkNotNullParameter(loungeFragment2, "this$0");
                // Disposes the user-interaction view model's subscriptions and sets filterPending.
                // Nothing in between resets it, so the sheet below opens for each response without
                // an error.
                loungeFragment2.getUserInteractionVm().disposables.clear();
                loungeFragment2.filterPending = true;
                if (commonResponse2.getError() == null) {
                    // A missing success leaves userInteractionResponse null, and checkNotNull then
                    // throws NullPointerException.
                    Success success3 = commonResponse2.getSuccess();
                    if (success3 != null) {
                        userInteractionResponse = (UserInteractionResponse) success3.getData();
                    }
                    Intrinsics.checkNotNull(userInteractionResponse);
                    Bundle bundle = new Bundle();
                    // organisations is cleared and refilled, while tags is only added to in this
                    // method.
                    loungeFragment2.organisations.clear();
                    ArrayList organisations = loungeFragment2.organisations;
                    List<OrganisationListItem> organisationList = userInteractionResponse.getOrganisationList();
                    Intrinsics.checkNotNull(organisationList);
                    organisations.addAll(organisationList);
                    int lastIndex = userInteractionResponse.getOrganisationList().size() - 1;
                    // The loop covers indices 0 through lastIndex, so an empty list adds no tags.
                    // Each item, and its id, name and type, must be non-null, or checkNotNull
                    // throws.
                    if (lastIndex >= 0) {
                        while (true) {
                            int next = index + 1;
                            ArrayList<String> pendingIds = loungeFragment2.pendingIds;
                            OrganisationListItem organisationListItem = userInteractionResponse.getOrganisationList().get(index);
                            Intrinsics.checkNotNull(organisationListItem);
                            String id = organisationListItem.getId();
                            Intrinsics.checkNotNull(id);
                            // An organisation counts as selected when its id is already in
                            // pendingIds.
                            boolean contains = pendingIds.contains(id);
                            ArrayList<Tags> tags = loungeFragment2.tags;
                            OrganisationListItem organisationListItem2 = userInteractionResponse.getOrganisationList().get(index);
                            Intrinsics.checkNotNull(organisationListItem2);
                            String name = organisationListItem2.getName();
                            Intrinsics.checkNotNull(name);
                            OrganisationListItem organisationListItem3 = userInteractionResponse.getOrganisationList().get(index);
                            Intrinsics.checkNotNull(organisationListItem3);
                            String id2 = organisationListItem3.getId();
                            Intrinsics.checkNotNull(id2);
                            OrganisationListItem organisationListItem4 = userInteractionResponse.getOrganisationList().get(index);
                            Intrinsics.checkNotNull(organisationListItem4);
                            String type = organisationListItem4.getType();
                            Intrinsics.checkNotNull(type);
                            // Only the name, selection, id and type come from the organisation;
                            // the empty strings and false flags fill the remaining Tags fields.
                            tags.add(new Tags(name, contains, id2, "", "", type, false, false, 192, null));
                            if (next > lastIndex) {
                                break;
                            }
                            index = next;
                        }
                    }
                    // The tags, session ids and the number of pending ids go to the sheet as
                    // arguments under these keys; the organisation key is also passed to its
                    // constructor.
                    bundle.putSerializable("ROOM_ORGANISATION_SERIALIZABLE", loungeFragment2.tags);
                    bundle.putSerializable("ROOM_DATE_SERIALIZABLE", loungeFragment2.sessionIds);
                    bundle.putInt("APPLIED_FILTER_COUNT", loungeFragment2.pendingIds.size());
                    if (loungeFragment2.filterPending) {
                        ((MainActivity) loungeFragment2.requireActivity()).hideProgress();
                        // Every listener except EmptyCategoryListener is given this fragment.
                        FilterBottomSheetFragment newInstance = new FilterBottomSheetFragment(LoungeFragment.class.getSimpleName(), new TagSelectionForwarder(loungeFragment2), new EmptyCategoryListener(), new DateRangeSelectionListener(loungeFragment2), new ListResetCallback(loungeFragment2), "ROOM_ORGANISATION_SERIALIZABLE", null, null, 192);
                        newInstance.setArguments(bundle);
                        FragmentManager childFragmentManager = loungeFragment2.getChildFragmentManager();
                        newInstance.show(childFragmentManager, FilterBottomSheetFragment.TAG);
                        return;
                    }
                    return;
                }
                // An error response shows its message as a toast instead of the sheet; a null
                // message makes checkNotNull throw.
                String message = commonResponse2.getError().getMessage();
                Intrinsics.checkNotNull(message);
                CommonUtils2 commonUtils2 = CommonUtils2.instance;
                FragmentActivity requireActivity3 = loungeFragment2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                CommonUtils2.showToastDefault(commonUtils2, requireActivity3, message, (ViewGroup) loungeFragment2.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                return;
        }
    }

    public ResponseObserver5(LoungeFragment loungeFragment, int mode) {
        this.mode = mode;
        this.owner = loungeFragment;
    }
}
