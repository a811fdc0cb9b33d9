/* Stand-in for the AppLovin MAX SDK (not served here):
 * an error reported to the app's listeners. */
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
