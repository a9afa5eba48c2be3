package androidx.databinding;

import android.view.View;

/**
 * Base of the hand-written binding classes (see DataBinderMapperImpl): a ViewDataBinding over an
 * inflated layout with no binding expressions, so there is nothing to observe or execute.
 */
public abstract class LayoutBinding extends ViewDataBinding {

    protected LayoutBinding(View root) {
        super(null, root, 0);
        // Lets DataBindingUtil.getBinding(root) find this binding again.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
