/*
 * Starts the Installing activity under Robolectric and checks the message its screen shows.
 */
package com.renleza.horsesmodsminecraft;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallingTest {

	@Test
	public void showsMessage() {
		Installing activity = Robolectric.setupActivity(Installing.class);
		// The content frame's first child is the root of the layout set in onCreate, so this cast
		// holds only if that root is a TextView.
		TextView message = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("The horses mod is installed.", message.getText().toString());
	}
}
