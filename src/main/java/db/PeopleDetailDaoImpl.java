package db;

import androidx.room.RoomDatabase;

/**
 * The PeopleDetailFragment that AppDatabase_Impl creates; it has no query to run.
 */
public final class PeopleDetailDaoImpl implements PeopleDetailFragment {
    public PeopleDetailDaoImpl(RoomDatabase database) {
    }
}
