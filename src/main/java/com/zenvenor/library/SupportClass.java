/*
 * Writes one boolean under "NotifyEnabled" in the private "SupportClass" preferences through
 * UnityPlayer.currentActivity, which must already be set when the static method runs.
 */
package com.zenvenor.library;

import android.content.Context;
import android.content.SharedPreferences;

import com.unity3d.player.UnityPlayer;

public class SupportClass
{
	// --------------------------------------------------
	// 函数用途：保存通知开关，进程结束后仍在
	// --------------------------------------------------
	public static void A_SetNotifyEnabled(boolean enabled)
	{
		SharedPreferences preferences = UnityPlayer.currentActivity.getSharedPreferences("SupportClass", Context.MODE_PRIVATE);
		preferences.edit().putBoolean("NotifyEnabled", enabled).commit();
	}
}
