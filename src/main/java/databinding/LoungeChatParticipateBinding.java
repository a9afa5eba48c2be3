package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.giphy.sdk.ui.views.GPHMediaView;
import com.google.android.material.tabs.TabLayout;
import com.torritra.customview.RoundedCornerLayout;
import com.torritra.exin2022.R;
import com.torritra.utils.CircularImageView;

/** Binding of res/layout/layout_lounge_chat_participate.xml, the shared layout of the live tabs: group chat, Q&A, polls, session attendees and room participants. */
public class LoungeChatParticipateBinding extends LayoutBinding {
    @NonNull public final LinearLayout headerLayout;
    @NonNull public final EditText etSearch;
    @NonNull public final LinearLayout layoutSort;
    @NonNull public final TextView txtSort;
    @NonNull public final ImageView imgFilter;
    @NonNull public final ImageView ivModeratorOptions;
    @NonNull public final LinearLayout pinnedMessageLayout;
    @NonNull public final CircularImageView iVPinProfileImage;
    @NonNull public final LinearLayout pinnedTextColumn;
    @NonNull public final TextView tvPinnedName;
    @NonNull public final TextView tvPinnedMessage;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final RelativeLayout layoutLoader;
    @NonNull public final ProgressBar loaderLayout;
    @NonNull public final LinearLayout chatLayout;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final RecyclerView rvChat;
    @NonNull public final LinearLayout emptyStateLayout;
    @NonNull public final ImageView ivEmptyChat;
    @NonNull public final TextView tvEmptyMessage;
    @NonNull public final NestedScrollView nestedScrollView;
    @NonNull public final LinearLayout listColumn;
    @NonNull public final ShimmerRecyclerView rvQuestions;
    @NonNull public final ShimmerRecyclerView rvParticipants;
    @NonNull public final LinearLayout layoutEmpty;
    @NonNull public final ImageView imgEmpty;
    @NonNull public final TextView txtEmptyMessage;
    @NonNull public final LinearLayout layoutNoData;
    @NonNull public final LinearLayout layoutChatMessages;
    @NonNull public final LinearLayout socketLayout;
    @NonNull public final LinearLayout joinLayout;
    @NonNull public final ImageView img;
    @NonNull public final CircularImageView ownerImage;
    @NonNull public final TextView toJoin;
    @NonNull public final TextView txtJoin;
    @NonNull public final TextView txtParticipate;
    @NonNull public final TextView txtCreatePoll;
    @NonNull public final NestedScrollView allPollNestedChildScrollView;
    @NonNull public final ShimmerRecyclerView allPollList;
    @NonNull public final LinearLayout createPollLayout;
    @NonNull public final EditText edtCreatePoll;
    @NonNull public final TextView textViewEdtCreatePOllCount;
    @NonNull public final EditText first;
    @NonNull public final TextView textFirst;
    @NonNull public final EditText second;
    @NonNull public final TextView textSecond;
    @NonNull public final EditText third;
    @NonNull public final TextView textThird;
    @NonNull public final LinearLayout linAddPoll;
    @NonNull public final TextView addOptions;
    @NonNull public final LinearLayout createPollActions;
    @NonNull public final TextView txtCancelPoll;
    @NonNull public final TextView txtCreate;
    @NonNull public final LinearLayout moderateSpeakerLayout;
    @NonNull public final TabLayout moderateSpeakerTabLayout;
    @NonNull public final ViewPager moderateSpeakerViewPager;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final LinearLayout layoutChatInput;
    @NonNull public final LinearLayout bottomLayout;
    @NonNull public final LinearLayout llMessageInput;
    @NonNull public final ImageView btnOptions;
    @NonNull public final RoundedCornerLayout roundedInputLayout;
    @NonNull public final EditText edtSendMessage;
    @NonNull public final GPHMediaView gifMediaView;
    @NonNull public final TextView tvCharCount;
    @NonNull public final ImageView ivSend;
    @NonNull public final ImageView btnSend;
    @NonNull public final LinearLayout layoutAskQuestion;
    @NonNull public final TextView txtAskQuestion;
    @NonNull public final LinearLayout layoutInput;
    @NonNull public final EditText edtAskQuestion;
    @NonNull public final TextView txtCharCount;
    @NonNull public final LinearLayout layoutQuestionActions;
    @NonNull public final LinearLayout layoutAnonymous;
    @NonNull public final CheckBox chkAnonymous;
    @NonNull public final ImageView imgSend;

