/*
 * Click handler on a ReceptionFragment that opens ViewAllNavigationActivity to show the virtual
 * booth list. It carries the title, category list and section ids that were captured when the
 * listener was built.
 */
package app.lounge;

import android.content.Intent;
import android.view.View;

import com.torritra.ui.activity.ViewAllNavigationActivity;

import java.util.ArrayList;

public final class ViewAllClickListener implements View.OnClickListener {
    public final ReceptionFragment owner;
    public final String label;
    /**
     * This raw list is passed to putStringArrayListExtra, so it must hold only String elements.
     */
    public final ArrayList categoryList;
    public final Integer subSectionId;
    public final Integer sectionId;

    public ViewAllClickListener(
            ReceptionFragment fragment,
            String str,
            ArrayList arrayList,
            Integer num,
            Integer num2
    ) {
        this.owner = fragment;
        this.label = str;
        this.categoryList = arrayList;
        this.subSectionId = num;
        this.sectionId = num2;
    }

    @Override
    public final void onClick(View view) {
        ReceptionFragment this$0 = this.owner;
        String str = this.label;
        ArrayList arrayList = this.categoryList;
        Integer num = this.subSectionId;
        Integer num2 = this.sectionId;
        int i = ReceptionFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // label and categoryList must be non-null or these checks throw NullPointerException. The
        // two Integer ids may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "$categoryList");
        Intent intent = new Intent(this$0.getContext(), ViewAllNavigationActivity.class);
        intent.putExtra("camefrom", ReceptionFragment.class.getSimpleName());
        intent.putExtra("TITLE", str);
        intent.putExtra("LOAD_FRAGMENT", "VIRTUAL_BOOTH");
        intent.putStringArrayListExtra("CategoryList", arrayList);
        // Integer arguments resolve to the Serializable overload of putExtra, so a null id is
        // stored as a null extra rather than being unboxed.
        intent.putExtra("EVENT_SUB_SECTION_ID", num);
        intent.putExtra("EVENT_SECTION_ID", num2);
        this$0.startActivity(intent);
    }
}
