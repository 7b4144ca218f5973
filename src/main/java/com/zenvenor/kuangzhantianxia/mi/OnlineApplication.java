/*
 * Sets up the Xiaomi SDK for the process: onCreate builds a MiAppInfo from GlobalConfig's id and
 * key with horizontal orientation, keeps it in static appInfo, and calls MiCommplatform.Init
 * before any activity is created.
 */
package com.zenvenor.kuangzhantianxia.mi;

import android.app.Application;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

public class OnlineApplication extends Application
{
	public static MiAppInfo appInfo;

	@Override
	public void onCreate()
	{
		super.onCreate();
		Log.d("Unity", "OnlineApplication onCreate");

		appInfo = new MiAppInfo();
		appInfo.setAppId(GlobalConfig.APPID);
		appInfo.setAppKey(GlobalConfig.APPKEY);
		appInfo.setOrientation(ScreenOrientation.horizontal);

		MiCommplatform.Init(this, appInfo);
	}
}
