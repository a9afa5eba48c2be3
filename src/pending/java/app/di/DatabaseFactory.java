package app.di;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torritra.database.AppDatabase;
import com.torritra.di.Store;

import executors.TaskExecutors;

import injection.DependencyModule;

import io.agora.rtc.R;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import net.sqlcipher.database.SupportFactory;

import openhelpers.ConfiguredOpenHelper;
import openhelpers.TrackedOpenHelper;

import resourcetext.ResourceStringAppender;

import stringutil.StringBuilders;

public final class DatabaseFactory implements DependencyModule {
    /**
     * Builds AppDatabase by hand. The file name is made from the app_name resource,
     * Store.databaseName and a ".db" suffix, and the instance is the generated _Impl class loaded
     * by reflection.
     */
    public static AppDatabase buildDatabase(AppDatabaseBuilder appDatabaseBuilder, Context context, SupportFactory supportFactory) {
        Objects.requireNonNull(appDatabaseBuilder);
        androidx.databinding.b_2.A(supportFactory, "supportFactory");
        StringBuilder nameBuilder = new StringBuilder();
        ResourceStringAppender.appendResource(context, R.string.app_name, nameBuilder, '_');
        Store store = Store.INSTANCE;
        String name = StringBuilders.appendAndBuild(nameBuilder, Store.databaseName, ".db");
        // A blank name is rejected here; an in-memory database has to go through
        // Room.inMemoryDatabaseBuilder instead.
        if (name == null || name.trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        RoomDatabase.b_2 migrationContainer = new RoomDatabase.b_2();
        Executor executor = TaskExecutors.backgroundExecutor;
        // AUTOMATIC is resolved against the context once, and that resolved mode also decides
        // write-ahead logging further down.
        RoomDatabase.JournalMode resolvedJournalMode = journalMode.resolve(context);
        // The same background executor fills both executor slots of the configuration.
        androidx.room.a_2 configuration = new androidx.room.a_2(context, name, supportFactory, migrationContainer, null, true,
                resolvedJournalMode, executor, executor, false, false, true, null, null, null, null, null);
        // The generated implementation is named <Outer_Inner>_Impl in the same package
        String packageName = AppDatabase.class.getPackage().getName();
        String canonicalName = AppDatabase.class.getCanonicalName();
        // For example, com.torritra.database.AppDatabase gives AppDatabase_Impl, and a nested class
        // Outer.Inner in that package would give Outer_Inner_Impl.
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_')
                + "_Impl";
        Object instance;
        try {
            // Loaded through AppDatabase's own class loader. Each reflection failure is rethrown
            // as an unchecked exception that names the class.
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true, AppDatabase.class.getClassLoader())
                    .newInstance();
        } catch (ClassNotFoundException e) {
            String message = android.support.v4.media.a_2.a("cannot find implementation for ")
                    .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
                    .toString();
            throw new RuntimeException(message);
        } catch (IllegalAccessException e) {
            String message = android.support.v4.media.a_2.a("Cannot access the constructor")
                    .append(AppDatabase.class.getCanonicalName()).toString();
            throw new RuntimeException(message);
        } catch (InstantiationException e) {
            String message = android.support.v4.media.a_2.a("Failed to create an instance of ")
                    .append(AppDatabase.class.getCanonicalName()).toString();
            throw new RuntimeException(message);
        }
        RoomDatabase database = (RoomDatabase) instance;
        // The helper is created from the configuration and stored on the database before either
        // helper lookup, because both lookups below read it.
        SupportSQLiteOpenHelper openHelper = database.c = database.d(configuration);
        ConfiguredOpenHelper configuredOpenHelper = database.l(ConfiguredOpenHelper.class, openHelper);
        // The configuration is handed over only if the helper chain contains a
        // ConfiguredOpenHelper.
        if (configuredOpenHelper != null) {
            configuredOpenHelper.databaseConfiguration = configuration;
        }
        if ((TrackedOpenHelper) database.l(TrackedOpenHelper.class, database.c) != null) {
            Objects.requireNonNull(database.d);
            throw null;
        }
        boolean writeAheadLogging;
        if (resolvedJournalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
            writeAheadLogging = true;
        } else {
            writeAheadLogging = false;
        }
        // Write-ahead logging is on only when the resolved mode is WRITE_AHEAD_LOGGING, and the
        // database keeps the same flag.
        database.c.setWriteAheadLoggingEnabled(writeAheadLogging);
        database.g = null;
        database.b = executor;
        new ArrayDeque<>();
        database.e = true;
        database.f = writeAheadLogging;
        // Every required type converter must be provided, and every provided one must be required
        Map requiredConverters = database.e();
        BitSet usedConverters = new BitSet();
        // Each required converter class is matched against the provided instances from the last
        // one backwards, so a later instance wins when several match.
        for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
            Class daoClass = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
                int index = configuration.e.size() - 1;
                while (true) {
                    if (index < 0) {
                        index = -1;
                        break;
                    }
                    if (converterClass.isAssignableFrom(configuration.e.get(index).getClass())) {
                        usedConverters.set(index);
                        break;
                    }
                    index--;
                }
                // If nothing matches, index stays at -1 and construction fails.
                if (index < 0) {
                    String message = "A required type converter (" + converterClass + ") for " + daoClass.getCanonicalName()
                            + " is missing in the database configuration.";
                    throw new IllegalArgumentException(message);
                }
                database.l.put(converterClass, configuration.e.get(index));
            }
        }
        // If no converter is required at all, any provided converter fails here.
        for (int index = configuration.e.size() - 1; index >= 0; index--) {
            if (!usedConverters.get(index)) {
                String message = "Unexpected type converter " + configuration.e.get(index)
                        + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.";
                throw new IllegalArgumentException(message);
            }
        }
        return (AppDatabase) database;
    }
}
