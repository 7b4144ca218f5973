// A plain stand-in for the Xiaomi game-center SDK's sign-in and billing service: no account or payment
// leaves the machine. miLogin answers, in turn, the answers that a test or the start example added with
// addLoginAnswer, then -18006 (no login) when none is left. miUniPay answers -18003 (not paid) unless a
// test's own call to setPayAnswer sets another code; it keeps the last MiBuyInfo it was asked to pay.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.LinkedList;

public class MiCommplatform
{
	private static MiCommplatform instance;

	private final MiAppInfo appInfo;
	private final LinkedList<Integer> loginCodes = new LinkedList<Integer>();
	private final LinkedList<MiAccountInfo> loginAccounts = new LinkedList<MiAccountInfo>();
	private int payCode = -18003;
	private MiBuyInfo lastBuyInfo;

	private MiCommplatform(MiAppInfo appInfo)
	{
		this.appInfo = appInfo;
	}

	public static void Init(Context context, MiAppInfo appInfo)
	{
		instance = new MiCommplatform(appInfo);
	}

	public static MiCommplatform getInstance()
	{
		return instance;
	}

	public MiAppInfo getAppInfo()
	{
		return appInfo;
	}

	public void addLoginAnswer(int code, MiAccountInfo accountInfo)
	{
		loginCodes.add(code);
		loginAccounts.add(accountInfo);
	}

	public void setPayAnswer(int code)
	{
		payCode = code;
	}

	public MiBuyInfo getLastBuyInfo()
	{
		return lastBuyInfo;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener)
	{
		if (loginCodes.isEmpty())
		{
			listener.finishLoginProcess(-18006, null);
			return;
		}
		listener.finishLoginProcess(loginCodes.poll(), loginAccounts.poll());
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener)
	{
		lastBuyInfo = buyInfo;
		listener.finishPayProcess(payCode);
	}
}
