/*
 * Bundles many small UI steps into one Runnable class so each can be handed to anything that takes
 * a Runnable. Each constructor stores its target and a fixed kind between 11 and 29. run switches
 * on that kind, casts the target back to the type that constructor accepted, and acts on it. Kinds
 * 15 to 29 re-enable one view of a list item or booth layout. The lower kinds scroll a feed detail
 * page, advance one step of the main screen's bottom bar fade-in, resume a barcode view, or show
 * an upload-success state on a survey page.
 */
package app.dispatch2;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import kotlin.jvm.internal.Intrinsics;

import com.torritra.exin2022.R;
import com.torritra.ui.activity.feed.FeedDetailActivity;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.scan_lead.ScanLeadActivity;
import com.torritra.ui.activity.survey.SurveyQuestionActivity;


import databinding.CommentBinding;
import databinding.EventBannerItemBinding;
import databinding.ExhibitorItemBinding;
import databinding.FeedDetailActivityBinding;
import databinding.LargeVirtualBoothBinding;
import databinding.MainActivityBinding;
import databinding.ProductItemBinding;
import databinding.RoomItemBinding;
import databinding.ActivityScanLeadBinding;
import databinding.SmallVirtualBoothBinding;




import app.lounge2.ParticipantsAdapter;
import app.lounge2.AgendaAdapter;
import app.lounge2.VideoCallAdapter;
import app.lounge2.LoungeTablesAdapter;
import app.lounge2.MembersAdapter;
import app.lounge2.RoomListAdapter2;
import app.lounge2.SessionAgendaAdapter;
import app.lounge2.SponsorBannerAdapter;
import app.lounge2.QuestionsAdapter;
import app.adapter.ProductAndServiceAdapter;
import app.dorterex.adapter.ExhibitorsAdapter;
import app.dorterex.adapter.ProductImageAdapter;
import schedule.MyScheduleMeetingAdapter;
import android.view.View;

