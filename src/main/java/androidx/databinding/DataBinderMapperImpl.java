package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.torritra.exin2022.R;

/**
 * The one mapper DataBindingUtil uses: layout id to hand-written binding class. No data-binding
 * compiler runs in this build, so each binding class is written by hand, once.
 *
 * To add a binding:
 * 1. Write res/layout/NAME.xml with just the views its callers look up or bind, each with the id
 *    the callers use (shared/maps/bindings.tsv), in a plain LinearLayout, FrameLayout or
 *    ConstraintLayout. An included binding is an &lt;include android:id="@+id/FIELD"
 *    layout="@layout/OTHER"/&gt;.
 * 2. Write the class (Java) in the package most of its callers import (usually `databinding`;
 *    point the other imports at it), extending LayoutBinding: one public final field per name
 *    its callers use, set in the constructor with root.findViewById(R.id.FIELD); an included
 *    binding is OtherBinding.bind(root.findViewById(R.id.FIELD)). Where callers name one view
 *    two ways, both fields hold that view. Add the static inflate(inflater),
 *    inflate(inflater, parent, attachToParent) and bind(view) its callers use (see
 *    databinding.EmptyScreenBinding). A binding variable (setX) sets the views its callers show
 *    it drives; executePendingBindings() then does nothing more.
 * 3. Add one line below, keeping the layouts in A-Z order.
 * DataBindingUtil.inflate / setContentView / bind then return the class; a layout missing here
 * gives null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private interface Binder {
        ViewDataBinding bind(View root);
    }

    private static final SparseArray<Binder> BINDERS = new SparseArray<>();

    static {
        BINDERS.put(R.layout.activity_view_all_navigation, databinding.ActivityViewAllNavigationBinding::new);
        BINDERS.put(R.layout.activity_welcome_video, bindings.ActivityWelcomeVideoBinding::new);
        BINDERS.put(R.layout.empty_screen, databinding.EmptyScreenBinding::new);
        BINDERS.put(R.layout.layout_reception_main, databinding.HomeBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Binder binder = BINDERS.get(layoutId);
        return binder == null ? null : binder.bind(view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only merge layouts bind several roots; none of the app's bound layouts is one.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Generated layouts carry a "layout/NAME_0" root tag; these do not.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
