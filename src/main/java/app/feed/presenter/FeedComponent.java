/*
 * Injection entry point that HiltBaseFragment calls to fill a FeedsFragment.
 */
package app.feed.presenter;

public interface FeedComponent {
    void inject(FeedsFragment feedsFragment);
}
