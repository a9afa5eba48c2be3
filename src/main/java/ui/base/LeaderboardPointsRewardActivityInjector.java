package ui.base;

import com.torritra.ui.activity.leaderboard.LeadearboardPointsRewardActivity;

/**
 * BaseBindingActivity casts its component to this to inject each LeadearboardPointsRewardActivity
 * in onCreate, before super.onCreate.
 */
public interface LeaderboardPointsRewardActivityInjector {
    void inject(LeadearboardPointsRewardActivity leadearboardPointsRewardActivity);
}
