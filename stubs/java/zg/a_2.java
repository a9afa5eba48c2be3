// Stands in for Hilt's ActivityComponentManager under its shrunk name: f() is generatedComponent().
package zg;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public class a_2 extends ActivityComponentManager {
    public a_2(Activity activity) {
        super(activity);
    }

    public Object f() {
        return generatedComponent();
    }
}
