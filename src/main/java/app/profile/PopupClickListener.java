/*
 * Handles a click on one entry of a file's popup menu in FileAndDocumentsFragment; the action
 * number picks the branch and each branch works on the one ProductFilesModel given at
 * construction. The delete and visibility branches act only while the popup is still showing, and
 * they dismiss it first. Open dismisses the popup if needed and then proceeds either way. Delete
 * shows a YesNoBottomSheet wired to a DeleteFileListener built from the fragment and the file. The
 * visibility branch passes a text action to performFileAction.
 */
package app.profile;

import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.bottomsheet2.YesNoBottomSheet;
import config.EventIdProvider;
import com.torritra.di.Store;
import com.torritra.enumeration.FileFormatEnum;
import com.torritra.exin2022.R;
import com.torritra.models.dorteRex.ProductFilesModel;
import app.ui.CommonUtils2;

// action 0 deletes the file, 1 opens it, any other value toggles its visibility
public final class PopupClickListener implements View.OnClickListener {
    /**
     * Switch key for onClick. Values 0 and 1 have their own cases, and every other value falls
     * through to the visibility branch.
     */
    public final int action;
    public final PopupWindow popupWindow;
    public final ProductFilesModel filesModel;
    public final FileAndDocumentsFragment owner;

    /**
     * Takes the action from the caller; passing 0 here behaves the same as the three-argument
     * constructor.
     */
    public PopupClickListener(PopupWindow popupWindow, ProductFilesModel productFilesModel,
                              FileAndDocumentsFragment profileHomeFragment, int n2) {
        action=n2;
        this.popupWindow=popupWindow;
        filesModel=productFilesModel;
        owner=profileHomeFragment;
    }

    /**
     * Fixes the action at 0, the delete branch.
     */
    public PopupClickListener(PopupWindow popupWindow,
                              FileAndDocumentsFragment profileHomeFragment, ProductFilesModel productFilesModel) {
        action=0;
        this.popupWindow = popupWindow;
        owner=profileHomeFragment;
        filesModel=productFilesModel;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        switch (action) {
            case 0:
            {
                PopupWindow popupWindow = this.popupWindow;
                FileAndDocumentsFragment fileAndDocumentsFragment = owner;
                ProductFilesModel productFilesModel = filesModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileAndDocumentsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productFilesModel, "$filesModel");
                // Because of this check, a click that arrives after the popup is dismissed opens
                // no second confirmation sheet.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    FragmentActivity activity = fileAndDocumentsFragment.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    String title = fileAndDocumentsFragment.getString(R.string.DELETE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.DELETE)");
                    String message = fileAndDocumentsFragment.getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE)");
                    String positiveText = fileAndDocumentsFragment.getString(R.string.DELETE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.DELETE)");
                    String negativeText = fileAndDocumentsFragment.getString(R.string.CANCEL);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(negativeText, "getString(R.string.CANCEL)");
                    DeleteFileListener deleteListener = new DeleteFileListener(fileAndDocumentsFragment, productFilesModel);
                    // The title and the positive button both use R.string.DELETE, and the negative
                    // button uses CANCEL.
                    YesNoBottomSheet bottomSheet = new YesNoBottomSheet(title, message, positiveText, negativeText);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    // show() only commits a fragment transaction, so the listener assigned on the
                    // next line is in place before the sheet is displayed.
                    bottomSheet.show(supportFragmentManager, YesNoBottomSheet.TAG);
                    bottomSheet.listener = deleteListener;
                }
                return;
            }
            case 1:
            {
                PopupWindow popupWindow = this.popupWindow;
                ProductFilesModel productFilesModel = filesModel;
                Fragment fragment = owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productFilesModel, "$filesModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Here dismissal is only cleanup; the file opens whether or not the popup was
                // showing.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Builds base URL + "brochure/" + event id + "/" + stored filename. For example,
                // event id 7 and file x.pdf give baseUrl followed by brochure/7/x.pdf.
                String fileUrl = Store.baseUrl + "brochure/" + EventIdProvider.INSTANCE.getEventId() + "/" + productFilesModel.getFilename();
                // PDFs are shown through the Google Drive viewer
                String openUrl = kotlin.jvm.internal.Intrinsics.areEqual(productFilesModel.getFormat(), FileFormatEnum.PDF.toString())
                        ? "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(fileUrl) : fileUrl;
                CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
                FragmentActivity activity = fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                commonUtils.openCustomTab(activity, openUrl);
                return;
            }
            default:
            {
                PopupWindow popupWindow = this.popupWindow;
                ProductFilesModel productFilesModel = filesModel;
                FileAndDocumentsFragment fileAndDocumentsFragment = owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productFilesModel, "$filesModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileAndDocumentsFragment, "this$0");
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    // Only an isHidden value of exactly "YES" yields "UNHIDDEN". Any other value,
                    // null included, yields "HIDE".
                    String fileAction = "HIDE";
                    if (kotlin.jvm.internal.Intrinsics.areEqual(productFilesModel.isHidden(), "YES")) {
                        fileAction = "UNHIDDEN";
                    }
                    fileAndDocumentsFragment.performFileAction(productFilesModel, fileAction);
                }
                return;
            }
        }
    }
}
