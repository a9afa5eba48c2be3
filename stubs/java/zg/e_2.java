// Stands in for Hilt's FragmentComponentManager under its shrunk name: b(context) is findActivity,
// f() is generatedComponent().
package zg;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class e_2 extends FragmentComponentManager {
    public e_2(Fragment fragment) {
        super(fragment);
    }

    public static Context b(Context context) {
        return findActivity(context);
    }

    public Object f() {
        return generatedComponent();
    }
}
