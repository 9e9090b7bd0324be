package com.norvovio.android.example;

import android.os.Bundle;

import com.norvovio.android.library.R;
import com.norvovio.android.library.activities.BaseActDialog;

/**
 * The example's home screen: the library's base activity with its drawer layout.
 */
public class HomeAct extends BaseActDialog
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drawer_main);
	}

	@Override
	protected void attachViews()
	{
		getActionBarHelper().setTitle("Shop");
	}
}
