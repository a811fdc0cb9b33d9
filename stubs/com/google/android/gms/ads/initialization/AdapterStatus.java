/* Stand-in for the Google Mobile Ads SDK (not served here):
 * status of one mediation adapter; present only because InitializationStatus names it. */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}
