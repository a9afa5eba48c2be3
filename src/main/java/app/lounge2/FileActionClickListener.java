/*
 * Handles a tap on one entry of a file's popup menu in the product files adapter, reads the file
 * at the given position from the adapter's state, and then dismisses the popup. The adapter's
 * screenFrom picks the list: detailItems when it equals SessionDetailActivity, otherwise files.
 * The open actions record a download analytics event and then open the file's brochure URL in a
 * custom tab. The briefcase actions set the item's in-briefcase flag and, when a fallbackListener
 * is set, report ADD or REMOVE to it with both file names and the position.
 */
package app.lounge2;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.torritra.analytics.AnalyticsEnum;
import com.torritra.di.Store;
import com.torritra.enumeration.FileFormatEnum;

import java.util.Objects;

import org.json.JSONObject;

import analytics.AnalyticsHelper;
import config.EventIdProvider;
import app.ui.CommonUtils2;
import app.dorterex.DorteRexViewProfileBottomSheetFragment;

// popup menu item click listener
public final class FileActionClickListener implements View.OnClickListener {

    // 0 and 2: track and open the file, 1: remove from briefcase, other: add to briefcase
    public final int action;
    /**
     * Index into detailItems or files, whichever list screenFrom selects; it goes straight into
     * get, so it must lie within that list's range.
     */
    public final int position;
    public final ProductFilesAdapter owner;
    public final PopupWindow popupWindow;

    public FileActionClickListener(ProductFilesAdapter owner, int position, PopupWindow popupWindow, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
            case 2:
                // The analytics parameters mark the event as a PDF download on an exhibitor, with
                // the adapter's exhibitorId as the type id.
                Bundle eventHashMap = new Bundle();
                eventHashMap.putString("ACTION", AnalyticsEnum.TorritraAnalyticsActionEnum.PDFDOWNLOAD.toString());
                eventHashMap.putString("TYPE", AnalyticsEnum.TorritraAnalyticsTypeEnum.EXHIBITOR.toString());
                eventHashMap.putString("TYPE_ID", owner.exhibitorId);
                // Only the session branch checks for a null list or item here, and puts a null
                // file name into the bundle in that case.
                if ("SessionDetailActivity".equals(owner.screenFrom)) {
                    eventHashMap.putString("DOWNLOAD_FILE", owner.detailItems != null && owner.detailItems.get(position) != null ? owner.detailItems.get(position).getFilename() : null);
                } else {
                    eventHashMap.putString("DOWNLOAD_FILE", owner.files.get(position).getFilename());
                }

                JSONObject eventHashObject = new JSONObject();
                // The event is sent with an empty JSON object and an empty string argument, and is
                // tagged with the bottom sheet fragment's simple class name rather than this
                // listener's.
                new AnalyticsHelper(9).trackEvent(owner.activity, AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString(), "",
                        DorteRexViewProfileBottomSheetFragment.class.getSimpleName(),
                        eventHashMap,
                        eventHashObject);

                if ("SessionDetailActivity".equals(owner.screenFrom)) {
                    // An item with a null or empty file name opens nothing, but the popup is still
                    // dismissed below.
                    if (owner.detailItems.get(position) != null && owner.detailItems.get(position).getFilename() != null && owner.detailItems.get(position).getFilename().length() > 0) {
                        // The URL is FILE_BASE_URL followed by brochure, the current event id and
                        // the file name, joined by slashes; for event id 7 and file a.pdf it ends
                        // in brochure/7/a.pdf.
                        String pdfFile = Store.FILE_BASE_URL + "brochure/" + EventIdProvider.INSTANCE.getEventId() + "/" + Objects.requireNonNull(owner.detailItems.get(position)).getFilename();

                        // The format must equal the PDF enum name exactly. Only then is the same
                        // URL passed, encoded, as the url parameter of the Google Drive viewer.
                        if (FileFormatEnum.PDF.toString().equals(Objects.requireNonNull(owner.detailItems.get(position)).getFormat())) {
                            pdfFile = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(pdfFile);
                        }
                        System.out.println("File Path => " + pdfFile);
                        CommonUtils2.instance.openCustomTab(owner.activity, pdfFile);
                    }
                } else {
                    if (owner.files.get(position).getFilename() != null && owner.files.get(position).getFilename().length() > 0) {
                        // Builds the same URL and applies the same PDF check as the session
                        // branch, but reads the name and format from files.
                        String pdfFile = Store.FILE_BASE_URL + "brochure/" + EventIdProvider.INSTANCE.getEventId() + "/" + owner.files.get(position).getFilename();

                        if (FileFormatEnum.PDF.toString().equals(owner.files.get(position).getFormat())) {
                            pdfFile = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(pdfFile);
                        }
                        System.out.println("File Path => " + pdfFile);
                        CommonUtils2.instance.openCustomTab(owner.activity, pdfFile);
                    }
                }
                // Runs after the tab is opened, and also when no file name was present.
                popupWindow.dismiss();

                break;
            case 1:
                if ("SessionDetailActivity".equals(owner.screenFrom)) {
                    // The local flag changes before the callback, so the item already reads NO
                    // when the listener runs.
                    if (owner.detailItems.get(position) != null) {
                        owner.detailItems.get(position).setInBriefcase("NO");
                    }

                    // With no fallbackListener only the local flag changes. requireNonNull makes a
                    // missing file name or real file name throw here instead of passing null on.
                    if (owner.fallbackListener != null) {
                        owner.fallbackListener.onItemAction(
                                "REMOVE",
                                Objects.requireNonNull(owner.detailItems.get(position).getFilename()),
                                Objects.requireNonNull(owner.detailItems.get(position).getRealFilename()),
                                position
                        );
                    }
                } else {
                    // Items in files expose getReal_filename where detailItems use
                    // getRealFilename; both supply the third callback argument.
                    owner.files.get(position).setInBriefcase("NO");
                    if (owner.fallbackListener != null) {
                        owner.fallbackListener.onItemAction(
                                "REMOVE",
                                Objects.requireNonNull(owner.files.get(position).getFilename()),
                                Objects.requireNonNull(owner.files.get(position).getReal_filename()),
                                position);
                    }
                }
                popupWindow.dismiss();
                break;
            default:
                // Mirrors the removal branch with YES and ADD, and handles every action code other
                // than 0, 1 and 2.
                if ("SessionDetailActivity".equals(owner.screenFrom)) {
                    if (owner.detailItems.get(position) != null) {
                        owner.detailItems.get(position).setInBriefcase("YES");
                    }
                    if (owner.fallbackListener != null) {
                        owner.fallbackListener.onItemAction(
                                "ADD",
                                Objects.requireNonNull(owner.detailItems.get(position).getFilename()),
                                Objects.requireNonNull(owner.detailItems.get(position).getRealFilename()),
                                position
                        );

                    }
                } else {
                    owner.files.get(position).setInBriefcase("YES");
                    if (owner.fallbackListener != null) {
                        owner.fallbackListener.onItemAction(
                                "ADD",
                                Objects.requireNonNull(owner.files.get(position).getFilename()),
                                Objects.requireNonNull(owner.files.get(position).getReal_filename()),
                                position);
                    }
                }
                popupWindow.dismiss();
                break;

        }
    }
}
