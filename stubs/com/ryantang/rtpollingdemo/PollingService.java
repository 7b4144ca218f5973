// A small replacement for the polling demo's service: the alarm that PollingUtils cancels would start
// it; it does no polling of its own.
package com.ryantang.rtpollingdemo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PollingService extends Service
{
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
