package server;

import org.junit.rules.ExternalResource;

/**
 * Starts the stand-in backend (stubs/server) once per JVM and points the app's hosts at it
 * (store.server, store.socketUrl). Use it as a @ClassRule, so the hosts are set before the app's
 * com.torritra.di.Store loads; each use puts the data back to the seed unless asked to keep it.
 */
public final class StandInBackendRule extends ExternalResource {
    private final boolean freshData;

    public StandInBackendRule() {
        this(true);
    }

    public StandInBackendRule(boolean freshData) {
        this.freshData = freshData;
    }

    @Override
    protected void before() {
        StandInBackend.start();
        if (freshData) {
            StandInBackend.resetData();
        }
    }

    /** The server's root, as store.server holds it: http://localhost:&lt;port&gt;/ */
    public String url() {
        return System.getProperty("store.server");
    }

    /** Adds a test's own data, a JSON object or array, to the collection (until the next reset). */
    public void add(String collection, String json) {
        StandInBackend.addData(collection, json);
    }

    /** Puts the data back to the seed (all changes and sign-ins dropped). */
    public void reset() {
        StandInBackend.resetData();
    }
}
