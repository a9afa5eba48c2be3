// Stands in for the product-analytics SDK's client. It keeps the key it was started with, the user id
// and the events the app logs, in memory; it sends nothing anywhere.
package tracking;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsClient {

    /** One logged event, as the app passed it. */
    public static final class Event {
        public final String type;
        public final JSONObject properties;
        public final JSONObject userProperties;
        public final long timestamp;

        Event(String type, JSONObject properties, JSONObject userProperties, long timestamp) {
            this.type = type;
            this.properties = properties;
            this.userProperties = userProperties;
            this.timestamp = timestamp;
        }
    }

    public boolean foregroundTrackingEnabled;
    public String apiKey;
    public String userId;
    public final List<Event> events = new ArrayList<>();
    private Context context;

    public synchronized AnalyticsClient initialize(Context context, String apiKey, String userId, String platform, Object options) {
        this.context = context == null ? null : context.getApplicationContext();
        this.apiKey = apiKey;
        if (userId != null) {
            this.userId = userId;
        }
        return this;
    }

    /** True once started with a context and a key; otherwise says which call came too early. */
    public synchronized boolean isReady(String caller) {
        if (context == null || apiKey == null || apiKey.isEmpty()) {
            Log.e("AnalyticsClient", "initialize() must be called before " + caller);
            return false;
        }
        return true;
    }

    public synchronized void logEvent(String type, JSONObject properties, JSONObject apiProperties, JSONObject userProperties,
            JSONObject groups, JSONObject groupProperties, long timestamp, boolean outOfSession) {
        events.add(new Event(type, properties, userProperties, timestamp));
    }

    public void runOnLogThread(Runnable task) {
        task.run();
    }
}
