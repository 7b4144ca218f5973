// Part of a plain stand-in for the Xiaomi game-center SDK (sign-in and billing); see MiCommplatform.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener
{
	void finishPayProcess(int code);
}
