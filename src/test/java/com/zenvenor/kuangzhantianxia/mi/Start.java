/*
 * Plays one scripted session from start to end and prints what comes out, without asserting
 * anything. It resolves the launcher activity from the package's launch intent and builds it with
 * Robolectric. It then logs in, charges 60 coins, shows a message and confirms the quit dialog,
 * calling idle after each step so posted work has run. Unity log lines, toasts, the dialog text
 * and the final finishing state go to standard output.
 */
package com.zenvenor.kuangzhantianxia.mi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start example, not a test: Android starts the launcher activity that the manifest names, then
 * this plays Unity's part once and prints what comes out. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void run() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		System.out.println("launcher: " + launch.getComponent().getClassName());
		// The cast requires the manifest's launcher to be MainActivity; any other launcher class
		// fails here with a ClassCastException.
		MainActivity activity = (MainActivity) Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

		// The player signs in as uid 12345 in the sign-in stand-in.
		MiCommplatform.getInstance().addLoginAnswer(0, new MiAccountInfo(12345, "session-12345"));
		activity.A_Login();
		idle();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
		{
			System.out.println("Unity: " + item.msg);
		}
		// Sixty coins ask for an amount of 6, and with no setPayAnswer call miUniPay answers
		// -18003, so the toast printed next is the failure text.
		activity.A_ChargeCoin("order1", "zone1", "xiaomi_12345", "player", 60);
		idle();
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		activity.A_Message("欢迎来到狂战天下");
		idle();
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		activity.A_QuitDialog();
		idle();

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		System.out.println("dialog: " + shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The positive button's label is read after the click, and the activity should report
		// finishing as true.
		System.out.println("after " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText()
				+ ": activity finishing = " + activity.isFinishing());
	}

	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}
}
