// Stands in for the product-analytics SDK's user-properties builder: set() collects the values under
// "$set", the operations sent with the "$identify" event.
package tracking;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProperties {
    public final JSONObject operations = new JSONObject();

    public UserProperties set(String key, String value) {
        try {
            JSONObject set = operations.optJSONObject("$set");
            if (set == null) {
                set = new JSONObject();
                operations.put("$set", set);
            }
            set.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }
}
