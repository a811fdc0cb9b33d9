/*
 * Builds the LocationServices.API descriptor once when the class loads, and offers a client whose
 * constructor passes all five arguments straight to its base class.
 */
package app.location;

import android.app.Activity;
import android.content.Context;

public final class LocationServicesClient extends e5.g_2 {
    public static final e5.e_2 LOCATION_API;

    static {
        e5.d_2 clientBuilder = new e5.d_2();
        LOCATION_API = new e5.e_2("LocationServices.API", new h5.b_2(2), clientBuilder);
    }

    public LocationServicesClient(Context context, Activity activity, e5.e_2 api, e5.b_2 options, e5.f_2 settings) {
        super(context, activity, api, options, settings);
    }
}
