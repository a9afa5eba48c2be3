/*
 * Binds one row of the points list: the text naming a rule and the text with its score. Both are
 * found once when the binding is built, so a reused row needs no new lookups.
 */
package com.torritra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/leaderboard_point_list_item.xml, one points rule and its score. */
public class LeaderBoardItemBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView ruleText;
    @NonNull public final android.widget.TextView scoreText;

    public LeaderBoardItemBinding(@NonNull View root) {
        super(root);
        // Both ids must be in the row layout. A missing id leaves its field null, and setting text
        // on it then throws.
        ruleText = root.findViewById(R.id.ruleText);
        scoreText = root.findViewById(R.id.scoreText);
    }

    @NonNull
    public static LeaderBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a list as parent and false for attachToParent, the row gets the list's layout
     * parameters while the list itself adds the row.
     */
    @NonNull
    public static LeaderBoardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.leaderboard_point_list_item, parent, attachToParent);
    }

    @NonNull
    public static LeaderBoardItemBinding bind(@NonNull View view) {
        return new LeaderBoardItemBinding(view);
    }
}
