/*
 * Handles the two entries of a profile sheet's overflow popup. actionId 0 opens a report sheet for
 * the attendee, and any other value asks for confirmation before blocking them. Both paths close
 * the popup first, send an analytics event tagged with the profile's people type, and then show a
 * bottom sheet through the profile sheet's fragment manager. The block path keeps its confirmation
 * sheet in blockDialog and sets the profile sheet as that sheet's listener.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torritra.analytics.AnalyticsEnum;
import com.torritra.exin2022.R;
import com.torritra.models.people.PeopleDetailResponse;
import com.torritra.models.people.UserInfo;

import analytics.AnalyticsHelper;
import org.json.JSONObject;

/**
 * The popup is held so it can be closed on click, and the profile sheet supplies the attendee id,
 * the people type and the user details.
 */
public final class PopupItemClickListener implements View.OnClickListener {
    public final int actionId;
    public final PopupWindow popupWindow;
    public final PeopleProfileSheet profileSheet;

    public PopupItemClickListener(PopupWindow popupWindow, PeopleProfileSheet peopleProfileSheet, int actionId) {
        this.actionId = actionId;
        this.popupWindow = popupWindow;
        this.profileSheet = peopleProfileSheet;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow;
        PeopleProfileSheet peopleProfileSheet;
        String firstName;
        UserInfo userInfo;
        try {
            switch (this.actionId) {
                case 0:
                    popupWindow = this.popupWindow;
                    peopleProfileSheet = this.profileSheet;
                    Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                    Intrinsics.checkNotNullParameter(peopleProfileSheet, "this$0");
                    // The popup is closed before anything else, so it is gone even if a later step
                    // throws.
                    popupWindow.dismiss();
                    Bundle bundle = new Bundle();
                    JSONObject jsonObject = new JSONObject();
                    // JSONObject.put can throw the checked JSONException, which is why the whole
                    // switch sits in a try block.
                    jsonObject.put("people type", peopleProfileSheet.peopleType);
                    AnalyticsHelper analyticsHelper = new AnalyticsHelper(9);
                    FragmentActivity requireActivity = peopleProfileSheet.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    // The event name tells report clicks apart from block clicks; the bundle is
                    // sent empty.
                    analyticsHelper.trackEvent(requireActivity, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "click report user", PeopleProfileSheet.class.getSimpleName(), bundle, jsonObject);
                    AttendeeReportSheet.Companion companion = AttendeeReportSheet.Companion;
                    String attendeeId = peopleProfileSheet.attendeeId;
                    // attendeeId must not be null; this check throws before the report sheet is
                    // built.
                    Intrinsics.checkNotNullParameter(attendeeId, "attendeeTargetId");
                    AttendeeReportSheet reportSheet = new AttendeeReportSheet();
                    reportSheet.setUserId(attendeeId);
                    FragmentManager fragmentManager = peopleProfileSheet.getFragmentManager();
                    // When getFragmentManager returns null, as it does for a fragment not attached
                    // to one, the report sheet is created but not shown.
                    if (fragmentManager != null) {
                        AttendeeReportSheet.Companion companion2 = AttendeeReportSheet.Companion;
                        reportSheet.show(fragmentManager, AttendeeReportSheet.TAG);
                        return;
                    }
                    return;
                default:
                    popupWindow = this.popupWindow;
                    peopleProfileSheet = this.profileSheet;
                    Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                    Intrinsics.checkNotNullParameter(peopleProfileSheet, "this$0");
                    popupWindow.dismiss();
                    Bundle bundle2 = new Bundle();
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("people type", peopleProfileSheet.peopleType);
                    AnalyticsHelper analyticsHelper2 = new AnalyticsHelper(9);
                    FragmentActivity requireActivity2 = peopleProfileSheet.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    analyticsHelper2.trackEvent(requireActivity2, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "click block user", PeopleProfileSheet.class.getSimpleName(), bundle2, jsonObject2);
                    ConfirmationBottomSheet.Companion confirmationCompanion = ConfirmationBottomSheet.Companion;
                    // The title is the block text, a space, the first name, a space, the last
                    // name, then " ?". A missing name becomes empty, so with only a first name the
                    // title has two spaces before the question mark.
                    StringBuilder titleBuilder = new StringBuilder();
                    titleBuilder.append(peopleProfileSheet.getString(R.string.BLOCK_UPPERCASE));
                    titleBuilder.append(' ');
                    PeopleDetailResponse peopleDetailResponse = peopleProfileSheet.peopleDetailResponse;
                    String lastName = null;
                    if (peopleDetailResponse == null || (userInfo = peopleDetailResponse.getUserInfo()) == null) {
                        firstName = null;
                    } else {
                        firstName = userInfo.getFirstName();
                    }
                    titleBuilder.append(firstName == null ? "" : firstName);
                    titleBuilder.append(' ');
                    PeopleDetailResponse peopleDetailResponse2 = peopleProfileSheet.peopleDetailResponse;
                    if (peopleDetailResponse2 != null) {
                        UserInfo userInfo2 = peopleDetailResponse2.getUserInfo();
                        if (userInfo2 != null) {
                            lastName = userInfo2.getLastName();
                        }
                    }
                    titleBuilder.append(lastName == null ? "" : lastName);
                    titleBuilder.append(" ?");
                    String title = titleBuilder.toString();
                    String description = peopleProfileSheet.getString(R.string.BLOCK_USER_BOTTOMSHEET_DESCRIPTION);
                    Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.BLOCK_USER_BOTTOMSHEET_DESCRIPTION)");
                    String blockText = peopleProfileSheet.getString(R.string.BLOCK_UPPERCASE);
                    Intrinsics.checkNotNullExpressionValue(blockText, "getString(R.string.BLOCK_UPPERCASE)");
                    String cancelText = peopleProfileSheet.getString(R.string.CANCEL);
                    Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.CANCEL)");
                    Intrinsics.checkNotNullParameter(title, "title");
                    ConfirmationBottomSheet confirmationBottomSheet = new ConfirmationBottomSheet();
                    confirmationBottomSheet.title = title;
                    confirmationBottomSheet.message = description;
                    confirmationBottomSheet.positiveText = blockText;
                    confirmationBottomSheet.negativeText = cancelText;
                    // Storing the dialog on the profile sheet keeps it available for the show call
                    // below.
                    peopleProfileSheet.blockDialog = confirmationBottomSheet;
                    confirmationBottomSheet.listener = peopleProfileSheet;
                    FragmentManager fragmentManager2 = peopleProfileSheet.getFragmentManager();
                    if (fragmentManager2 != null) {
                        DialogFragment dialogFragment = peopleProfileSheet.blockDialog;
                        if (dialogFragment != null) {
                            AttendeeReportSheet.Companion companion6 = AttendeeReportSheet.Companion;
                            AttendeeReportSheet.Companion companion7 = AttendeeReportSheet.Companion;
                            // The confirmation sheet is shown under the report sheet's tag, so the
                            // two sheets share one fragment tag.
                            dialogFragment.show(fragmentManager2, AttendeeReportSheet.TAG);
                            return;
                        }
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // Every throwable from either branch leaves this method unchanged, keeping its type
            // and stack trace.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
