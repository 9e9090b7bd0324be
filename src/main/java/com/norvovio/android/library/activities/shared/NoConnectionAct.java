/*
 * A plain text screen shown while the device is offline. It listens for connectivity broadcasts
 * only while resumed, and finishes as soon as HSNNetwork reports a network, which brings back the
 * screen below it.
 */
package com.norvovio.android.library.activities.shared;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.norvovio.android.library.constants.DimenConstants;
import com.norvovio.android.library.helpers.network.HSNNetwork;

/**
 * Tells the user there is no network connection, and goes back once there is one.
 */
public class NoConnectionAct extends Activity {

	private static final String NO_CONNECTION_MESSAGE = "No network connection.\n\nThe app goes on once the device is connected again.";

	private final BroadcastReceiver _connectivityReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finishIfConnected();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView message = new TextView(this);
		message.setText(NO_CONNECTION_MESSAGE);
		message.setTextSize(DimenConstants.MDPI_ERROR_NOTICE_TEXT_SIZE);
		message.setGravity(Gravity.CENTER);
		setContentView(message);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();
		// Registered in onResume and unregistered in onPause, so the two calls stay paired and no
		// broadcast arrives while the screen is paused.
		registerReceiver(_connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		// Checks once on each resume as well, because the connection may have come back while the
		// screen was paused and not listening.
		finishIfConnected();
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(_connectivityReceiver);
	}

	private void finishIfConnected() {
		// A broadcast on its own does not close the screen; only a network that HSNNetwork
		// confirms does.
		if (HSNNetwork.hasNetwork()) {
			finish();
		}
	}
}
