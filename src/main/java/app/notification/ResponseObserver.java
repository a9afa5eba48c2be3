/*
 * Applies the responses that the notification bottom sheet observes to the sheet's state and
 * views. classId picks one of three flows. With 0, it clears the mark-read view model's
 * disposables and, on success, dismisses bottomSheet and shows the success message. With 1, it
 * loads a page of the notification list: it appends the page to notifications, builds a new
 * adapter on page 0 and records in loadingMore whether another page remains, sharing currentPage,
 * pendingPage, notifications and interactionListener with the sheet's paging code. Any other id
 * applies setShowCta(false) to the item at selectedIndex. Every flow calls getError on the
 * observed value, so that value must be a non-null CommonResponse.
 */
package app.notification;

import app.observers.BaseActivity;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.error.Error;
import com.torritra.models.meeting.ListSchedule;
import com.torritra.models.notification.ListItem;
import com.torritra.models.notification.NotificationResponse;
import com.torritra.viewmodels.feed.FeedViewModel;
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel;

import java.util.ArrayList;

import databinding.NotificationListBottomSheetBinding;

import app.lounge2.NotificationAdapter;

import app.ui.CommonUtils2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ResponseObserver implements Observer {
    /**
     * 0 and 1 pick the first two flows; any other value lands in the default branch.
     */
    public final int classId;
    public final NotificationListBottomSheet target;

    public ResponseObserver(NotificationListBottomSheet notificationListBottomSheet, int i) {
        this.classId = i;
        this.target = notificationListBottomSheet;
    }

    @Override
    public final void onChanged(Object obj) {
        // Name of the binding property, passed to each uninitialized-property exception raised
        // when binding is null.
        String str = "layoutBottomSheetBinding";
        switch (this.classId) {
            case 0:
                NotificationListBottomSheet notificationListBottomSheet = this.target;
                CommonResponse commonResponse = (CommonResponse) obj;
                NotificationListBottomSheet notificationListBottomSheet2 = NotificationListBottomSheet.NO_INSTANCE;
                Intrinsics.checkNotNullParameter(notificationListBottomSheet, "this$0");
                // Disposables are cleared before the result is inspected, so this happens whether
                // the call succeeded or failed.
                notificationListBottomSheet.getMarkReadViewModel().disposables.clear();
                // When an error is present, this flow shows nothing and leaves the dialog open.
                if (commonResponse.getError() == null) {
                    // bottomSheet must be set before a successful response arrives. A null dialog
                    // goes to the throw below, and no message is shown.
                    AppCompatDialog dialog = notificationListBottomSheet.bottomSheet;
                    if (dialog != null) {
                        dialog.dismiss();
                        CommonUtils2 commonUtils2 = CommonUtils2.instance;
                        FragmentActivity requireActivity = notificationListBottomSheet.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "this.requireActivity()");
                        Success success = commonResponse.getSuccess();
                        commonUtils2.handleError(requireActivity, null, String.valueOf(success != null ? success.getMessage() : null));
                        return;
                    }
                    // This call always throws, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                    throw null;
                }
                return;
            case 1:
                NotificationListBottomSheet notificationListBottomSheet3 = this.target;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                NotificationListBottomSheet notificationListBottomSheet4 = NotificationListBottomSheet.NO_INSTANCE;
                Intrinsics.checkNotNullParameter(notificationListBottomSheet3, "this$0");
                // The list view model's disposables are cleared, loadingView is hidden and p0 is
                // called on the list before the response is examined. All three steps therefore
                // run on success and on failure alike.
                notificationListBottomSheet3.getNotificationViewModel().disposables.clear();
                NotificationListBottomSheetBinding notificationListBottomSheetBinding = notificationListBottomSheet3.binding;
                // Every binding read in this class is guarded this way: a null binding throws
                // UninitializedPropertyAccessException instead of giving null.
                if (notificationListBottomSheetBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    notificationListBottomSheetBinding = null;
                }
                notificationListBottomSheetBinding.loadingView.setVisibility(View.GONE);
                NotificationListBottomSheetBinding notificationListBottomSheetBinding2 = notificationListBottomSheet3.binding;
                if (notificationListBottomSheetBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    notificationListBottomSheetBinding2 = null;
                }
                notificationListBottomSheetBinding2.notificationList.p0();
                // The list is updated only when there is no error, a Success and Success data. Any
                // other shape skips to the error branches below. refreshing and the empty-state
                // choice at the end run on every path that does not throw.
                if (commonResponse2.getError() == null && commonResponse2.getSuccess() != null) {
                    Success success2 = commonResponse2.getSuccess();
                    Intrinsics.checkNotNull(success2);
                    if (success2.getData() != null) {
                        Success success3 = commonResponse2.getSuccess();
                        // The data is cast to NotificationResponse, so this flow expects the view
                        // model to post that type; any other type throws ClassCastException.
                        NotificationResponse notificationResponse = success3 == null ? null : (NotificationResponse) success3.getData();
                        Intrinsics.checkNotNull(notificationResponse);
                        // Page 0 drops old notifications even when the list is empty or missing.
                        if (notificationListBottomSheet3.currentPage == 0) {
                            notificationListBottomSheet3.notifications.clear();
                            if (notificationListBottomSheet3.interactionListener != null) {
                                notificationListBottomSheet3.interactionListener.notifyDataSetChanged();
                            }
                        }
                        // Otherwise an empty or missing list leaves notifications and the adapter
                        // untouched, but the action bar, paging and empty-state steps below still run.
                        if (notificationResponse.getList() != null && !notificationResponse.getList().isEmpty()) {
                            // A non-empty first page makes listContainer visible. The clear
                            // repeats the one above and finds the list already empty.
                            if (notificationListBottomSheet3.currentPage == 0) {
                                notificationListBottomSheet3.notifications.clear();
                                NotificationListBottomSheetBinding notificationListBottomSheetBinding3 = notificationListBottomSheet3.binding;
                                if (notificationListBottomSheetBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException(str);
                                    notificationListBottomSheetBinding3 = null;
                                }
                                notificationListBottomSheetBinding3.listContainer.setVisibility(View.VISIBLE);
                            }
                            // Each page is appended to the same list, so notifications grows page
                            // by page. For example, with 20 items per page it holds 20 after page
                            // 0 and 40 after page 1.
                            notificationListBottomSheet3.notifications.addAll(notificationResponse.getList());
                            NotificationListBottomSheetBinding notificationListBottomSheetBinding4 = notificationListBottomSheet3.binding;
                            if (notificationListBottomSheetBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                notificationListBottomSheetBinding4 = null;
                            }
                            ShimmerRecyclerView shimmerRecyclerView = notificationListBottomSheetBinding4.notificationList;
                            // A vertical LinearLayoutManager (orientation 1, not reversed) is
                            // installed only for the first page; later pages keep the one already
                            // set.
                            if (notificationListBottomSheet3.currentPage == 0) {
                                shimmerRecyclerView.setLayoutManager(new LinearLayoutManager(notificationListBottomSheet3.requireContext(), 1, false));
                            }
                            // Page 0 builds a new NotificationAdapter over notifications with the
                            // sheet's activity, context, meeting and feed view models and a
                            // MeetingStatusListener bound to the sheet. The adapter is stored in
                            // interactionListener, where the later-page and setShowCta flows find
                            // it, and is attached to the list. Counts are copied only when the
                            // response carries them, so a missing userNotCount or orgNotCount
                            // keeps its previous value.
                            if (notificationListBottomSheet3.currentPage == 0) {
                                if (notificationResponse.getUserNotCount() != null) {
                                    notificationListBottomSheet3.userNotCount = notificationResponse.getUserNotCount();
                                }
                                if (notificationResponse.getOrgNotCount() != null) {
                                    notificationListBottomSheet3.orgNotCount = notificationResponse.getOrgNotCount();
                                }
                                ArrayList<ListItem> arrayList = notificationListBottomSheet3.notifications;
                                String simpleName = NotificationListBottomSheet.class.getSimpleName();
                                FragmentActivity requireActivity2 = notificationListBottomSheet3.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity2, "this.requireActivity()");
                                Context requireContext = notificationListBottomSheet3.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                MeetingInteractionViewModel meetingViewModel = notificationListBottomSheet3.getMeetingViewModel();
                                FragmentActivity requireActivity3 = notificationListBottomSheet3.requireActivity();
                                FeedViewModel feedViewModel = (FeedViewModel) notificationListBottomSheet3.feedViewModel.getValue();
                                MeetingStatusListener meetingStatusListener = new MeetingStatusListener(notificationListBottomSheet3);
                                notificationListBottomSheet3.interactionListener = new NotificationAdapter(arrayList, simpleName, requireActivity2, requireContext, meetingViewModel, requireActivity3, feedViewModel, meetingStatusListener);
                                NotificationListBottomSheetBinding notificationListBottomSheetBinding6 = notificationListBottomSheet3.binding;
                                if (notificationListBottomSheetBinding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException(str);
                                    notificationListBottomSheetBinding6 = null;
                                }
                                notificationListBottomSheetBinding6.notificationList.setAdapter(notificationListBottomSheet3.interactionListener);
                            } else {
                                if (notificationResponse.getUserNotCount() != null) {
                                    notificationListBottomSheet3.userNotCount = notificationResponse.getUserNotCount();
                                }
                                if (notificationResponse.getOrgNotCount() != null) {
                                    notificationListBottomSheet3.orgNotCount = notificationResponse.getOrgNotCount();
                                }
                                RecyclerView.Adapter adapter2 = notificationListBottomSheet3.interactionListener;
                                if (adapter2 != null) {
                                    adapter2.notifyDataSetChanged();
                                }
                            }
                        }
                        // The actions row and divider follow the size of the whole accumulated
                        // list, not of this page, so an empty later page leaves them shown. After
                        // an empty page 0 the list was cleared above, and they are hidden.
                        if (notificationListBottomSheet3.notifications.size() > 0) {
                            NotificationListBottomSheetBinding notificationListBottomSheetBinding7 = notificationListBottomSheet3.binding;
                            if (notificationListBottomSheetBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                notificationListBottomSheetBinding7 = null;
                            }
                            notificationListBottomSheetBinding7.listActions.setVisibility(View.VISIBLE);
                            NotificationListBottomSheetBinding notificationListBottomSheetBinding8 = notificationListBottomSheet3.binding;
                            if (notificationListBottomSheetBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                notificationListBottomSheetBinding8 = null;
                            }
                            notificationListBottomSheetBinding8.listDivider.setVisibility(View.VISIBLE);
                        } else {
                            NotificationListBottomSheetBinding notificationListBottomSheetBinding9 = notificationListBottomSheet3.binding;
                            if (notificationListBottomSheetBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                notificationListBottomSheetBinding9 = null;
                            }
                            notificationListBottomSheetBinding9.listActions.setVisibility(View.GONE);
                            NotificationListBottomSheetBinding notificationListBottomSheetBinding10 = notificationListBottomSheet3.binding;
                            if (notificationListBottomSheetBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                notificationListBottomSheetBinding10 = null;
                            }
                            notificationListBottomSheetBinding10.listDivider.setVisibility(View.GONE);
                        }
                        // Only page 0 sets pendingPage. It starts at 0 and takes totalPages when
                        // the response has one, so a first page without a total means no further
                        // pages. Any exception while reading it is swallowed and leaves 0.
                        if (notificationListBottomSheet3.currentPage == 0) {
                            notificationListBottomSheet3.pendingPage = 0;
                            try {
                                if (notificationResponse.getTotalPages() != null) {
                                    notificationListBottomSheet3.pendingPage = notificationResponse.getTotalPages();
                                }
                            } catch (Exception unused) {
                            }
                        }
                        // The sheet's scroll listener advances currentPage before it asks for the
                        // next page. With pendingPage 3 the pages asked are 0, 1 and 2, and the
                        // response to page 2 leaves lastPage true. A total of 0 or 1 never pages.
                        int i2 = notificationListBottomSheet3.pendingPage;
                        boolean lastPage = true;
                        // More remains while this page is before the last one
                        if (i2 != 0 && i2 != 1) {
                            int page = notificationListBottomSheet3.currentPage;
                            if (page + 1 < i2) {
                                lastPage = false;
                            }
                        }
                        // loadingMore becomes true exactly when no further page remains.
                        notificationListBottomSheet3.loadingMore = lastPage;
                        // isAdded is checked first because requireActivity throws when the
                        // fragment is not attached. Progress is dismissed only when the host is a
                        // BaseActivity.
                        if (notificationListBottomSheet3.isAdded() && (notificationListBottomSheet3.requireActivity() instanceof BaseActivity)) {
                            ((BaseActivity) notificationListBottomSheet3.requireActivity()).dismissProgress();
                        }
                    } else {
                        // checkNotNull throws when an error is present without a message; otherwise
                        // the value is discarded.
                        Error error = commonResponse2.getError();
                        if (error != null) {
                            Intrinsics.checkNotNull(error.getMessage());
                        }
                    }
                } else {
                    // Without a clean Success, the same message check runs as in the branch above,
                    // and the list, counts and paging state stay unchanged.
                    Error error2 = commonResponse2.getError();
                    if (error2 != null) {
                        Intrinsics.checkNotNull(error2.getMessage());
                    }
                }
                // refreshing is reset on every path through this flow that does not throw,
                // including both error branches.
                notificationListBottomSheet3.refreshing = false;
                NotificationListBottomSheetBinding notificationListBottomSheetBinding11 = notificationListBottomSheet3.binding;
                if (notificationListBottomSheetBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    notificationListBottomSheetBinding11 = null;
                }
                // The empty state is chosen from the item count of whatever adapter is attached,
                // not from notifications. With no adapter, or one reporting 0 items, the empty
                // layout is shown. With at least one item, the list is shown and the method
                // returns.
                if (notificationListBottomSheetBinding11.notificationList.getAdapter() != null) {
                    NotificationListBottomSheetBinding notificationListBottomSheetBinding12 = notificationListBottomSheet3.binding;
                    if (notificationListBottomSheetBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        notificationListBottomSheetBinding12 = null;
                    }
                    RecyclerView.Adapter adapter3 = notificationListBottomSheetBinding12.notificationList.getAdapter();
                    Intrinsics.checkNotNull(adapter3);
                    if (adapter3.getItemCount() > 0) {
                        NotificationListBottomSheetBinding notificationListBottomSheetBinding13 = notificationListBottomSheet3.binding;
                        if (notificationListBottomSheetBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            notificationListBottomSheetBinding13 = null;
                        }
                        notificationListBottomSheetBinding13.emptyLayout.setVisibility(View.GONE);
                        NotificationListBottomSheetBinding notificationListBottomSheetBinding14 = notificationListBottomSheet3.binding;
                        if (notificationListBottomSheetBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            notificationListBottomSheetBinding14 = null;
                        }
                        notificationListBottomSheetBinding14.listContainer.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // In the empty case the list container is hidden and emptyLayout is shown. The
                // empty-state image becomes the notification icon, and its title and subtitle are
                // hidden.
                NotificationListBottomSheetBinding notificationListBottomSheetBinding15 = notificationListBottomSheet3.binding;
                if (notificationListBottomSheetBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    notificationListBottomSheetBinding15 = null;
                }
                notificationListBottomSheetBinding15.listContainer.setVisibility(View.GONE);
                NotificationListBottomSheetBinding notificationListBottomSheetBinding16 = notificationListBottomSheet3.binding;
                if (notificationListBottomSheetBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    notificationListBottomSheetBinding16 = null;
                }
                notificationListBottomSheetBinding16.emptyLayout.setVisibility(View.VISIBLE);
                NotificationListBottomSheetBinding notificationListBottomSheetBinding17 = notificationListBottomSheet3.binding;
                if (notificationListBottomSheetBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    notificationListBottomSheetBinding17 = null;
                }
                notificationListBottomSheetBinding17.emptyState.emptyImage.setImageResource(R.drawable.ic_notification);
                NotificationListBottomSheetBinding notificationListBottomSheetBinding18 = notificationListBottomSheet3.binding;
                if (notificationListBottomSheetBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    notificationListBottomSheetBinding18 = null;
                }
                notificationListBottomSheetBinding18.emptyState.emptyTitle.setVisibility(View.GONE);
                NotificationListBottomSheetBinding notificationListBottomSheetBinding19 = notificationListBottomSheet3.binding;
                if (notificationListBottomSheetBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    notificationListBottomSheetBinding19 = null;
                }
                notificationListBottomSheetBinding19.emptyState.emptySubtitle.setVisibility(View.GONE);
                return;
            default:
                NotificationListBottomSheet notificationListBottomSheet5 = this.target;
                CommonResponse commonResponse3 = (CommonResponse) obj;
                NotificationListBottomSheet notificationListBottomSheet6 = NotificationListBottomSheet.NO_INSTANCE;
                Intrinsics.checkNotNullParameter(notificationListBottomSheet5, "this$0");
                // An error goes to the message at the end. With no error, a change is made only
                // when Success carries ListSchedule data; otherwise nothing happens.
                if (commonResponse3.getError() == null) {
                    Success success4 = commonResponse3.getSuccess();
                    if ((success4 == null ? null : (ListSchedule) success4.getData()) != null) {
                        // A null interactionListener means there is no adapter to update, and the
                        // result is dropped without any message.
                        NotificationAdapter notificationAdapter = notificationListBottomSheet5.interactionListener;
                        if (notificationAdapter != null) {
                            int i3 = notificationListBottomSheet5.selectedIndex;
                            // selectedIndex is read when the response arrives and must then be a
                            // valid index into the adapter's items. A null item is skipped for
                            // setShowCta but is still notified below.
                            ListItem listItem = (ListItem) notificationAdapter.items.get(i3);
                            if (listItem != null) {
                                listItem.setShowCta(Boolean.FALSE);
                            }
                            // Both the single row and the whole data set are notified, even when
                            // the row was null.
                            notificationAdapter.notifyItemRangeChanged(i3, 1, null);
                            notificationAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // The error's message is turned into text with String.valueOf and shown. Unlike
                // the other showErrorMessage calls in these observers, the last argument here is
                // true.
                String valueOf = String.valueOf(commonResponse3.getError().getMessage());
                CommonUtils2 commonUtils22 = CommonUtils2.instance;
                FragmentActivity requireActivity4 = notificationListBottomSheet5.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity4, "this.requireActivity()");
                commonUtils22.showErrorMessage(requireActivity4, null, valueOf, true);
                return;
        }
    }
}
