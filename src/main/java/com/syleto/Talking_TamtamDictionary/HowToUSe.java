/*
 * Shows the how-to-use screen by setting its layout as the content view when the activity is
 * created.
 */
package com.syleto.Talking_TamtamDictionary;

import android.app.Activity;
import android.os.Bundle;

public class HowToUSe extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_how_to_use);
	}

}
