package db;

/**
 * A DAO type of AppDatabase_Impl that no screen queries: it declares no query.
 */
public interface AlertPositiveListener {
}
