// Stand-in for the StartApp ad SDK, which is not available here: it shows no ads, it only logs each call.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class StartAppAd {

	public StartAppAd(Context context) {
		Log.i("StartApp", "new StartAppAd");
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
		Log.i("StartApp", "showSplash");
	}

	public void showAd() {
		Log.i("StartApp", "showAd");
	}

	public void loadAd() {
		Log.i("StartApp", "loadAd");
	}

	public void onResume() {
		Log.i("StartApp", "onResume");
	}

	public void onPause() {
		Log.i("StartApp", "onPause");
	}
}
