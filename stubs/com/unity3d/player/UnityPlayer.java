// A plain stand-in for the Unity engine: there are no scripts to receive a message, so
// UnitySendMessage only writes what it got to the log under the tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String param)
	{
		Log.i("Unity", gameObject + "." + method + "(" + param + ")");
	}
}
