package social;

/**
 * Sign-in with a Facebook account. The Graph callback (MultiCallback kind 12) reads the profile
 * and tells the listener.
 */
public class FacebookLogin {
    public Listener listener;

    public interface Listener {
        void onSuccess(String socialMediaUniqueId, String firstName, String lastName, String email, String gender);

        void onFailure();
    }
}
