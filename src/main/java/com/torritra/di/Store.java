package com.torritra.di;

/**
 * Build settings: the hosts the app talks to, the event type and environment, the suffix of its
 * preference files, the database name and the keys of outside services. Callers read the same
 * value under several names; each name below says which value it is.
 *
 * Every host is a setting: the system property store.server (default http://localhost:8080/)
 * roots them all, and store.&lt;name&gt; overrides a single one, so the start command and the
 * tests point the app at the stand-in backend.
 */
public final class Store {
    public static final Store INSTANCE = new Store();
    public static final Store instance = INSTANCE;

    /** SINGLE builds serve one fixed event; MULTI builds let the user pick one from a list. */
    public enum EventType { SINGLE, MULTI }

    /** The backend environments a build can point at; config.EventIdProvider keys its ids on them. */
    public enum Environments { RELEASE, DEV, DEV1, QAT, QAT1, PROD }

    private static final String server = System.getProperty("store.server", "http://localhost:8080/");

    private static String setting(String name, String fallback) {
        return System.getProperty("store." + name, fallback);
    }

    // REST API, the base of every ApiService path
    public static final String baseUrl = setting("baseUrl", server + "api/");
    public static final String baseurl = baseUrl;

    // Images: logos, banners, profile pictures
    public static final String imageBaseUrl = setting("imageBaseUrl", server + "images/");
    public static final String IMAGE_BASE_URL = imageBaseUrl;
    public static final String imageUrl = imageBaseUrl;

    // Media: profile pictures and cover images that placeholders are built from
    public static final String mediaBaseUrl = setting("mediaBaseUrl", server + "media/");
    public static final String mediaURL = mediaBaseUrl;
    public static final String f = mediaBaseUrl;
    public static final String mBaseURLProfilePictures = mediaBaseUrl;

    // Stored event assets: exhibitor and lounge logos, sponsor ads
    public static final String storeUrl = setting("storeUrl", server + "store/");
    public static final String resBaseUrl = storeUrl;

    // Files: brochures and other documents
    public static final String fileBaseUrl = setting("fileBaseUrl", server + "files/");
    public static final String FILE_BASE_URL = fileBaseUrl;

    // Uploaded files: participant pictures
    public static final String AWS_URL = setting("awsUrl", server + "aws/");

    // socket.io host
    public static final String socketUrl = setting("socketUrl", server);

    /** EventType.SINGLE or EventType.MULTI, by name. */
    public static final String eventType = setting("eventType", EventType.SINGLE.name());

    /** One of Environments, by name. */
    public static final String currentEv = setting("currentEv", Environments.RELEASE.name());

    // Preference files are named "TORRITRA_APP_" + app name + "_" + suffix; every spelling below
    // is that one suffix, so all callers share one file.
    public static final String prefsSuffix = eventType;
    public static final String preferenceSuffix = eventType;
    public static final String prefsNameSuffix = eventType;
    public static final String preferenceFileSuffix = eventType;
    public static final String preferencesSuffix = eventType;
    public static final String prefsKeySuffix = eventType;
    public static final String prefSuffix = eventType;
    public static final String prefsName = eventType;
    public static final String prefsKey = eventType;
    public static final String prefsId = eventType;
    public static final String suffix = eventType;
    public static final String appSuffix = eventType;
    public static final String appId = eventType;
    public static final String eventId = eventType;
    public static final String environment = eventType;
    public static final String register_action_code = eventType;
    public static final String PUB_SHARED_PREF = eventType;
    public static final String b = eventType;

    /** Put between the app name and ".db" in the local database's file name. */
    public static final String databaseName = "_" + eventType;

    // Keys of outside services
    public static final String giphy_api_key = setting("giphyApiKey", "");
    public static final String ANALYTICS_KEY = setting("analyticsKey", "");

    private Store() {
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getImageBaseUrl() {
        return imageBaseUrl;
    }
}
