/*
 * Builds the app's Room database by hand rather than through Room's builder. It assembles a file
 * name from helper calls and Store.databaseName ending in ".db", and picks a journal mode from the
 * device's memory class. It packs these with the SQLCipher SupportFactory into a
 * DatabaseConfiguration, then loads the generated implementation of AppDatabase by reflection,
 * initializes it with that configuration and returns it. A failure to load or construct the
 * implementation is rethrown as a RuntimeException whose message names the class.
 */
package app.di;

import android.app.ActivityManager;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;

import analytics.StringBuilderHelper;

import com.torritra.database.AppDatabase;
import com.torritra.di.Store;

import injection.DependencyModule;

import io.agora.rtc.R;

import java.util.Objects;
import java.util.concurrent.Executor;

import net.sqlcipher.database.SupportFactory;

import stringutil.StringBuilders;

public final class DatabaseFactory implements DependencyModule {
    /**
     * appDatabaseBuilder and supportFactory must be non-null, and context is dereferenced below,
     * so it must be non-null as well.
     */
    public static AppDatabase buildDatabase(AppDatabaseBuilder appDatabaseBuilder, Context context, SupportFactory supportFactory) {
        Objects.requireNonNull(appDatabaseBuilder);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(supportFactory, "supportFactory");
        StringBuilder nameBuilder = new StringBuilder();
        StringBuilderHelper.append(context, R.string.app_name, nameBuilder, '_');
        Store store = Store.INSTANCE;
        String name = StringBuilders.appendAndBuild(nameBuilder, Store.databaseName, ".db");
        // A name that is null or only whitespace is refused before any configuration exists; for
        // example "  " trims to length 0 and throws here.
        if (name == null || name.trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        Executor executor = ArchTaskExecutor.getIOThreadExecutor();
        // Low-RAM devices get TRUNCATE and all others get WRITE_AHEAD_LOGGING, and this resolved
        // mode, not the AUTOMATIC value above, is what the configuration receives.
        RoomDatabase.JournalMode resolvedJournalMode = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice() ? RoomDatabase.JournalMode.TRUNCATE : RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
        // The SupportFactory serves as the open-helper factory, the empty migration container
        // registers no migrations, and the single IO executor fills both executor slots.
        DatabaseConfiguration configuration = new DatabaseConfiguration(context, name, supportFactory, migrationContainer, null, true,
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
            // Passing true initializes the class as it loads, and newInstance needs an accessible
            // no-argument constructor. The three catches map to a missing class, an inaccessible
            // constructor and a failed construction.
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true, AppDatabase.class.getClassLoader())
                    .newInstance();
        } catch (ClassNotFoundException e) {
            String message = android.support.v4.media.StringBuilderFactory.startingWith("cannot find implementation for ")
                    .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
                    .toString();
            throw new RuntimeException(message);
        } catch (IllegalAccessException e) {
            String message = android.support.v4.media.StringBuilderFactory.startingWith("Cannot access the constructor")
                    .append(AppDatabase.class.getCanonicalName()).toString();
            throw new RuntimeException(message);
        } catch (InstantiationException e) {
            String message = android.support.v4.media.StringBuilderFactory.startingWith("Failed to create an instance of ")
                    .append(AppDatabase.class.getCanonicalName()).toString();
            throw new RuntimeException(message);
        }
        // The implementation extends RoomDatabase, so this cast holds for the class found above,
        // and init must run on it before it is handed out as an AppDatabase.
        RoomDatabase database = (RoomDatabase) instance;
        // Room's init: creates the open helper from the configuration, takes its executors, flags
        // and write-ahead mode, and checks the required type converters against the provided ones.
        database.init(configuration);
        return (AppDatabase) database;
    }
}
