// Stands in for androidx.core.app.ActivityCompat under the shrunk name R8 gave it (package y);
// hands on to ActivityCompat.
package y;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class a_2 {
    private a_2() {
    }

    /** requestPermissions */
    public static void e(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
