/*
 * Handles the results of an exhibitor analytics download request for WeldeTecAnalyticsFragment.
 * The type flag picks one of two handlers. Unlike ExhibitorAnalyticsObserver, type 0 here expects
 * a CommonResponse and every other value expects a bare Error. A successful response with a
 * non-empty directDownload link opens that link in a custom tab; errors are passed to
 * CommonUtils2.handleError.
 */
package weldetec;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ui.CommonUtils2;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.error.Error;
import com.torritra.models.weldetec.ExhibitorAnalyticsDownloadResponse;

/**
 * Holds only the fragment and the type flag; it keeps no download state between emissions.
 */
public final class ExhibitorDownloadObserver implements Observer {
    public final WeldeTecAnalyticsFragment fragment;
    public final int type;

    public ExhibitorDownloadObserver(WeldeTecAnalyticsFragment weldeTecAnalyticsFragment,int type) {
        this.type = type;
        this.fragment = weldeTecAnalyticsFragment;
    }

    @Override
    public final void onChanged(Object t) {
        // A type that does not match the stream's emission class fails with ClassCastException at
        // the cast.
        switch (this.type){
            case 0:
                ExhibitorDownloadObserver.downloadObserver$lambda$26((WeldeTecAnalyticsFragment) this.fragment,(CommonResponse) t);
                return;
            default:
                ExhibitorDownloadObserver.downloadObserver$lambda$27((WeldeTecAnalyticsFragment) this.fragment,(Error) t);
                return;
        }

    }

    /**
     * Handles the download response: it opens the link on success or reports the error message.
     */
    private static final void downloadObserver$lambda$26(final WeldeTecAnalyticsFragment weldeTecAnalyticsFragment, final CommonResponse downloadResult) {
        Intrinsics.checkNotNullParameter(weldeTecAnalyticsFragment, "this$0");
        // The error check comes first, so a response carrying both an error and data only reports
        // the error.
        if (downloadResult.getError() == null) {
            final CommonUtils2 instance = CommonUtils2.instance;
            ExhibitorAnalyticsDownloadResponse exhibitorAnalyticsDownloadResponse;
            if (downloadResult.getSuccess() == null) {
                exhibitorAnalyticsDownloadResponse = null;
            } else {
                exhibitorAnalyticsDownloadResponse = (ExhibitorAnalyticsDownloadResponse) downloadResult.getSuccess().getData();
            }
            // A missing success block or missing data ends the handler silently, with no message
            // shown.
            if (exhibitorAnalyticsDownloadResponse == null) {
                return;
            }
            Intrinsics.checkNotNull(exhibitorAnalyticsDownloadResponse);
            // A null or empty link (length 0) is ignored, so only a non-blank string reaches
            // openCustomTab.
            if (exhibitorAnalyticsDownloadResponse.getDirectDownload() != null && exhibitorAnalyticsDownloadResponse.getDirectDownload().length() > 0) {
                instance.openCustomTab(weldeTecAnalyticsFragment.requireActivity(), exhibitorAnalyticsDownloadResponse.getDirectDownload());
            }
        } else {
            final CommonUtils2 instance2 = CommonUtils2.instance;
            final FragmentActivity requireActivity = weldeTecAnalyticsFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            final Error error = downloadResult.getError();
            instance2.handleError(requireActivity, error, String.valueOf(downloadResult.getError().getMessage()));
        }
    }

    /**
     * Reports a standalone Error emission with an empty message. Null emissions are ignored.
     */
    private static final void downloadObserver$lambda$27(final WeldeTecAnalyticsFragment weldeTecAnalyticsFragment, final Error error) {
        Intrinsics.checkNotNullParameter(weldeTecAnalyticsFragment, "this$0");
        if (error != null) {
            final CommonUtils2 instance = CommonUtils2.instance;
            final FragmentActivity requireActivity = weldeTecAnalyticsFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            instance.handleError(requireActivity, error, "");
        }
    }
}
