package com.netflix.nfgsdk.sdkimpl;

import android.content.Context;

import com.netflix.android.api.cloudsave.CloudSave;
import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.leaderboard.Leaderboards;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.netflixsdk.NetflixSdk;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.stats.Stats;
import com.netflix.games.achievements.Achievements;
import com.netflix.nfgsdk.internal.OnlineAuthController;

/**
 * Implementation of the NetflixSdkComponents API.
 *
 * Applications can use an instance of this class to reach the SDK components such as
 * the SDK itself, messaging, cloud save, player identity, stats, leaderboards, achievements
 * and event registration.
 *
 * Every call is forwarded to an internal delegate.
 */
public final class NetflixGameSdk implements NetflixSdkComponents {
    /**
     * Backend delegate that serves all SDK components.
     */
    private final OnlineAuthController.SdkComponents delegate;

    /**
     * Constructor.
     *
     * @precondition {@code applicationContext} is not null.
     *
     * @param applicationContext Application Context provided via Android SDK.
     */
    public NetflixGameSdk(final Context applicationContext) {
        // Checked before the delegate is built, so no instance ever holds a delegate made from a
        // null context.
        if (applicationContext == null) {
            throw new RuntimeException("applicationContext can't be null");
        }
        // One delegate per instance, created eagerly; two NetflixGameSdk objects do not share it.
        delegate = new OnlineAuthController.SdkComponents(applicationContext);
    }

    /**
     * Every getter below forwards to the delegate without caching, so each call returns whatever
     * the delegate returns at that time.
     */
    @Override
    public final NetflixSdk getNetflixSdk() {
        return delegate.getNetflixSdk();
    }

    @Override
    public final void registerEventReceiver(NetflixSdkEventHandler netflixSdkEventHandler) {
        // The handler is passed through unchanged; any check on it is left to the delegate.
        delegate.registerEventReceiver(netflixSdkEventHandler);
    }

    @Override
    public final NetflixMessaging getNetflixMessaging() {
        return delegate.getNetflixMessaging();
    }

    @Override
    public final CloudSave getCloudSave() {
        return delegate.getCloudSave();
    }

    @Override
    public final NetflixPlayerIdentity getNetflixPlayerIdentity() {
        return delegate.getNetflixPlayerIdentity();
    }

    @Override
    public final Stats getStats() { return delegate.getStats(); }

    @Override
    public final Leaderboards getLeaderboards() { return delegate.getLeaderboards(); }

    @Override
    public final Achievements getAchievements() { return delegate.getAchievements(); }
}
