/* Stand-in for the AppLovin MAX SDK (not served here):
 * SDK settings; only the mute flag is kept. */
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private boolean muted;

    AppLovinSdkSettings() {
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
