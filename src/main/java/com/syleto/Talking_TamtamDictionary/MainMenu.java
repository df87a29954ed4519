/*
 * Shows the main menu by setting its layout as the content view when the activity is created.
 */
package com.syleto.Talking_TamtamDictionary;

import android.app.Activity;
import android.os.Bundle;

public class MainMenu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);
	}

}
