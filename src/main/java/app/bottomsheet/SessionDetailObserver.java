/*
 * Serves two observed streams for the session sheet, and the type chooses which one. Type 0 passes
 * any non-null error to the shared showErrorMessage helper. Any other type receives the session
 * detail response and reads the agenda's attached files. With no files it hides the files section;
 * otherwise it shows the section, gives the files RecyclerView a vertical layout, and attaches a
 * new ProductFilesAdapter that is also stored on the sheet as callback. Each successful emission
 * builds a fresh layout manager and adapter.
 */
package app.bottomsheet;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.session.AgendaInfoDetail;
import com.torritra.models.session.MultipleFileItemDetail;
import com.torritra.models.session.SessionDetailResponse;
import com.torritra.models.dorteRex.ProductFilesModel;

import java.util.ArrayList;
import java.util.List;

import app.lounge2.ProductFilesAdapter;
import databinding.SessionBottomSheetBinding;
import app.ui.CommonUtils2;
import android.view.View;

public final class SessionDetailObserver implements Observer {
    public final int type;
    public final SessionBottomSheet sheet;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Fragment fragment = this.sheet;
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                SessionBottomSheet.Companion companion = SessionBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Null error emissions are ignored.
                if (error != null) {
                    CommonUtils2 commonUtils2 = CommonUtils2.INSTANCE;
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    commonUtils2.showErrorMessage(requireActivity, error, "", false);
                    return;
                }
                return;
            default:
                SessionBottomSheet sessionBottomSheet = this.sheet;
                CommonResponse commonResponse = (CommonResponse) obj;
                SessionBottomSheet.Companion companion2 = SessionBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(sessionBottomSheet, "this$0");
                // An error response changes nothing, and the files section keeps whatever
                // visibility it had.
                if (commonResponse.getError() == null) {
                    SessionDetailResponse sessionDetailResponse;
                    Success success = commonResponse.getSuccess();
                    if (success == null) {
                        sessionDetailResponse = null;
                    } else {
                        sessionDetailResponse = (SessionDetailResponse) success.getData();
                    }
                    SessionDetailResponse sessionDetailResponse2 = sessionDetailResponse;
                    List<MultipleFileItemDetail> list = null;
                    // A success with no data is swapped for a new SessionDetailResponse rather
                    // than failing, so the flow continues to the files check.
                    if (sessionDetailResponse2 == null) {
                        sessionDetailResponse2 = new SessionDetailResponse();
                    }
                    AgendaInfoDetail agendaInfo = sessionDetailResponse2.getAgendaInfo();
                    if (agendaInfo != null) {
                        list = agendaInfo.getMultipleFile();
                    }
                    // Hide the files section when the session has no attached files
                    if (list == null || list.isEmpty()) {
                        // Each binding access throws UninitializedPropertyAccessException if
                        // layoutBottomSheetBinding was never set.
                        SessionBottomSheetBinding sessionBottomSheetBinding = sessionBottomSheet.layoutBottomSheetBinding;
                        if (sessionBottomSheetBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                            throw null;
                        }
                        sessionBottomSheetBinding.filesLayout.setVisibility(View.GONE);
                        // Returning here skips all adapter setup, so an earlier adapter stays
                        // attached to the now hidden list.
                        return;
                    }
                    SessionBottomSheetBinding sessionBottomSheetBinding2 = sessionBottomSheet.layoutBottomSheetBinding;
                    if (sessionBottomSheetBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                        throw null;
                    }
                    sessionBottomSheetBinding2.filesLayout.setVisibility(View.VISIBLE);
                    SessionBottomSheetBinding sessionBottomSheetBinding3 = sessionBottomSheet.layoutBottomSheetBinding;
                    if (sessionBottomSheetBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                        throw null;
                    }
                    RecyclerView filesRecyclerView = sessionBottomSheetBinding3.filesRecyclerView;
                    sessionBottomSheet.requireContext();
                    // Orientation 1 is LinearLayoutManager.VERTICAL and false keeps normal order,
                    // so files are listed top to bottom.
                    filesRecyclerView.setLayoutManager(new LinearLayoutManager(sessionBottomSheet.requireContext(), 1, false));
                    // The adapter starts with an empty product list. The session's files go in
                    // separately as the list read above, together with the literal
                    // "SessionDetailActivity" and an empty trailing string.
                    ArrayList<ProductFilesModel> arrayList = new ArrayList<>();
                    FragmentActivity requireActivity2 = sessionBottomSheet.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "this.requireActivity()");
                    Context requireContext = sessionBottomSheet.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "this.requireContext()");
                    ProductFilesAction instance = ProductFilesAction.INSTANCE;
                    // FileListener is built around this sheet, while ProductFilesAction is a
                    // shared singleton instance.
                    FileListener fileListener = new FileListener(sessionBottomSheet);
                    ProductFilesAdapter productFilesAdapter = new ProductFilesAdapter(arrayList, requireActivity2, requireContext, "SessionDetailActivity", list, instance, fileListener, "");
                    // The adapter is stored as callback before it is attached, so the sheet's
                    // callback and the displayed list always refer to the same instance.
                    sessionBottomSheet.callback = productFilesAdapter;
                    SessionBottomSheetBinding sessionBottomSheetBinding4 = sessionBottomSheet.layoutBottomSheetBinding;
                    if (sessionBottomSheetBinding4 != null) {
                        sessionBottomSheetBinding4.filesRecyclerView.setAdapter(productFilesAdapter);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                        throw null;
                    }
                }
                return;
        }
    }

    public SessionDetailObserver(SessionBottomSheet sessionBottomSheet, int i) {
        this.type = i;
        this.sheet = sessionBottomSheet;
    }
}
