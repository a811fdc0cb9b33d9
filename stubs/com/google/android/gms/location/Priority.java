/* Stand-in for Google Play services location (needs the Play services app, which Robolectric lacks):
 * the Priority constants used with LocationRequest. */
package com.google.android.gms.location;

public @interface Priority {
    int PRIORITY_HIGH_ACCURACY = 100;
}
