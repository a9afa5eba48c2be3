package db;

import com.torritra.models.login.LoginResponse;

import io.reactivex.Maybe;

/**
 * The User table's DAO (AppDatabase's getUserDao): the signed-in user's login response.
 */
public interface UserDao {
    Maybe<Long> saveUser(LoginResponse user);
}
