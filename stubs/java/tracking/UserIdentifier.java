// Stands in for the product-analytics SDK's set-user-id task, run on the client's log thread.
package tracking;

public class UserIdentifier implements Runnable {
    private final AnalyticsClient client;
    private final String userId;

    public UserIdentifier(AnalyticsClient client, AnalyticsClient owner, boolean startNewSession, String userId) {
        this.client = client;
        this.userId = userId;
    }

    @Override
    public void run() {
        client.userId = userId;
    }
}
