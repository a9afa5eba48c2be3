/*
 * Runs deferred work on a QnaFragment, reading and writing its fields directly. The setup branch
 * reads the stored user role and chooses between moderation tabs and a plain question list. On the
 * list path it resets paging state, loads the profile image, loads questions from the session or
 * booth source, and joins a socket channel named after where the fragment was opened from. The tab
 * path fills tabTitles with three localized status labels and hands off to an ActionRunnable after
 * half a second.
 */
package app.lounge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.socket.SocketChannel;
import app.ui.AppPrefs;
import app.ui.CommonUtils2;
import com.torritra.di.Store;
import com.torritra.models.login.LoginResponse;
import com.torritra.socket.SocketViewModel;

import io.agora.rtc.R;
import android.view.View;

/**
 * This is work posted for QnaFragment. Selector 0 sets up either the moderation tabs or the
 * question list, 1 re-enables the sort control, and any other value refetches questions.
 */
public final class FragmentActionRunnable implements Runnable {
    public final int selector;
    public final QnaFragment target;

    public FragmentActionRunnable(QnaFragment qnaFragment, int selector) {
        this.selector = selector;
        this.target = qnaFragment;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                {
                    QnaFragment target = this.target;
                    int defaultStartIndex = QnaFragment.DEFAULT_START_INDEX;
                    // This branch only ever sets isAdmin to true and does not clear it, so an
                    // earlier true value survives a non-ADMIN stored role.
                    AppPrefs rolePrefs = AppPrefs.getInstance(target.getContextToPass());
                    if ("ADMIN".equals(rolePrefs == null ? null : rolePrefs.getString("USER_ROLE", ""))) {
                        target.isAdmin = true;
                    }
                    // Admins of a moderated Q&A get the status tabs instead of the plain question list
                    moderation:
                    {
                        // Breaking out of the labelled block leads to the status tabs, and
                        // finishing the if returns after the plain list. Tabs are chosen when
                        // moderation is on through isModerateQna TRUE or moderationStatus 1, and
                        // the user is admin either by isAdmin or by the stored role read again
                        // below.
                        if ((!Boolean.TRUE.equals(target.isModerateQna) || !target.isAdmin)
                                && (!target.isAdmin || target.moderationStatus != 1)) {
                            if (Boolean.TRUE.equals(target.isModerateQna)) {
                                AppPrefs prefs = AppPrefs.getInstance(target.getContextToPass());
                                if ("ADMIN".equals(prefs == null ? null : prefs.getString("USER_ROLE", ""))) {
                                    break moderation;
                                }
                            }
                            if (target.moderationStatus == 1) {
                                AppPrefs prefs = AppPrefs.getInstance(target.getContextToPass());
                                if ("ADMIN".equals(prefs == null ? null : prefs.getString("USER_ROLE", ""))) {
                                    break moderation;
                                }
                            }
                            // Paging restarts at page 0 with 10 items per page, and both the
                            // question and comment lists are emptied, so the load below starts
                            // from a blank list.
                            target.currentPage = 0;
                            target.pageLimit = 10;
                            target.isLastPage = false;
                            target.isFirstPage = true;
                            target.questions.clear();
                            target.comments.clear();
                            // The list is shown with the fragment's layoutManager and the no-data
                            // layout is hidden before questions are requested.
                            target.getBinding().rvQuestions.setVisibility(View.VISIBLE);
                            target.getBinding().rvQuestions.setLayoutManager(target.layoutManager);
                            target.getBinding().layoutNoData.setVisibility(View.GONE);
                            // The profile image is loaded only while the fragment is added,
                            // because requireContext and the activity lookup below need an
                            // attached fragment.
                            if (target.isAdded()) {
                                CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
                                // The login response from CommonUtils2 is stored on the fragment;
                                // when it is null, the name and thumb come from the stored
                                // LoggedInUser preferences instead.
                                LoginResponse response = commonUtils.getLoginResponse(target.getActivityToPass());
                                target.loginResponse = response;
                                if (response != null) {
                                    String name;
                                    // The name is the first name, then a space and the last name
                                    // when each is non-empty; for example first A and last B give
                                    // "A B", and an empty first name with last B gives " B".
                                    if (target.loginResponse.getFirstName() != null
                                            && target.loginResponse.getFirstName().length() > 0) {
                                        name = target.loginResponse.getFirstName();
                                    } else {
                                        name = "";
                                    }
                                    if (target.loginResponse.getLastName() != null
                                            && target.loginResponse.getLastName().length() > 0) {
                                        name = name + " " + target.loginResponse.getLastName();
                                    }
                                    Context context = target.requireContext();
                                    // If no shared AppPrefs instance exists yet, one is created
                                    // here and bound to a SharedPreferences file named from the
                                    // app_name string and Store.prefsSuffix, opened in private
                                    // mode 0.
                                    if (AppPrefs.instance == null) {
                                        AppPrefs.instance = new AppPrefs();
                                        AppPrefs newPrefs = AppPrefs.instance;
                                        if (newPrefs != null) {
                                            String appName = context.getString(R.string.app_name);
                                            newPrefs.prefs = context.getSharedPreferences(
                                                    "TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0);
                                        }
                                    }
                                    AppPrefs prefs = AppPrefs.instance;
                                    String thumb = prefs != null ? prefs.getString("LoggedInUserProfileThumb", "") : "";
                                    // The image URL is Store.imageBaseUrl plus profile/ plus the
                                    // stored thumb, so an empty thumb leaves the URL ending at
                                    // profile/.
                                    String imageUrl = Store.imageBaseUrl + "profile/" + thumb;
                                    // Glide loads the URL as a bitmap into profileImage with every
                                    // cache variant kept on disk, and passes the initials as the
                                    // error model used when the load fails.
                                    String initials = commonUtils.getInitials(name);
                                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(target.requireContext()).asBitmap().load(imageUrl)
                                            .error(initials).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(target.getBinding().profileImage);
                                    // Layer type 2 is View.LAYER_TYPE_HARDWARE, so the image view
                                    // is drawn through a hardware layer.
                                    target.getBinding().profileImage.setLayerType(2, null);
                                } else {
                                    AppPrefs firstNamePrefs = AppPrefs.getInstance(target.requireContext());
                                    String firstName = firstNamePrefs == null ? "" : firstNamePrefs.getString("LoggedInUserFirstName", "");
                                    // Unlike the branch above, the space is appended even when a
                                    // name is empty, and a null lastNamePrefs appends the text
                                    // null.
                                    StringBuilder builder = new StringBuilder().append(firstName).append(' ');
                                    AppPrefs lastNamePrefs = AppPrefs.getInstance(target.requireContext());
                                    String fullName = builder.append(lastNamePrefs == null ? (Object) null
                                            : (Object) lastNamePrefs.getString("LoggedInUserLastName", "")).toString();
                                    AppPrefs thumbPrefs = AppPrefs.getInstance(target.requireContext());
                                    String thumb = thumbPrefs == null ? "" : thumbPrefs.getString("LoggedInUserProfileThumb", "");
                                    String imageUrl = Store.imageBaseUrl + "profile/" + thumb;
                                    String initials = fullName.length() > 0 ? commonUtils.getInitials(fullName) : "";
                                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(target.requireContext()).asBitmap().load(imageUrl)
                                            .error(initials).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(target.getBinding().profileImage);
                                    target.getBinding().profileImage.setLayerType(2, null);
                                }
                            }
                            // Questions come from loadQuestions only when the fragment was opened
                            // from SessionDetailActivity; every other origin, ROOMS included, uses
                            // loadBoothQuestions.
                            if ("SessionDetailActivity".equals(target.cameFrom)) {
                                target.loadQuestions();
                            } else {
                                target.loadBoothQuestions();
                            }
                            // The channel type follows cameFrom, keyed by the module id: ROOMS
                            // gives room, SessionDetailActivity gives session, and anything else,
                            // null included, gives booth.
                            io.socket.client.Socket socket = target.getSocketViewModel().getSocket();
                            String cameFrom = target.cameFrom;
                            SocketChannel socketChannel;
                            if ("ROOMS".equals(cameFrom)) {
                                socketChannel = new SocketChannel(socket, "room", target.getModuleId());
                            } else if ("SessionDetailActivity".equals(cameFrom)) {
                                socketChannel = new SocketChannel(socket, "session", target.getModuleId());
                            } else {
                                socketChannel = new SocketChannel(socket, "booth", target.getModuleId());
                            }
                            // The channel is stored on the fragment before joining, so the
                            // fragment holds the subscription it opened.
                            target.socketSubscription = socketChannel;
                            socketChannel.joinChannel();
                            return;
                        }
                    }
                    // Tab titles are stored in PENDING, ACCEPTED, REJECTED order before the tab
                    // setup is posted.
                    String[] statuses = new String[3];
                    statuses[0] = target.getContextToPass().getResources().getString(com.torritra.exin2022.R.string.PENDING);
                    statuses[1] = target.getContextToPass().getResources().getString(com.torritra.exin2022.R.string.ACCEPTED);
                    statuses[2] = target.getContextToPass().getResources().getString(com.torritra.exin2022.R.string.REJECTED);
                    target.tabTitles = statuses;
                    // The tab setup runs on the main thread after 500 ms, through an
                    // ActionRunnable given this fragment.
                    new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(target), 500L);
                    return;
                }
            case 1:
                {
                    QnaFragment target = this.target;
                    int defaultStartIndex = QnaFragment.DEFAULT_START_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                    // Only the enabled state of sortView is restored here; nothing else in the
                    // fragment changes.
                    target.getBinding().sortView.setEnabled(true);
                    return;
                }
            default:
                {
                    QnaFragment target = this.target;
                    int defaultStartIndex = QnaFragment.DEFAULT_START_INDEX;
                    // Refetching uses the same session-or-booth choice as the setup branch but
                    // leaves paging state and the lists as they are.
                    if ("SessionDetailActivity".equals(target.cameFrom)) {
                        target.loadQuestions();
                    } else {
                        target.loadBoothQuestions();
                    }
                    return;
                }
        }
    }
}
