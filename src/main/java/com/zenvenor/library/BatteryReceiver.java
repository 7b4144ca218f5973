/*
 * Turns each battery broadcast it receives into a whole percent and keeps it in the static
 * batteryLevel.
 */
package com.zenvenor.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class BatteryReceiver extends BroadcastReceiver
{
	/**
	 * The current charge in percent, read by the game's scripts.
	 */
	public static int batteryLevel;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		// Multiplying first keeps integer precision: level 30 on scale 50 gives 3000 / 50 = 60,
		// not 0.
		batteryLevel = level * 100 / scale;
	}
}