/**
 * Runs one of several small deferred tasks, chosen by {@code kind}, on {@code target}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run; only the constructor taking the matching target type sets it, so
     * each kind always arrives with the target type its branch casts to.
     */
    public final int kind;
    /**
     * Held as Object so one field fits every target type; a kind paired with the wrong target type
     * would surface as a ClassCastException in run.
     */
    public final Object target;

    @Override
    public final void run() {
        // Cases cover kinds 11 to 28; the default branch serves kind 29, the only other value a
        // constructor sets.
        switch (this.kind) {
            case 11:
                FeedDetailActivity feedDetailActivity = (FeedDetailActivity) this.target;
                int defaultZero = FeedDetailActivity.DEFAULT_ZERO;
                // Fails fast with an exception when the target is null; the string is only the
                // parameter name used in that message.
                Intrinsics.checkNotNullParameter(feedDetailActivity, "this$0");
                FeedDetailActivityBinding feedDetailBinding = feedDetailActivity.binding;
                // A null binding or scroll view ends the task without scrolling; every path
                // through this case returns.
                if (feedDetailBinding != null) {
                    NestedScrollView nestedScrollView = feedDetailBinding.nestedScrollView;
                    if (nestedScrollView != null) {
                        // fullScroll moves the scroll view to one end of its content and reports
                        // whether it moved; that result is not used.
                        nestedScrollView.fullScroll(33);
                    } else {
                        return;
                    }
                }
                return;
            case 12:
                MainActivity mainActivity = (MainActivity) this.target;
                int initialTab = MainActivity.INITIAL_TAB_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Fade-in step. While the bar is below full opacity, the bar and its content are set
                // 0.1 above the bar's alpha, and this task reposts itself after bottomBarDelayMillis.
                // For example, alpha 0.3 sets both to 0.4. At full opacity the pending post is
                // removed, which ends the loop. A missing handler or runnable ends in a
                // NullPointerException from throw null, never a silent skip.
                if (((MainActivityBinding) mainActivity.getBinding()).bottomBar.getAlpha() < 1.0f) {
                    float alpha = ((MainActivityBinding) mainActivity.getBinding()).bottomBar.getAlpha();
                    // sheetSlideOffset is overwritten with the current alpha and then with the
                    // stepped value, so after a step it holds exactly what both views were set to.
                    mainActivity.sheetSlideOffset = alpha;
                    if (alpha == 1.0f) {
                        mainActivity.sheetSlideOffset = 0.0f;
                        Handler handler = mainActivity.bottomBarHandler;
                        if (handler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("handlerToShowBottomBar");
                            throw null;
                        } else if (mainActivity.bottomBarRunnable != null) {
                            handler.removeCallbacks(mainActivity.bottomBarRunnable);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("runnableToShowBottomBar");
                            throw null;
                        }
                    } else if (alpha != 1.0f) {
                        // Float steps of 0.1 need not land exactly on 1.0, so the loop stops
                        // through the < 1.0 test on a later run once the alpha reaches 1 or more,
                        // not through an equality check.
                        mainActivity.sheetSlideOffset = alpha + 0.1f;
                        ((MainActivityBinding) mainActivity.getBinding()).bottomBarLayout.bottomBarContent.setAlpha(mainActivity.sheetSlideOffset);
                        ((MainActivityBinding) mainActivity.getBinding()).bottomBar.setAlpha(mainActivity.sheetSlideOffset);
                        Handler handler = mainActivity.bottomBarHandler;
                        if (handler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("handlerToShowBottomBar");
                            throw null;
                        } else if (mainActivity.bottomBarRunnable != null) {
                            handler.postDelayed(mainActivity.bottomBarRunnable, mainActivity.bottomBarDelayMillis);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("runnableToShowBottomBar");
                            throw null;
                        }
                    }
                } else {
                    Handler handler = mainActivity.bottomBarHandler;
                    if (handler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("handlerToShowBottomBar");
                        throw null;
                    } else if (mainActivity.bottomBarRunnable != null) {
                        handler.removeCallbacks(mainActivity.bottomBarRunnable);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("runnableToShowBottomBar");
                        throw null;
                    }
                }
                return;
            case 13:
                ScanLeadActivity scanLeadActivity = (ScanLeadActivity) this.target;
                int defaultIndex = ScanLeadActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(scanLeadActivity, "this$0");
                ((ActivityScanLeadBinding) scanLeadActivity.getMBinding()).barcodeScanner.getBarcodeView().resume();
                return;
            case 14:
                SurveyQuestionActivity surveyQuestionActivity = (SurveyQuestionActivity) this.target;
                Intrinsics.checkNotNullParameter(surveyQuestionActivity, "this$0");
                int surveyIndex = SurveyQuestionActivity.DEFAULT_INDEX;
                // Progress is hidden first, so the indicator goes away even when the icon or text
                // view is missing.
                surveyQuestionActivity.hideProgress();
                ImageView imageView = surveyQuestionActivity.uploadIcon;
                // The icon and the text are null-checked on their own: a missing icon still lets
                // the text update, and a missing text view returns only after the icon is shown.
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                TextView textView = surveyQuestionActivity.uploadStatusText;
                if (textView == null) {
                    return;
                }
                // The message comes from the UPLOADED_SUCCESSFULLY string resource, resolved
                // through the activity so it follows the current configuration's language.
                textView.setText(surveyQuestionActivity.getString(R.string.UPLOADED_SUCCESSFULLY));
                return;
            case 15:
                // Kinds 15 to 29 only call setEnabled(true) on one view; nothing in this class
                // disables that view.
                MembersAdapter.ViewHolder memberHolder = (MembersAdapter.ViewHolder) this.target;
                Intrinsics.checkNotNullParameter(memberHolder, "$holder");
                // itemView is the holder's root view, so the whole row accepts input again.
                memberHolder.itemView.setEnabled(true);
                return;
            case 16:
                LoungeTablesAdapter.LoungeViewHolder loungeViewHolder = (LoungeTablesAdapter.LoungeViewHolder) this.target;
                int loungeViewType = LoungeTablesAdapter.LoungeViewHolder.viewType;
                Intrinsics.checkNotNullParameter(loungeViewHolder, "this$0");
                loungeViewHolder.itemView.setEnabled(true);
                return;
            case 17:
                ParticipantsAdapter.ParticipantViewHolder participantViewHolder = (ParticipantsAdapter.ParticipantViewHolder) this.target;
                Intrinsics.checkNotNullParameter(participantViewHolder, "$holder");
                participantViewHolder.itemView.setEnabled(true);
                return;
            case 18:
                AgendaAdapter.AgendaViewHolder agendaViewHolder = (AgendaAdapter.AgendaViewHolder) this.target;
                Intrinsics.checkNotNullParameter(agendaViewHolder, "$holder");
                agendaViewHolder.a_5.setEnabled(true);
                return;
            case 19:
                RoomItemBinding roomItemBinding = (RoomItemBinding) this.target;
                int roomViewType = RoomListAdapter2.viewType;
                // Here the target is the item binding itself, and roomCard inside it is what gets
                // enabled.
                Intrinsics.checkNotNullParameter(roomItemBinding, "$this_apply");
                roomItemBinding.roomCard.setEnabled(true);
                return;
            case 20:
                QuestionsAdapter.QuestionViewHolder questionViewHolder = (QuestionsAdapter.QuestionViewHolder) this.target;
                Intrinsics.checkNotNullParameter(questionViewHolder, "$holder");
                // The binding and its actionText may both be null; either case leaves everything
                // unchanged instead of throwing.
                CommentBinding commentBinding = questionViewHolder.binding;
                TextView view = null;
                if (commentBinding != null) {
                    view = commentBinding.actionText;
                }
                if (view != null) {
                    view.setEnabled(true);
                    return;
                }
                return;
            case 21:
                SessionAgendaAdapter.AgendaViewHolder sessionAgendaHolder = (SessionAgendaAdapter.AgendaViewHolder) this.target;
                Intrinsics.checkNotNullParameter(sessionAgendaHolder, "$holder");
                sessionAgendaHolder.itemView.setEnabled(true);
                return;
            case 22:
                SponsorBannerAdapter.BannerViewHolder bannerViewHolder = (SponsorBannerAdapter.BannerViewHolder) this.target;
                int bannerViewType = SponsorBannerAdapter.BannerViewHolder.viewType;
                Intrinsics.checkNotNullParameter(bannerViewHolder, "this$0");
                EventBannerItemBinding eventBannerItemBinding = bannerViewHolder.binding;
                // Unlike kind 20, a null binding here throws from checkNotNull rather than being
                // skipped; kinds 24 and 28 do the same.
                Intrinsics.checkNotNull(eventBannerItemBinding);
                eventBannerItemBinding.bannerLayout.setEnabled(true);
                return;
            case 23:
                VideoCallAdapter.VideoItemHolder videoItemHolder = (VideoCallAdapter.VideoItemHolder) this.target;
                Intrinsics.checkNotNullParameter(videoItemHolder, "$holder");
                videoItemHolder.a_5.setEnabled(true);
                return;
            case 24:
                ProductAndServiceAdapter.ProductViewHolder productViewHolder = (ProductAndServiceAdapter.ProductViewHolder) this.target;
                Intrinsics.checkNotNullParameter(productViewHolder, "$holder");
                ProductItemBinding productItemBinding = productViewHolder.binding;
                Intrinsics.checkNotNull(productItemBinding);
                productItemBinding.productLayout.setEnabled(true);
                return;
            case 25:
                MyScheduleMeetingAdapter.MeetingViewHolder meetingViewHolder = (MyScheduleMeetingAdapter.MeetingViewHolder) this.target;
                int meetingViewType = MyScheduleMeetingAdapter.viewType;
                Intrinsics.checkNotNullParameter(meetingViewHolder, "this$0");
                // The binding is read without a null check, so a null binding throws
                // NullPointerException at this access.
                meetingViewHolder.binding.llMeetingItem.setEnabled(true);
                return;
            case 26:
                ((SmallVirtualBoothBinding) this.target).boothLayout.setEnabled(true);
                return;
            case 27:
                LargeVirtualBoothBinding largeDorteRexBinding = (LargeVirtualBoothBinding) this.target;
                Intrinsics.checkNotNullParameter(largeDorteRexBinding, "$this_apply");
                largeDorteRexBinding.boothLayout.setEnabled(true);
                return;
            case 28:
                ExhibitorsAdapter.ExhibitorViewHolder exhibitorViewHolder = (ExhibitorsAdapter.ExhibitorViewHolder) this.target;
                Intrinsics.checkNotNullParameter(exhibitorViewHolder, "$holder");
                ExhibitorItemBinding exhibitorItemBinding = exhibitorViewHolder.binding;
                Intrinsics.checkNotNull(exhibitorItemBinding);
                exhibitorItemBinding.exhibitorLayout.setEnabled(true);
                return;
            // Reached only with kind 29; the cast would fail for any other kind, but no
            // constructor sets one.
            default:
                ProductImageAdapter.ProductViewHolder productImageHolder = (ProductImageAdapter.ProductViewHolder) this.target;
                Intrinsics.checkNotNullParameter(productImageHolder, "$holder");
                productImageHolder.itemView.setEnabled(true);
                return;
        }
    }


    /**
     * Each constructor pairs one target type with one kind; a new target type needs its own kind
     * and a case in run, or it falls to the default branch and fails the cast there.
     */
    public TaskRunnable(ExhibitorsAdapter.ExhibitorViewHolder target) {
        this.kind = 28;
        this.target = target;
    }

    /**
     * Kind 29 has no case of its own and is handled by the default branch.
     */
    public TaskRunnable(ProductImageAdapter.ProductViewHolder target) {
        this.kind = 29;
        this.target = target;
    }







    public TaskRunnable(FeedDetailActivity target) {
        this.kind = 11;
        this.target = target;
    }

    /**
     * Kind 12 reads bottomBarHandler and bottomBarRunnable on the activity, so both must be set
     * before this task runs or run throws.
     */
    public TaskRunnable(MainActivity target) {
        this.kind = 12;
        this.target = target;
    }

    public TaskRunnable(ScanLeadActivity target) {
        this.kind = 13;
        this.target = target;
    }

    public TaskRunnable(SurveyQuestionActivity target) {
        this.kind = 14;
        this.target = target;
    }

    /**
     * Kinds 19, 26 and 27 take view bindings rather than holders or activities, and enable a
     * layout inside them.
     */
    public TaskRunnable(RoomItemBinding target) {
        this.kind = 19;
        this.target = target;
    }

    public TaskRunnable(LargeVirtualBoothBinding target) {
        this.kind = 27;
        this.target = target;
    }

    public TaskRunnable(SmallVirtualBoothBinding target) {
        this.kind = 26;
        this.target = target;
    }


    public TaskRunnable(ParticipantsAdapter.ParticipantViewHolder target) {
        this.kind = 17;
        this.target = target;
    }

    public TaskRunnable(QuestionsAdapter.QuestionViewHolder target) {
        this.kind = 20;
        this.target = target;
    }

    public TaskRunnable(VideoCallAdapter.VideoItemHolder target) {
        this.kind = 23;
        this.target = target;
    }

    public TaskRunnable(AgendaAdapter.AgendaViewHolder target) {
        this.kind = 18;
        this.target = target;
    }

    public TaskRunnable(MembersAdapter.ViewHolder target) {
        this.kind = 15;
        this.target = target;
    }

    public TaskRunnable(SessionAgendaAdapter.AgendaViewHolder target) {
        this.kind = 21;
        this.target = target;
    }

    public TaskRunnable(SponsorBannerAdapter.BannerViewHolder target) {
        this.kind = 22;
        this.target = target;
    }

    public TaskRunnable(LoungeTablesAdapter.LoungeViewHolder target) {
        this.kind = 16;
        this.target = target;
    }

    public TaskRunnable(ProductAndServiceAdapter.ProductViewHolder target) {
        this.kind = 24;
        this.target = target;
    }

    public TaskRunnable(MyScheduleMeetingAdapter.MeetingViewHolder target) {
        this.kind = 25;
        this.target = target;
    }
}
