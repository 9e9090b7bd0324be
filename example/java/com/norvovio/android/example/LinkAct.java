package com.norvovio.android.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.norvovio.android.library.constants.IntentConstants;

/**
 * Every other screen of the example: it shows the title and URL it was opened with.
 */
public class LinkAct extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(getIntent().getStringExtra(IntentConstants.INTENT_CONSTANT_TITLE) + "\n"
				+ getIntent().getStringExtra(IntentConstants.INTENT_CONSTANT_URL));
		setContentView(text);
	}
}
