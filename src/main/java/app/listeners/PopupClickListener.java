/*
 * Handles popup and date-field clicks for several screens through one listener class. Each
 * constructor sets a kind code and stores four objects plus an int, and onClick casts them back
 * and runs the action for that kind. Kinds 0 and 4 open a date picker set to today that reports to
 * a DateSetListener. Kind 1 closes a popup and asks for confirmation through a YesNoBottomSheet
 * bound to CommentDeleteAction. Kinds 2 and 3 close a popup and, depending on the tapped label,
 * open a confirmation sheet or a report sheet for a contest item or a feed item; extra is only
 * handed on.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.bottomsheet.ReportSheet;
import app.bottomsheet2.YesNoBottomSheet;
import app.tortetia.ContestDetailFragment;
import app.tortetia.ContestItemClickAction;
import app.tortetia.ContestListFragment;
import app.feed.presenter.FeedItemActionTask;
import app.feed.presenter.FeedsFragment;
import app.profile.DateSetListener;
import app.profile.PersonalInfoFragment;
import kotlin.text.StringsKt;

import contest.ui.CommentAdapter;
import contest.ui.CommentDeleteAction;

import com.torritra.exin2022.R;
import com.torritra.models.contest.ResponseContestItem;
import com.torritra.models.feeds.FeedsItem;
import com.torritra.models.onboarding.UserProfileFieldsItem;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;

import java.util.Calendar;

import app.ui.DatePickerHelper;

public final class PopupClickListener implements View.OnClickListener {
    // Selects which set of captured values and which action this listener handles.
    public final int kind;
    /**
     * The slots hold different types per kind, and onClick casts them without checks, so each
     * constructor must fill them as its case reads them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Captured with the other values and passed through unchanged to DateSetListener or to the
     * action object attached to the confirmation sheet.
     */
    public final int extra;

    /**
     * Kind 0: an onboarding date field built around OnBoardingActivity.
     */
    public PopupClickListener(final OnBoardingActivity onBoardingActivity, final EditText editText, final UserProfileFieldsItem userProfileFieldsItem, final String s, final int extra) {
        this.kind = 0;
        this.first = onBoardingActivity;
        this.second = editText;
        this.third = userProfileFieldsItem;
        this.fourth = s;
        this.extra = extra;
    }

    /**
     * Kind 1: the popup, the comment adapter, the contest detail fragment and the item that the
     * confirmed action is built for.
     */
    public PopupClickListener(final PopupWindow popupWindow, final CommentAdapter commentAdapter, final ContestDetailFragment contestDetailFragment, final ResponseContestItem responseContestItem, final int extra) {
        this.kind = 1;
        this.first = popupWindow;
        this.second = commentAdapter;
        this.third = contestDetailFragment;
        this.fourth = responseContestItem;
        this.extra = extra;
    }

    /**
     * Kind 2: textView is the tapped popup label, whose text decides between the confirmation
     * sheet and the report sheet.
     */
    public PopupClickListener(final PopupWindow popupWindow, final TextView textView, final ContestListFragment contestListFragment, final ResponseContestItem responseContestItem, final int extra) {
        this.kind = 2;
        this.first = popupWindow;
        this.second = textView;
        this.third = contestListFragment;
        this.fourth = responseContestItem;
        this.extra = extra;
    }

    /**
     * Kind 3: the same shape as kind 2, for a feed item hosted by FeedsFragment.
     */
    public PopupClickListener(final PopupWindow popupWindow, final TextView textView, final FeedsFragment feedsFragment, final FeedsItem feedsItem, final int extra) {
        this.kind = 3;
        this.first = popupWindow;
        this.second = textView;
        this.third = feedsFragment;
        this.fourth = feedsItem;
        this.extra = extra;
    }

    /**
     * Kind 4, handled by the default case: the PersonalInfoFragment counterpart of kind 0.
     */
    public PopupClickListener(final PersonalInfoFragment personalInfoFragment, final EditText editText, final UserProfileFieldsItem userProfileFieldsItem, final String s, final int extra) {
        this.kind = 4;
        this.first = personalInfoFragment;
        this.second = editText;
        this.third = userProfileFieldsItem;
        this.fourth = s;
        this.extra = extra;
    }

    @Override
    public final void onClick(final View view) {
        // Cases 0 to 3 are listed and default takes kind 4, the only other value a constructor
        // sets.
        switch (kind) {
            case 0: {
                final OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.first;
                final EditText editText = (EditText) this.second;
                final UserProfileFieldsItem item = (UserProfileFieldsItem) this.third;
                final String s = (String) this.fourth;
                final int extra = this.extra;
                final int default_FLAG = OnBoardingActivity.DEFAULT_FLAG;
                // Only the activity and the input are null-checked; item and s may still be null
                // when passed on.
                Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
                Intrinsics.checkNotNullParameter((Object)editText, "$input");
                final DatePickerHelper datePickerHelper = new DatePickerHelper(onBoardingActivity, false);
                // The picker starts at today's date, with a zero-based month. s and extra are
                // handed to DateSetListener unchanged.
                final Calendar instance = Calendar.getInstance();
                datePickerHelper.show(instance.get(Calendar.DAY_OF_MONTH), instance.get(Calendar.MONTH), instance.get(Calendar.YEAR), new DateSetListener(editText, item, s, extra));
                break;
            }
            case 1: {
                final PopupWindow popupWindow = (PopupWindow) this.first;
                final CommentAdapter commentAdapter = (CommentAdapter) this.second;
                final ContestDetailFragment contestDetailFragment = (ContestDetailFragment) this.third;
                final ResponseContestItem responseContestItem = (ResponseContestItem) this.fourth;
                final int extra2 = this.extra;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(commentAdapter, "this$0");
                Intrinsics.checkNotNullParameter((Object)contestDetailFragment, "$fragment");
                Intrinsics.checkNotNullParameter((Object)responseContestItem, "$data");
                // The popup is dismissed only if still showing, but unlike kinds 2 and 3 the
                // confirmation sheet opens either way.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                final Context context = commentAdapter.context;
                // The adapter's context must be a FragmentActivity; any other Context makes this
                // cast throw ClassCastException before the sheet is built.
                final FragmentActivity fragmentActivity = (FragmentActivity)context;
                // The message, confirm and cancel labels come from string resources, and the title
                // handed to the sheet is empty.
                final String string = context.getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_PROCEED);
                Intrinsics.checkNotNullExpressionValue((Object)string, "context.getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_PROCEED)");
                final String s2 = commentAdapter.context.getString(R.string.CONFIRM);
                Intrinsics.checkNotNullExpressionValue((Object)s2, "context.getString(R.string.CONFIRM)");
                final String s3 = commentAdapter.context.getString(R.string.CANCEL);
                Intrinsics.checkNotNullExpressionValue((Object)s3, "context.getString(R.string.CANCEL)");
                // The fragment, item and extra are bundled into CommentDeleteAction, which becomes
                // the sheet's listener.
                final CommentDeleteAction listener = new CommentDeleteAction(contestDetailFragment, responseContestItem, extra2);
                Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
                final YesNoBottomSheet instance2 = new YesNoBottomSheet("", string, s2, s3);
                final FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                final YesNoBottomSheet.Companion companion = YesNoBottomSheet.Companion;
                final YesNoBottomSheet.Companion companion2 = YesNoBottomSheet.Companion;
                // The sheet is shown under YesNoBottomSheet.TAG on the activity's support fragment
                // manager and only then given its listener.
                instance2.show(supportFragmentManager, YesNoBottomSheet.TAG);
                instance2.listener = listener;
                break;
            }
            case 2: {
                final PopupWindow popupWindow2 = (PopupWindow) this.first;
                final TextView textView = (TextView) this.second;
                final ContestListFragment contestListFragment = (ContestListFragment) this.third;
                final ResponseContestItem responseContestItem2 = (ResponseContestItem) this.fourth;
                final int extra3 = this.extra;
                final int default_START_INDEX = ContestListFragment.DEFAULT_START_INDEX;
                Intrinsics.checkNotNullParameter(popupWindow2, "$popupWindow");
                Intrinsics.checkNotNullParameter((Object)contestListFragment, "this$0");
                Intrinsics.checkNotNullParameter((Object)responseContestItem2, "$data");
                // All of this case runs only while the popup is showing; a click arriving after it
                // was dismissed does nothing.
                if (popupWindow2.isShowing()) {
                    popupWindow2.dismiss();
                    // The tapped label picks the action. If StringsKt.equals matches
                    // it to the localized DELETE string, a confirmation sheet opens. Any other
                    // label opens the report sheet.
                    if (StringsKt.equals(textView.getText().toString(), contestListFragment.getString(R.string.DELETE), true)) {
                        final FragmentActivity requireActivity = contestListFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue((Object)requireActivity, "requireActivity()");
                        final String string2 = contestListFragment.getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_PROCEED);
                        Intrinsics.checkNotNullExpressionValue((Object)string2, "getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_PROCEED)");
                        final String string3 = contestListFragment.getString(R.string.CONFIRM);
                        Intrinsics.checkNotNullExpressionValue((Object)string3, "getString(R.string.CONFIRM)");
                        final String string4 = contestListFragment.getString(R.string.CANCEL);
                        Intrinsics.checkNotNullExpressionValue((Object)string4, "getString(R.string.CANCEL)");
                        // The fragment, item and extra go into ContestItemClickAction, attached to
                        // the sheet right after show.
                        final ContestItemClickAction listener2 = new ContestItemClickAction(contestListFragment, responseContestItem2, extra3);
                        final YesNoBottomSheet instance3 = new YesNoBottomSheet("", string2, string3, string4);
                        final FragmentManager supportFragmentManager2 = requireActivity.getSupportFragmentManager();
                        final YesNoBottomSheet.Companion companion3 = YesNoBottomSheet.Companion;
                        final YesNoBottomSheet.Companion companion4 = YesNoBottomSheet.Companion;
                        instance3.show(supportFragmentManager2, YesNoBottomSheet.TAG);
                        instance3.listener = listener2;
                        break;
                    }
                    final ReportSheet.Companion companion5 = ReportSheet.Companion;
                    // The contest report passes true with the item's contest id, id and position.
                    final DialogFragment instance4 = ReportSheet.newInstance(true, responseContestItem2.getContestId(), responseContestItem2.getId(), responseContestItem2.getPosition());
                    // getFragmentManager returns null once the fragment is detached; the report
                    // sheet is then built but not shown.
                    final FragmentManager fragmentManager = contestListFragment.getFragmentManager();
                    if (fragmentManager != null) {
                        final ReportSheet.Companion companion6 = ReportSheet.Companion;
                        instance4.show(fragmentManager, ReportSheet.TAG);
                        break;
                    }
                    break;
                }
                break;
            }
            case 3: {
                final PopupWindow popupWindow3 = (PopupWindow) this.first;
                final TextView textView2 = (TextView) this.second;
                final FeedsFragment feedsFragment = (FeedsFragment) this.third;
                final FeedsItem feedsItem = (FeedsItem) this.fourth;
                final int extra4 = this.extra;
                final int default_INDEX = FeedsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(popupWindow3, "$popupWindow");
                Intrinsics.checkNotNullParameter((Object)feedsFragment, "this$0");
                Intrinsics.checkNotNullParameter((Object)feedsItem, "$data");
                // Same flow as case 2 for a feed item: a DELETE label opens a confirmation bound
                // to FeedItemActionTask, and any other label opens a report sheet.
                if (popupWindow3.isShowing()) {
                    popupWindow3.dismiss();
                    if (StringsKt.equals(textView2.getText().toString(), feedsFragment.getString(R.string.DELETE), true)) {
                        final FragmentActivity requireActivity2 = feedsFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue((Object)requireActivity2, "requireActivity()");
                        final String string5 = feedsFragment.getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_PROCEED);
                        Intrinsics.checkNotNullExpressionValue((Object)string5, "getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_PROCEED)");
                        final String string6 = feedsFragment.getString(R.string.CONFIRM);
                        Intrinsics.checkNotNullExpressionValue((Object)string6, "getString(R.string.CONFIRM)");
                        final String string7 = feedsFragment.getString(R.string.CANCEL);
                        Intrinsics.checkNotNullExpressionValue((Object)string7, "getString(R.string.CANCEL)");
                        final FeedItemActionTask listener3 = new FeedItemActionTask(feedsFragment, feedsItem, extra4);
                        final YesNoBottomSheet instance5 = new YesNoBottomSheet("", string5, string6, string7);
                        final FragmentManager supportFragmentManager3 = requireActivity2.getSupportFragmentManager();
                        final YesNoBottomSheet.Companion companion7 = YesNoBottomSheet.Companion;
                        final YesNoBottomSheet.Companion companion8 = YesNoBottomSheet.Companion;
                        instance5.show(supportFragmentManager3, YesNoBottomSheet.TAG);
                        instance5.listener = listener3;
                        break;
                    }
                    final ReportSheet.Companion companion9 = ReportSheet.Companion;
                    // Unlike the contest report, this one passes false and an empty contest id,
                    // along with the feed item's id and position.
                    final DialogFragment instance6 = ReportSheet.newInstance(false, "", feedsItem.getId(), feedsItem.getPosition());
                    // As in case 2, a null fragment manager leaves the report sheet unshown.
                    final FragmentManager fragmentManager2 = feedsFragment.getFragmentManager();
                    if (fragmentManager2 != null) {
                        final ReportSheet.Companion companion10 = ReportSheet.Companion;
                        instance6.show(fragmentManager2, ReportSheet.TAG);
                        break;
                    }
                    break;
                }
                break;
            }
            default: {
                // Kind 4: the PersonalInfoFragment version of case 0.
                final PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment)this.first;
                final EditText editText2 = (EditText)this.second;
                final UserProfileFieldsItem item2 = (UserProfileFieldsItem)this.third;
                final String s4 = (String)this.fourth;
                final int extra5 = this.extra;
                final int request_CODE = PersonalInfoFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(personalInfoFragment, "this$0");
                Intrinsics.checkNotNullParameter((Object)editText2, "$input");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so such a click fails here instead of opening a picker.
                final Context requireContext = personalInfoFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue((Object)requireContext, "requireContext()");
                final DatePickerHelper datePickerHelper2 = new DatePickerHelper(requireContext, false);
                // The picker starts from the current day of month, zero-based month and year, with
                // s and extra passed on to DateSetListener.
                final Calendar instance7 = Calendar.getInstance();
                datePickerHelper2.show(instance7.get(Calendar.DAY_OF_MONTH), instance7.get(Calendar.MONTH), instance7.get(Calendar.YEAR), new DateSetListener(editText2, item2, s4, extra5));
                break;
            }
        }
    }
}
