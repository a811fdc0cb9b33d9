/* Stand-in for the Google Mobile Ads SDK (not served here):
 * initialisation status; the stand-in has no mediation adapters, so the map is empty. */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
