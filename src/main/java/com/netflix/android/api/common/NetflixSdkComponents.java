package com.netflix.android.api.common;

import com.netflix.android.api.cloudsave.CloudSave;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.leaderboard.Leaderboards;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.netflixsdk.NetflixSdk;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.stats.Stats;
import com.netflix.games.achievements.Achievements;

/**
 * Top-level entry point to the SDK, obtained through NetflixSdkProvider. Each getter returns the
 * implementation of one feature area; event handlers are registered here rather than on the
 * individual components.
 */
public interface NetflixSdkComponents {
    /**
     * Returns a reference to the NetflixSdk implementation.
     */
    NetflixSdk getNetflixSdk();

    /**
     * Returns a reference to the Achievements implementation.
     */
    Achievements getAchievements();

    /**
     * Returns a reference to the Leaderboards implementation.
     */
    Leaderboards getLeaderboards();

    /**
     * Returns a reference to the CloudSave implementation.
     */
    CloudSave getCloudSave();

    /**
     * Returns a reference to the NetflixMessaging implementation.
     */
    NetflixMessaging getNetflixMessaging();

    /**
     * Returns a reference to the NetflixPlayerIdentity implementation.
     */
    NetflixPlayerIdentity getNetflixPlayerIdentity();

    /**
     * Returns a reference to the Stats implementation.
     */
    Stats getStats();

    /**
     * Registers a handler for SDK events.
     */
    void registerEventReceiver(NetflixSdkEventHandler eventHandler);
}
