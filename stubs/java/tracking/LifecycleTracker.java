// Stands in for the product-analytics SDK's activity-lifecycle callbacks (foreground tracking). The
// stand-in client keeps no sessions, so the callbacks only mark that tracking is on.
package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public LifecycleTracker(AnalyticsClient client) {
        client.foregroundTrackingEnabled = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
