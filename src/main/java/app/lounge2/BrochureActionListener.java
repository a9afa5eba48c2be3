/*
 * Each action reads the attachment at position from the owning FileAttachmentAdapter's attachments
 * list, and every branch ends by dismissing the popup. The two viewing actions first log a speaker
 * PDF download event. They then build the file's address from Store.baseUrl, a brochure path
 * segment, the event id from EventIdProvider and the file name, and open nothing when that name is
 * null or empty. The briefcase actions first set the attachment's in-briefcase flag on the model.
 * Then, if a BriefcaseListener is set, they report the change with both file names and the
 * position.
 */
package app.lounge2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.torritra.analytics.AnalyticsEnum;
import com.torritra.analytics.AnalyticsEnum;
import com.torritra.analytics.AnalyticsEnum;
import analytics.AnalyticsHelper;
import kotlin.text.StringsKt;
import app.dorterex.DorteRexViewProfileBottomSheetFragment;
import config.EventIdProvider;
import com.torritra.di.Store;
import app.ui.CommonUtils2;

import org.json.JSONObject;

/**
 * Popup menu actions for a brochure: 0 views it in the document viewer, 1 removes it from the
 * briefcase, 2 opens it in the browser, any other value adds it to the briefcase.
 */
public final class BrochureActionListener implements View.OnClickListener {
    public final int mode;
    public final FileAttachmentAdapter owner;
    public final int position;
    public final PopupWindow popupWindow;

    /**
     * position is looked up in owner.attachments when the click happens, not at construction, so
     * the list must still have an entry there.
     */
    public BrochureActionListener(FileAttachmentAdapter owner, int position, PopupWindow popupWindow, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // The action and type are fixed to PDF download and speaker. TYPE_ID is the
                // adapter's speakerId, and DOWNLOAD_FILE is the file name, which may still be null
                // because logging happens before the name is checked.
                Bundle bundle = new Bundle();
                bundle.putString("ACTION", AnalyticsEnum.TorritraAnalyticsActionEnum.PDFDOWNLOAD.toString());
                bundle.putString("TYPE", AnalyticsEnum.TorritraAnalyticsTypeEnum.SPEAKER.toString());
                bundle.putString("TYPE_ID", owner.speakerId);
                bundle.putString("DOWNLOAD_FILE", owner.attachments.get(position).getFileName());
                JSONObject properties = new JSONObject();
                // Logged under the TORRITRA mode with an empty second argument, the simple class
                // name of DorteRexViewProfileBottomSheetFragment and an empty JSON properties
                // object.
                new AnalyticsHelper(9)
                        .logEvent(owner.context, AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString(), "",
                                DorteRexViewProfileBottomSheetFragment.class.getSimpleName(), bundle, properties);
                if (owner.attachments.get(position).getFileName() != null) {
                    String fileName = owner.attachments.get(position).getFileName();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fileName);
                    if (fileName.length() > 0) {
                        // The whole brochure address is passed through Uri.encode so it can sit as
                        // the url query value of the Drive viewer link. For example, file a.pdf
                        // under event 12 becomes baseUrl + "brochure/12/a.pdf", percent-encoded,
                        // after "url=".
                        String url = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(Store.baseUrl + "brochure/"
                                + EventIdProvider.INSTANCE.getEventId() + "/" + owner.attachments.get(position).getFileName());
                        CommonUtils2.INSTANCE.openUrl(owner.context, url);
                    }
                }
                // Runs whether or not a file was opened.
                popupWindow.dismiss();
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // The flag changes on the model before any listener is told, so the adapter's data
                // reflects the removal even when no listener is set.
                owner.attachments.get(position).setInBrifcase("NO");
                FileAttachmentAdapter.BriefcaseListener listener = owner.briefcaseListener;
                if (listener != null) {
                    String fileName = owner.attachments.get(position).getFileName();
                    // With a listener set, both names must be non-null. A null name throws here,
                    // after the flag is already "NO" and before the popup is dismissed.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fileName);
                    String realFileName = owner.attachments.get(position).getRealFileName();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(realFileName);
                    listener.onBriefcaseAction("REMOVE", fileName, realFileName, position);
                }
                popupWindow.dismiss();
                return;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // Same analytics event as the viewer action; the two branches differ only in how
                // the address is opened.
                Bundle bundle = new Bundle();
                bundle.putString("ACTION", AnalyticsEnum.TorritraAnalyticsActionEnum.PDFDOWNLOAD.toString());
                bundle.putString("TYPE", AnalyticsEnum.TorritraAnalyticsTypeEnum.SPEAKER.toString());
                bundle.putString("TYPE_ID", owner.speakerId);
                bundle.putString("DOWNLOAD_FILE", owner.attachments.get(position).getFileName());
                JSONObject properties = new JSONObject();
                new AnalyticsHelper(9)
                        .logEvent(owner.context, AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString(), "",
                                DorteRexViewProfileBottomSheetFragment.class.getSimpleName(), bundle, properties);
                if (owner.attachments.get(position).getFileName() != null) {
                    String fileName = owner.attachments.get(position).getFileName();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fileName);
                    if (fileName.length() > 0) {
                        // Unlike the viewer branch, this address is neither encoded nor wrapped;
                        // it is opened directly.
                        String link = Store.baseUrl + "brochure/" + EventIdProvider.INSTANCE.getEventId() + "/"
                                + owner.attachments.get(position).getFileName();
                        Context context = owner.context;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "link");
                        if (link.length() > 0) {
                            String url = !StringsKt.startsWith(link, "http://", false)
                                    && !StringsKt.startsWith(link, "https://", false)
                                    ? kotlin.jvm.internal.Intrinsics.stringPlus("http://", link) : link;
                            // startActivity throws when no app can handle the URI. The exception
                            // is swallowed so the popup still gets dismissed.
                            try {
                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                            } catch (Exception e) {
                                // no activity can open the link
                            }
                        }
                    }
                }
                popupWindow.dismiss();
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // Mirrors the removal branch: the flag becomes "YES", then "ADD" is reported, with
                // the same non-null rule for both names.
                owner.attachments.get(position).setInBrifcase("YES");
                FileAttachmentAdapter.BriefcaseListener listener = owner.briefcaseListener;
                if (listener != null) {
                    String fileName = owner.attachments.get(position).getFileName();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fileName);
                    String realFileName = owner.attachments.get(position).getRealFileName();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(realFileName);
                    listener.onBriefcaseAction("ADD", fileName, realFileName, position);
                }
                popupWindow.dismiss();
                return;
            }
        }
    }
}
