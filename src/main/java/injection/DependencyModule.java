package injection;

/**
 * Marks the classes that build the app's shared objects (the database, the Retrofit client).
 */
public interface DependencyModule {
}
