/* Stand-in for the Google Mobile Ads SDK (not served here):
 * an error reported when an ad cannot be loaded. */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
