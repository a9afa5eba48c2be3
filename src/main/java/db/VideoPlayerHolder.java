package db;

import com.torritra.models.login.LoginResponse;

import io.reactivex.Maybe;

/**
 * The User table's DAO (AppDatabase's getVideoPlayerHolder): the signed-in user's login response.
 */
public interface VideoPlayerHolder {
    Maybe<Long> saveUser(LoginResponse user);
}
