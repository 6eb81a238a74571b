/*
 * Shows one screen that pages through the children of a ViewFlipper with Next and Previous
 * buttons. On an install tap, it plays a timed sequence of nine status texts under a progress bar
 * and then starts the Installing activity. The methods Next, Previous and InstallMod take a View,
 * as click handlers do. One Handler carries every install step and is cleared in onDestroy. The
 * StartAppAd object is shown on each page turn and at the 2 s install step, and onResume and
 * onPause are passed on to it.
 */
package com.renleza.horsesmodsminecraft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends Activity  {

	private Button next, previous, install;
	private ViewFlipper vflip;
	/**
	 * Built during field initialisation, before onCreate runs StartAppSDK.init.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Set by the first back press and cleared 2 s later by a posted runnable.
	 */
	boolean doubleBackToExitPressedOnce = false;
	private ProgressBar progressBar;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, so its
	 * runnables run on the UI thread and may touch views.
	 */
	private Handler handler = new Handler();

	private TextView installingText1, installingText2, installingText3, installingText4, installingText5, installingText6, installingText7, installingText8, installingText9;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Initialises the SDK before the splash and before any showAd or loadAd call.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		/** create a splash ad */
		StartAppAd.showSplash(this, savedInstanceState);
		setContentView(R.layout.activity_main);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		installingText1 = (TextView) findViewById(R.id.installing1);
		installingText2 = (TextView) findViewById(R.id.installing2);
		installingText3 = (TextView) findViewById(R.id.installing3);
		installingText4 = (TextView) findViewById(R.id.installing4);
		installingText5 = (TextView) findViewById(R.id.installing5);
		installingText6 = (TextView) findViewById(R.id.installing6);
		installingText7 = (TextView) findViewById(R.id.installing7);
		installingText8 = (TextView) findViewById(R.id.installing8);
		installingText9 = (TextView) findViewById(R.id.installing9);


		// Every status text starts hidden, and InstallMod reveals them one at a time.
		installingText1.setVisibility(View.GONE);
		installingText2.setVisibility(View.GONE);
		installingText3.setVisibility(View.GONE);
		installingText4.setVisibility(View.GONE);
		installingText5.setVisibility(View.GONE);
		installingText6.setVisibility(View.GONE);
		installingText7.setVisibility(View.GONE);
		installingText8.setVisibility(View.GONE);
		installingText9.setVisibility(View.GONE);


		progressBar.setVisibility(View.GONE);
		install = (Button) findViewById(R.id.button1);
		next = (Button) findViewById(R.id.button2);
		next.setVisibility(View.VISIBLE);
		previous = (Button) findViewById(R.id.button3);
		previous.setVisibility(View.VISIBLE);
		// The flipper opens on child 0, which has nothing before it, so Previous starts disabled.
		previous.setEnabled(false);
		vflip = (ViewFlipper) findViewById(R.id.imgswitcher);

	}

	public void Next(View view) {
		vflip.showNext();
		previous.setEnabled(true);
		// The index is checked after moving. For example, from child 4, showNext lands on 5 and
		// Next is disabled, so paging never wraps from the last child back to 0.
		if (vflip.getDisplayedChild() == 5) {
			next.setEnabled(false);
		}
		// Every page turn shows an ad and then asks for the next one.
		startAppAd.showAd();
		startAppAd.loadAd(); // load the next ad
	}

	public void Previous(View view) {
		vflip.showPrevious();
		next.setEnabled(true);
		// Going from child 1 back to 0 disables Previous, which mirrors the check in Next.
		if (vflip.getDisplayedChild() == 0) {
			previous.setEnabled(false);

		}
		startAppAd.showAd();
		startAppAd.loadAd(); // load the next ad
	}


	public void InstallMod(View view) {

		// Hides the navigation and install buttons so they cannot be tapped during the sequence;
		// they are restored at 16 s.
		previous.setVisibility(View.INVISIBLE);
		next.setVisibility(View.INVISIBLE);
		install.setVisibility(View.INVISIBLE);
		installingText1.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);

		// Every delay counts from the tap, not from the previous step. For example, text 4 shows
		// at 3 s and is replaced at 5 s, so it stays up for 2 s. The callbacks are removed only when
		// the activity is destroyed.
		handler.postDelayed(new Runnable() {
			public void run() {
				installingText1.setVisibility(View.GONE);
				installingText2.setVisibility(View.VISIBLE);
			}
		}, 1000);
		handler.postDelayed(new Runnable() {
			public void run() {
				installingText2.setVisibility(View.GONE);
				installingText3.setVisibility(View.VISIBLE);
				startAppAd.showAd();
				startAppAd.loadAd(); // load the next ad
			}
		}, 2000);
		handler.postDelayed(new Runnable() {
			public void run() {
				installingText3.setVisibility(View.GONE);
				installingText4.setVisibility(View.VISIBLE);
			}
		}, 3000);
		handler.postDelayed(new Runnable() {
			public void run() {
				installingText4.setVisibility(View.GONE);
				installingText5.setVisibility(View.VISIBLE);
			}
		}, 5000);
		handler.postDelayed(new Runnable() {
			public void run() {
				installingText5.setVisibility(View.GONE);
				installingText6.setVisibility(View.VISIBLE);
			}
		}, 6000);
		handler.postDelayed(new Runnable() {
			public void run() {
				installingText6.setVisibility(View.GONE);
				installingText7.setVisibility(View.VISIBLE);
			}
		}, 8000);
		handler.postDelayed(new Runnable() {
			public void run() {
				installingText7.setVisibility(View.GONE);
				installingText8.setVisibility(View.VISIBLE);
			}
		}, 10000);
		handler.postDelayed(new Runnable() {
			public void run() {
				installingText8.setVisibility(View.GONE);
				installingText9.setVisibility(View.VISIBLE);
			}
		}, 12000);
		// The Installing activity starts at 14 s. Unless this activity is destroyed first, the 16
		// s step still runs while Installing is on top.
		handler.postDelayed(new Runnable() {
			public void run() {
				Intent myIntent = new Intent(MainActivity.this, Installing.class);
				startActivity(myIntent);
			}
		}, 14000);
		// Puts back the buttons and hides the progress bar and the last text, so a returning user
		// sees the opening layout on whichever page was showing.
		handler.postDelayed(new Runnable() {
			public void run() {
				next.setVisibility(View.VISIBLE);
				previous.setVisibility(View.VISIBLE);
				install.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				installingText9.setVisibility(View.GONE);
			}
		}, 16000);

	}


	@Override
	public void onBackPressed() {
		// A second press within 2 s of the first falls through to the default back handling.
		if (doubleBackToExitPressedOnce) {
			super.onBackPressed();

		}else{
			this.doubleBackToExitPressedOnce = true;
			Toast.makeText(this, "Please press BACK again to Exit",
					Toast.LENGTH_LONG).show();
			// This Handler is separate from the field, so onDestroy does not clear it.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					doubleBackToExitPressedOnce = false;
				}
			}, 2000);


		}

	}
	@Override
	public void onResume() {
		super.onResume();
		// Passes the lifecycle event on to the ad object, as onPause does below.
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null token removes every pending runnable on this handler, so no step touches views
		// or starts Installing after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
	}
}
