// Stand-in for the StartApp ad SDK, which is not available here: it shows no ads, it only logs each call.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

	public static void init(Context context, String appId, boolean returnAds) {
		Log.i("StartApp", "init");
	}
}
