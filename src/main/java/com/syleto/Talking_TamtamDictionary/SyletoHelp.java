/*
 * Shows the help screen by setting its layout as the content view on creation.
 */
package com.syleto.Talking_TamtamDictionary;

import android.app.Activity;
import android.os.Bundle;

public class SyletoHelp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
	}

}
