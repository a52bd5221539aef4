// Stand-in for the StartApp SDK, which is not rebuilt here: a splash set-up that nothing shows.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {
    public enum Theme { ASHEN_SKY }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }
}
