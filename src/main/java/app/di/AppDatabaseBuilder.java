package app.di;

/**
 * The module whose database provider hands itself to DatabaseFactory.buildDatabase.
 */
public class AppDatabaseBuilder {
}
