/*
 * Exposes the rooms filter sheet: a title, a reset text, a container for organisations, a
 * container for dates and an apply button. Each field is found once by id in the constructor. The
 * static methods inflate the sheet or bind an existing view.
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

/** Binding of res/layout/layout_room_filter_bottom_sheet.xml. The rooms filter: organisations and a date range. */
public class LayoutRoomFilterBottomSheetBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView tvTitle;
    @NonNull public final android.widget.TextView tvReset;
    /**
     * A plain LinearLayout rather than a list widget, so any organisation entries shown in it are
     * its child views.
     */
    @NonNull public final android.widget.LinearLayout organisationList;
    @NonNull public final android.widget.FrameLayout dateContainer;
    @NonNull public final android.widget.TextView btnApply;

    public LayoutRoomFilterBottomSheetBinding(@NonNull View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvReset = root.findViewById(R.id.tvReset);
        organisationList = root.findViewById(R.id.organisationList);
        dateContainer = root.findViewById(R.id.dateContainer);
        btnApply = root.findViewById(R.id.btnApply);
    }

    /**
     * Inflates detached, the same as passing null and false to the three-argument form.
     */
    @NonNull
    public static LayoutRoomFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRoomFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_room_filter_bottom_sheet, parent, attachToParent);
    }

    /**
     * Makes a new binding on each call.
     */
    @NonNull
    public static LayoutRoomFilterBottomSheetBinding bind(@NonNull View view) {
        return new LayoutRoomFilterBottomSheetBinding(view);
    }
}
