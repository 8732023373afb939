// Stand-in for the ad service's SDK, which is not served here: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** No ad network here: there is nothing to set up. */
    public static void initialize(Context context, String applicationCode) {
    }
}
