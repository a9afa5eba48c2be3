/*
 * Binds one leaderboard row, which holds two alternative forms: a standard layout with picture,
 * name, designation and score, and a reception layout with its own position label and picture. The
 * constructor resolves the views of both forms whatever the row will display, so every field is
 * set for every row. inflate calls DataBindingUtil with the row layout; bind wraps an existing row
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/leaderboard_list_item.xml, one leaderboard row, in its standard form (rank, picture, name, role, points) or its reception form. */
public class LeaderboardListItemBinding extends LayoutBinding {
    @NonNull public final android.widget.FrameLayout leaderboardFrame;
    @NonNull public final android.widget.FrameLayout bgView;
    @NonNull public final android.widget.TextView leaderBoardPosition;
    @NonNull public final android.widget.LinearLayout standardLayout;
    @NonNull public final com.torritra.utils.CircularImageView imgUser;
    @NonNull public final android.widget.TextView txtUserName;
    @NonNull public final android.widget.TextView tvLeaderBoardDesignation;
    @NonNull public final android.widget.TextView tvLeaderBoardScore;
    @NonNull public final android.widget.LinearLayout receptionLayout;
    @NonNull public final android.widget.TextView receptionLbPos;
    @NonNull public final com.torritra.utils.CircularImageView imgUserReception;

    public LeaderboardListItemBinding(@NonNull View root) {
        super(root);
        leaderboardFrame = root.findViewById(R.id.leaderboardFrame);
        bgView = root.findViewById(R.id.bgView);
        // The two forms do not share views. leaderBoardPosition and imgUser belong to the standard
        // form and receptionLbPos and imgUserReception to the reception form, so writing a rank or
        // loading a picture into one does not update the other.
        leaderBoardPosition = root.findViewById(R.id.leaderBoardPosition);
        standardLayout = root.findViewById(R.id.standardLayout);
        imgUser = root.findViewById(R.id.imgUser);
        txtUserName = root.findViewById(R.id.txtUserName);
        tvLeaderBoardDesignation = root.findViewById(R.id.tvLeaderBoardDesignation);
        tvLeaderBoardScore = root.findViewById(R.id.tvLeaderBoardScore);
        // receptionLayout is a sibling container of standardLayout, both found from root, so
        // either can be shown or hidden without affecting lookups.
        receptionLayout = root.findViewById(R.id.receptionLayout);
        receptionLbPos = root.findViewById(R.id.receptionLbPos);
        imgUserReception = root.findViewById(R.id.imgUserReception);
    }

    @NonNull
    public static LeaderboardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeaderboardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.leaderboard_list_item, parent, attachToParent);
    }

    @NonNull
    public static LeaderboardListItemBinding bind(@NonNull View view) {
        return new LeaderboardListItemBinding(view);
    }
}
