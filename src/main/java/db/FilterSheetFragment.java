package db;

import androidx.room.RoomDatabase;

/**
 * The PopupItemClickListener2 that AppDatabase_Impl creates; it has no query to run.
 */
public final class FilterSheetFragment implements PopupItemClickListener2 {
    public FilterSheetFragment(RoomDatabase database) {
    }
}
