/*
 * Binds one contest page: a card, a content container, a banner, name and entries texts, a status
 * icon, status text and winner text, and a timer with days, hours and minutes. Lookups happen once
 * by id in the constructor. inflate builds the page through DataBindingUtil, and bind wraps an
 * existing view. It looks up the same ids as ContestFragmentRowBinding except rulesText.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/contest_join_row_item.xml: one contest page of the contest pager. */
public class ContestJoinRowBinding extends LayoutBinding {
    @NonNull public final CardView contestCard;
    @NonNull public final LinearLayout cardContent;
    @NonNull public final ImageView bannerImage;
    @NonNull public final TextView contestName;
    @NonNull public final TextView entriesText;
    @NonNull public final LinearLayout statusLayout;
    @NonNull public final ImageView statusIcon;
    @NonNull public final TextView statusText;
    @NonNull public final TextView winnerText;
    @NonNull public final LinearLayout timerLayout;
    @NonNull public final TextView daysText;
    @NonNull public final TextView hoursText;
    @NonNull public final TextView minutesText;

    /**
     * Thirteen independent lookups, none of them aliased. Because ids resolve only inside root,
     * each page built from this layout gets its own views.
     */
    public ContestJoinRowBinding(@NonNull View root) {
        super(root);
        contestCard = root.findViewById(R.id.contestCard);
        cardContent = root.findViewById(R.id.cardContent);
        bannerImage = root.findViewById(R.id.bannerImage);
        contestName = root.findViewById(R.id.contestName);
        entriesText = root.findViewById(R.id.entriesText);
        statusLayout = root.findViewById(R.id.statusLayout);
        statusIcon = root.findViewById(R.id.statusIcon);
        statusText = root.findViewById(R.id.statusText);
        winnerText = root.findViewById(R.id.winnerText);
        timerLayout = root.findViewById(R.id.timerLayout);
        daysText = root.findViewById(R.id.daysText);
        hoursText = root.findViewById(R.id.hoursText);
        minutesText = root.findViewById(R.id.minutesText);
    }

    @NonNull
    public static ContestJoinRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached page, with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContestJoinRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the binding that DataBindingUtil creates for R.layout.contest_join_row_item.
        return DataBindingUtil.inflate(inflater, R.layout.contest_join_row_item, parent, attachToParent);
    }

    @NonNull
    public static ContestJoinRowBinding bind(@NonNull View view) {
        // Wraps an existing page view.
        return new ContestJoinRowBinding(view);
    }
}
