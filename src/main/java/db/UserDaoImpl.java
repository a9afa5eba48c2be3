/*
 * Writes login responses into the User table through an EntityInsertionAdapter. bind flattens the
 * profile pictures into two prefixed columns and writes the rest of the LoginResponse by position,
 * in the order of the column list in createQuery. saveUser wraps the insert in a transaction
 * inside a deferred Maybe, so nothing is written until something subscribes.
 */
package db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torritra.models.login.LoginResponse;
import com.torritra.models.login.ProfilePictures;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

/**
 * DAO for the User table: the login response of the signed-in user, one row per user id.
 */
public final class UserDaoImpl implements UserDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<LoginResponse> insertionAdapter;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LoginResponse>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `User` (`next`,`country`,`facebookUrl`,`lastName`,`instagramLink`,`gender`,`city`,`multupleDeviceLoggedIn`,`linkdinUrl`,`onboardingDone`,`organisationName`,`accessToken`,`whatsappNumber`,`firstName`,`id`,`designation`,`state`,`userRole`,`twitterUrl`,`isOTP`,`isPassword`,`isRegister`,`validated`,`sent`,`multipleDeviceLoggedIn`,`profilePicturesthumb`,`profilePicturesorignal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LoginResponse value) {
                ProfilePictures pictures = value.getProfilePictures();
                // The array follows the createQuery column order value for value, from next to
                // profilePicturesorignal. A null ProfilePictures writes null into both picture
                // columns.
                Object[] row = {value.getNext(), value.getCountry(), value.getFacebookUrl(), value.getLastName(),
                        value.getInstagramLink(), value.getGender(), value.getCity(), value.getMultupleDeviceLoggedIn(),
                        value.getLinkdinUrl(), value.getOnboardingDone(), value.getOrganisationName(),
                        value.getAccessToken(), value.getWhatsappNumber(), value.getFirstName(), value.getId(),
                        value.getDesignation(), value.getState(), value.getUserRole(), value.getTwitterUrl(),
                        value.isOTP(), value.isPassword(), value.isRegister(), value.getValidated(), value.getSent(),
                        value.getMultipleDeviceLoggedIn(),
                        pictures == null ? null : pictures.getThumb(), pictures == null ? null : pictures.getOrignal()};
                // Placeholders count from 1. Booleans are stored as 1 for true and 0 for false.
                // Every other non-null value is cast to String, so a getter returning another type
                // fails with ClassCastException during the insert.
                for (int i = 0; i < row.length; i++) {
                    if (row[i] == null) {
                        statement.bindNull(i + 1);
                    } else if (row[i] instanceof Boolean) {
                        statement.bindLong(i + 1, (Boolean) row[i] ? 1 : 0);
                    } else {
                        statement.bindString(i + 1, (String) row[i]);
                    }
                }
            }
        };
    }

    @Override
    public Maybe<Long> saveUser(final LoginResponse user) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back, and the exception becomes the Maybe's error. On success, the Maybe
                // emits the new rowid.
                database.beginTransaction();
                try {
                    long rowId = insertionAdapter.insertAndReturnId(user);
                    database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }
}
