/*
 * Shows the activity_installing layout when the activity is created and keeps no state of its own.
 */
package com.renleza.horsesmodsminecraft;

import android.app.Activity;
import android.os.Bundle;

public class Installing extends Activity  {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_installing);
	}
}
