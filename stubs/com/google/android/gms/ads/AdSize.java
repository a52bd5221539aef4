// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only the size this app asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
