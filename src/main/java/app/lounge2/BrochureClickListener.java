/*
 * Handles taps on a product-file row, with the integer mode from construction deciding what a tap
 * does. Modes 0 and 2, and any mode above 3, open a preview: they join Store.mediaBaseUrl,
 * "brochure/", the event id and the file name, wrap a PDF path in an embedded Google Drive viewer
 * URL, and start WebViewActivity. Mode 1 opens the adapter's download popup anchored on the row's
 * imgMore view with the item's briefcase state. Mode 3 passes the file and that view to the
 * adapter's onOptionClick callback. Every branch reads the row index from the holder at tap time.
 */
package app.lounge2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torritra.di.Store;
import com.torritra.enumeration.FileFormatEnum;
import com.torritra.exin2022.R;
import com.torritra.models.session.MultipleFileItemDetail;
import com.torritra.models.dorteRex.ProductFilesModel;
import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.ui.activity.WebViewActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;
import config.EventIdProvider;
import databinding.FilesBrochureItemBinding;

public final class BrochureClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 previews from files, 1 shows the download popup, 2 previews
     * from detailItems, 3 calls onOptionClick, and any other value previews from files the same
     * way as 0.
     */
    public final int mode;
    public final ProductFilesAdapter adapter;
    public final ProductFilesAdapter.ProductFileViewHolder holder;

    @Override public final void onClick(View view) {
        switch (this.mode) {
            // The position comes from getBindingAdapterPosition on each use, so it is the row's
            // place in the adapter at tap time, not when the listener was made.
            case 0: {
        ProductFilesAdapter adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // Example: event id 7 and file name "a.pdf" give mediaBaseUrl + "brochure/7/a.pdf" as the
        // direct URL.
        String string = Store.mediaBaseUrl + "brochure/" + EventIdProvider.INSTANCE.getEventId() + "/" + adapter.files.get(viewHolder.getBindingAdapterPosition()).getFilename();
        // The format is compared as a string with FileFormatEnum.PDF.toString(); any other format
        // keeps the direct URL built above.
        if (adapter.files.size() > viewHolder.getBindingAdapterPosition() && kotlin.jvm.internal.Intrinsics.areEqual(adapter.files.get(viewHolder.getBindingAdapterPosition()).getFormat(), FileFormatEnum.PDF.toString())) {
            // Uri.encode percent-encodes the whole direct URL, including its slashes and colons,
            // so it fits as a single url query value of the viewer address.
            string = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(Store.mediaBaseUrl + "brochure/" + EventIdProvider.INSTANCE.getEventId() + "/" + adapter.files.get(viewHolder.getBindingAdapterPosition()).getFilename());
        }
        System.out.println(kotlin.jvm.internal.Intrinsics.stringPlus("File Path => ", string));
        // The activity receives the localized PREVIEW string as TITLE, the chosen URL as URL, and
        // the adapter's simple class name under camefrom.
        Intent intent = new Intent(adapter.activity, (Class<?>) WebViewActivity.class);
        intent.putExtra("TITLE", adapter.activity.getString(R.string.PREVIEW));
        intent.putExtra("URL", string);
        intent.putExtra("camefrom", ProductFilesAdapter.class.getSimpleName());
        adapter.activity.startActivity(intent);
        return;
            }
            case 1: {
        ProductFilesAdapter adapter = this.adapter;
        ProductFilesAdapter.ProductFileViewHolder holder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
        List<MultipleFileItemDetail> list = adapter.detailItems;
        kotlin.jvm.internal.Intrinsics.checkNotNull(list);
        // The bounds check on detailItems comes first; a position at or past its end falls through
        // to the popup with state "NO".
        if (list.size() > holder.getBindingAdapterPosition()) {
            List<MultipleFileItemDetail> list2 = adapter.detailItems;
            kotlin.jvm.internal.Intrinsics.checkNotNull(list2);
            MultipleFileItemDetail detail = list2.get(holder.getBindingAdapterPosition());
            // A briefcase value is forwarded only when the entry and its value are non-null and
            // the value is not empty. Any other case reaches the "NO" fallback below.
            if ((detail == null ? null : detail.isInBriefcase()) != null) {
                List<MultipleFileItemDetail> list3 = adapter.detailItems;
                kotlin.jvm.internal.Intrinsics.checkNotNull(list3);
                MultipleFileItemDetail detail2 = list3.get(holder.getBindingAdapterPosition());
                String inBriefcase = detail2 == null ? null : detail2.isInBriefcase();
                kotlin.jvm.internal.Intrinsics.checkNotNull(inBriefcase);
                if (inBriefcase.length() > 0) {
                    FilesBrochureItemBinding filesBrochureItemBinding = holder.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(filesBrochureItemBinding);
                    CustomThemeImageView imgMore = filesBrochureItemBinding.imgMore;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imgMore, "holder.layoutFilesBroucherItemBinding!!.imgMore");
                    int position = holder.getBindingAdapterPosition();
                    List<MultipleFileItemDetail> list4 = adapter.detailItems;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(list4);
                    MultipleFileItemDetail detail3 = list4.get(holder.getBindingAdapterPosition());
                    String briefcaseState = detail3 == null ? null : detail3.isInBriefcase();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(briefcaseState);
                    // Passes the anchor view, the row position and the stored briefcase string.
                    // The return keeps the fallback popup from also opening.
                    adapter.showDownloadPopup(imgMore, position, briefcaseState);
                    return;
                }
            }
        }
        // Reached when detailItems is too short or the briefcase value is null or empty.
        FilesBrochureItemBinding filesBrochureItemBinding2 = holder.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(filesBrochureItemBinding2);
        CustomThemeImageView imgMore2 = filesBrochureItemBinding2.imgMore;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imgMore2, "holder.layoutFilesBroucherItemBinding!!.imgMore");
        adapter.showDownloadPopup(imgMore2, holder.getBindingAdapterPosition(), "NO");
                return;
            }
            // Same preview flow as mode 0, but it reads detailItems, whose entries may be null. A
            // null entry's file name is joined in as the text "null".
            case 2: {
                ProductFilesAdapter adapter2 = this.adapter;
                RecyclerView.ViewHolder holder2 = this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder2, "$holder");
        List<MultipleFileItemDetail> items = adapter2.detailItems;
        kotlin.jvm.internal.Intrinsics.checkNotNull(items);
        MultipleFileItemDetail detail = items.get(holder2.getBindingAdapterPosition());
        String str2 = Store.mediaBaseUrl + "brochure/" + EventIdProvider.INSTANCE.getEventId() + '/' + (detail == null ? null : detail.getFilename());
        // Only an entry inside the list whose format equals the PDF string gets the viewer
        // wrapping. The entry is read again for this check.
        if (items.size() > holder2.getBindingAdapterPosition()) {
            MultipleFileItemDetail pdfDetail = items.get(holder2.getBindingAdapterPosition());
            if (kotlin.jvm.internal.Intrinsics.areEqual(pdfDetail == null ? null : pdfDetail.getFormat(), FileFormatEnum.PDF.toString())) {
                MultipleFileItemDetail fileDetail = items.get(holder2.getBindingAdapterPosition());
                str2 = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(Store.mediaBaseUrl + "brochure/" + EventIdProvider.INSTANCE.getEventId() + '/' + (fileDetail != null ? fileDetail.getFilename() : null));
            }
        }
        System.out.println(kotlin.jvm.internal.Intrinsics.stringPlus("File Path => ", str2));
        Intent intent2 = new Intent(adapter2.activity, (Class<?>) WebViewActivity.class);
        intent2.putExtra("TITLE", adapter2.activity.getString(R.string.PREVIEW));
        intent2.putExtra("URL", str2);
        intent2.putExtra("camefrom", ProductFilesAdapter.class.getSimpleName());
        adapter2.activity.startActivity(intent2);
        return;
            }
            // Hands the file model and the row's imgMore view to onOptionClick. A null binding
            // passes null as the view, and a position past the end of files does nothing.
            case 3: {
        ProductFilesAdapter adapter3 = this.adapter;
        ProductFilesAdapter.ProductFileViewHolder holder3 = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter3, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder3, "$holder");
        List<ProductFilesModel> files = adapter3.files;
        if (files.size() > holder3.getBindingAdapterPosition()) {
            Function2 function2 = adapter3.onOptionClick;
            List<ProductFilesModel> files2 = adapter3.files;
            ProductFilesModel productFilesModel = files2.get(holder3.getBindingAdapterPosition());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(productFilesModel, "arrayListProductFiles[holder.bindingAdapterPosition]");
            FilesBrochureItemBinding filesBrochureItemBinding3 = holder3.binding;
            function2.invoke(productFilesModel, filesBrochureItemBinding3 != null ? filesBrochureItemBinding3.imgMore : null);
        }
        return;
            }
            // Any mode other than 0 to 3 previews from files like mode 0. A null model contributes
            // the text "null" as its file name in the direct URL.
            default: {
                ProductFilesAdapter adapter4 = this.adapter;
                RecyclerView.ViewHolder holder4 = this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter4, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder4, "$holder");
        ProductFilesModel model = adapter4.files.get(holder4.getBindingAdapterPosition());
        String str3 = Store.mediaBaseUrl + "brochure/" + EventIdProvider.INSTANCE.getEventId() + '/' + (model != null ? model.getFilename() : null);
        if (adapter4.files.size() > holder4.getBindingAdapterPosition() && kotlin.jvm.internal.Intrinsics.areEqual(adapter4.files.get(holder4.getBindingAdapterPosition()).getFormat(), FileFormatEnum.PDF.toString())) {
            str3 = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(Store.mediaBaseUrl + "brochure/" + EventIdProvider.INSTANCE.getEventId() + '/' + adapter4.files.get(holder4.getBindingAdapterPosition()).getFilename());
        }
        System.out.println(kotlin.jvm.internal.Intrinsics.stringPlus("File Path => ", str3));
        Intent intent3 = new Intent(adapter4.activity, (Class<?>) WebViewActivity.class);
        intent3.putExtra("TITLE", adapter4.activity.getString(R.string.PREVIEW));
        intent3.putExtra("URL", str3);
        intent3.putExtra("camefrom", ProductFilesAdapter.class.getSimpleName());
        adapter4.activity.startActivity(intent3);
        return;
        }

        }
    }

    /**
     * Only stores the adapter, holder and mode; none of them is read until a tap.
     */
    public BrochureClickListener(ProductFilesAdapter adapter, ProductFilesAdapter.ProductFileViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }
}