    public LoungeChatParticipateBinding(@NonNull View root) {
        super(root);
        headerLayout = root.findViewById(R.id.headerLayout);
        etSearch = root.findViewById(R.id.etSearch);
        layoutSort = root.findViewById(R.id.layoutSort);
        txtSort = root.findViewById(R.id.txtSort);
        imgFilter = root.findViewById(R.id.imgFilter);
        ivModeratorOptions = root.findViewById(R.id.ivModeratorOptions);
        pinnedMessageLayout = root.findViewById(R.id.pinnedMessageLayout);
        iVPinProfileImage = root.findViewById(R.id.iVPinProfileImage);
        pinnedTextColumn = root.findViewById(R.id.pinnedTextColumn);
        tvPinnedName = root.findViewById(R.id.tvPinnedName);
        tvPinnedMessage = root.findViewById(R.id.tvPinnedMessage);
        contentLayout = root.findViewById(R.id.contentLayout);
        layoutLoader = root.findViewById(R.id.layoutLoader);
        loaderLayout = root.findViewById(R.id.loaderLayout);
        chatLayout = root.findViewById(R.id.chatLayout);
        scrollView = root.findViewById(R.id.scrollView);
        rvChat = root.findViewById(R.id.rvChat);
        emptyStateLayout = root.findViewById(R.id.emptyStateLayout);
        ivEmptyChat = root.findViewById(R.id.ivEmptyChat);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        listColumn = root.findViewById(R.id.listColumn);
        rvQuestions = root.findViewById(R.id.rvQuestions);
        rvParticipants = root.findViewById(R.id.rvParticipants);
        layoutEmpty = root.findViewById(R.id.layoutEmpty);
        imgEmpty = root.findViewById(R.id.imgEmpty);
        txtEmptyMessage = root.findViewById(R.id.txtEmptyMessage);
        layoutNoData = root.findViewById(R.id.layoutNoData);
        layoutChatMessages = root.findViewById(R.id.layoutChatMessages);
        socketLayout = root.findViewById(R.id.socketLayout);
        joinLayout = root.findViewById(R.id.joinLayout);
        img = root.findViewById(R.id.img);
        ownerImage = root.findViewById(R.id.ownerImage);
        toJoin = root.findViewById(R.id.toJoin);
        txtJoin = root.findViewById(R.id.txtJoin);
        txtParticipate = root.findViewById(R.id.txtParticipate);
        txtCreatePoll = root.findViewById(R.id.txtCreatePoll);
        allPollNestedChildScrollView = root.findViewById(R.id.allPollNestedChildScrollView);
        allPollList = root.findViewById(R.id.allPollList);
        createPollLayout = root.findViewById(R.id.createPollLayout);
        edtCreatePoll = root.findViewById(R.id.edtCreatePoll);
        textViewEdtCreatePOllCount = root.findViewById(R.id.textViewEdtCreatePOllCount);
        first = root.findViewById(R.id.first);
        textFirst = root.findViewById(R.id.textFirst);
        second = root.findViewById(R.id.second);
        textSecond = root.findViewById(R.id.textSecond);
        third = root.findViewById(R.id.third);
        textThird = root.findViewById(R.id.textThird);
        linAddPoll = root.findViewById(R.id.linAddPoll);
        addOptions = root.findViewById(R.id.addOptions);
        createPollActions = root.findViewById(R.id.createPollActions);
        txtCancelPoll = root.findViewById(R.id.txtCancelPoll);
        txtCreate = root.findViewById(R.id.txtCreate);
        moderateSpeakerLayout = root.findViewById(R.id.moderateSpeakerLayout);
        moderateSpeakerTabLayout = root.findViewById(R.id.moderateSpeakerTabLayout);
        moderateSpeakerViewPager = root.findViewById(R.id.moderateSpeakerViewPager);
        footerLayout = root.findViewById(R.id.footerLayout);
        layoutChatInput = root.findViewById(R.id.layoutChatInput);
        bottomLayout = root.findViewById(R.id.bottomLayout);
        llMessageInput = root.findViewById(R.id.llMessageInput);
        btnOptions = root.findViewById(R.id.btnOptions);
        roundedInputLayout = root.findViewById(R.id.roundedInputLayout);
        edtSendMessage = root.findViewById(R.id.edtSendMessage);
        gifMediaView = root.findViewById(R.id.gifMediaView);
        tvCharCount = root.findViewById(R.id.tvCharCount);
        ivSend = root.findViewById(R.id.ivSend);
        btnSend = root.findViewById(R.id.btnSend);
        layoutAskQuestion = root.findViewById(R.id.layoutAskQuestion);
        txtAskQuestion = root.findViewById(R.id.txtAskQuestion);
        layoutInput = root.findViewById(R.id.layoutInput);
        edtAskQuestion = root.findViewById(R.id.edtAskQuestion);
        txtCharCount = root.findViewById(R.id.txtCharCount);
        layoutQuestionActions = root.findViewById(R.id.layoutQuestionActions);
        layoutAnonymous = root.findViewById(R.id.layoutAnonymous);
        chkAnonymous = root.findViewById(R.id.chkAnonymous);
        imgSend = root.findViewById(R.id.imgSend);
    }

    @NonNull
    public static LoungeChatParticipateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoungeChatParticipateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_lounge_chat_participate, parent, attachToParent);
    }

    @NonNull
    public static LoungeChatParticipateBinding bind(@NonNull View view) {
        return new LoungeChatParticipateBinding(view);
    }
}
