// Stands in for the product-analytics SDK's entry point (the client singleton). No analytics host is
// reachable here: the client below keeps what the app sends, in memory.
package tracking;

public final class Analytics {
    private static final AnalyticsClient INSTANCE = new AnalyticsClient();

    private Analytics() {
    }

    public static AnalyticsClient getInstance() {
        return INSTANCE;
    }
}
