/*
 * Holds the report sheet's reason list and submit button, found by id in a constructor that takes
 * an already inflated root. The constructor is the only way to create an instance, so the caller
 * inflates the root itself.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.exin2022.R;

/** Binding of res/layout/bottom_sheet_report.xml: ReportSheet's reasons and its submit button. */
public class BottomSheetReportBinding extends LayoutBinding {
    @NonNull public final RecyclerView rvReasons;
    @NonNull public final Button btnSubmit;

    public BottomSheetReportBinding(@NonNull View root) {
        super(root);
        rvReasons = root.findViewById(R.id.rvReasons);
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }
}
