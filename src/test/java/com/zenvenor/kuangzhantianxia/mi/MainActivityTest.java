/*
 * Robolectric tests for what MainActivity does at start-up and for the calls Unity's scripts make
 * into it: login, logout, coin charge, messages, the quit dialog and teardown. Each test builds
 * the activity with start or loggedIn, and starting it initializes the MiCommplatform singleton.
 * The test then queues answers on that singleton, calls an A_ method and runs the main looper with
 * idle so that posted work finishes. Results are read back from the Unity log tag, the last
 * MiBuyInfo, shadow toasts and dialogs, and system-service shadows.
 */
package com.zenvenor.kuangzhantianxia.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.Toast;

import com.ryantang.rtpollingdemo.PollingService;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;
import com.zenvenor.library.RendererLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * setup runs create, start and resume, so the SDK init and receiver registration from start-up
	 * are done before the test goes on.
	 */
	private ActivityController<MainActivity> start()
	{
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	private static void idle()
	{
		// Runs everything queued on the main looper, so callbacks posted by MainActivity have
		// taken effect before any assert.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static MiCommplatform sdk()
	{
		return MiCommplatform.getInstance();
	}

	/** What Unity was sent last, or null. */
	private static String lastUnityMessage()
	{
		String last = null;
		// Scans every Unity log line and overwrites last on each AF_Recieve match, so the newest
		// match wins and null means none matched.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
		{
			if (item.msg.startsWith("AF_Recieve."))
			{
				last = item.msg;
			}
		}
		return last;
	}

	private static void onOtherThread(Runnable call) throws InterruptedException
	{
		// The call runs on a plain thread, and join plus idle make sure whatever it posted to the
		// main looper has run before the caller asserts.
		Thread thread = new Thread(call);
		thread.start();
		thread.join();
		idle();
	}

	private MainActivity loggedIn()
	{
		MainActivity activity = start().get();
		// miLogin pops queued answers in order and answers -18006 once the queue is empty, so one
		// success (code 0, uid 12345) is queued before A_Login.
		sdk().addLoginAnswer(0, new MiAccountInfo(12345, "session1"));
		activity.A_Login();
		idle();
		return activity;
	}

	/**
	 * A notification and a repeating PollingService alarm are set up first, so the asserts show
	 * that start-up cleared the one and cancelled the other; with no stored GPU extensions,
	 * start-up also launches RendererLoader.
	 */
	@Test
	public void startInitsSdkClearsNotificationsCancelsPollingAndProbesGpu()
	{
		Context context = RuntimeEnvironment.getApplication();
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notifications.notify(1, new Notification());
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The intent carries the same class and action that PollingUtils builds, so its cancel
		// matches and removes this alarm.
		Intent polling = new Intent(context, PollingService.class).setAction("com.ryantang.service.PollingService");
		alarms.setRepeating(AlarmManager.RTC_WAKEUP, 0, 60000,
				PendingIntent.getService(context, 0, polling, PendingIntent.FLAG_IMMUTABLE));

		MainActivity activity = start().get();

		MiAppInfo appInfo = sdk().getAppInfo();
		assertEquals(GlobalConfig.APPID, appInfo.getAppId());
		assertEquals(GlobalConfig.APPKEY, appInfo.getAppKey());
		assertEquals(ScreenOrientation.horizontal, appInfo.getOrientation());
		assertEquals(0, shadowOf(notifications).size());
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
		assertEquals(RendererLoader.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * A stored EXTENSIONS value makes start-up skip the GPU probe, so no activity is started at
	 * all.
	 */
	@Test
	public void startWithStoredExtensionsOpensNoRendererLoader()
	{
		RuntimeEnvironment.getApplication().getSharedPreferences("GPUinfo", Context.MODE_PRIVATE).edit()
				.putString("EXTENSIONS", "GL_OES_depth24").commit();

		assertNull(shadowOf(start().get()).getNextStartedActivity());
	}

	@Test
	public void loginSendsUidAndSessionToUnity()
	{
		loggedIn();

		assertEquals("AF_Recieve.U3D_Login(12345:session1)", lastUnityMessage());
	}

	/**
	 * Codes -104 and -1 each lead to another miLogin call that pops the next answer, ending at uid
	 * 7; -103 ends the attempt, so the later uid 8 answer never reaches Unity.
	 */
	@Test
	public void loginRetriesOnErrorsButNotOnCancel()
	{
		MainActivity activity = start().get();
		sdk().addLoginAnswer(-104, null);
		sdk().addLoginAnswer(-1, null);
		sdk().addLoginAnswer(0, new MiAccountInfo(7, "s7"));
		activity.A_Login();
		idle();
		assertEquals("AF_Recieve.U3D_Login(7:s7)", lastUnityMessage());

		sdk().addLoginAnswer(-103, null);
		sdk().addLoginAnswer(0, new MiAccountInfo(8, "s8"));
		activity.A_Login();
		idle();
		assertEquals("AF_Recieve.U3D_Login(7:s7)", lastUnityMessage());
	}

	@Test
	public void logoutRefusesLaterCharge()
	{
		// After A_Logout, A_ChargeCoin never reaches miUniPay, the only place lastBuyInfo is set,
		// so it stays null.
		MainActivity activity = loggedIn();
		activity.A_Logout();
		idle();
		activity.A_ChargeCoin("order1", "zone1", "xiaomi_12345", "name", 30);
		idle();

		assertNull(sdk().getLastBuyInfo());
	}

	@Test
	public void chargePaysTenthOfCoinsForOrder()
	{
		MainActivity activity = loggedIn();
		sdk().setPayAnswer(0);
		activity.A_ChargeCoin("order1", "zone1", "xiaomi_12345", "name", 25);
		idle();

		MiBuyInfo buyInfo = sdk().getLastBuyInfo();
		assertEquals("order1", buyInfo.getCpOrderId());
		assertEquals("zone1", buyInfo.getCpUserInfo());
		assertEquals(2, buyInfo.getAmount());
		assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void chargeWithEmptyFieldOrOtherAccountPaysNothing()
	{
		MainActivity activity = loggedIn();
		activity.A_ChargeCoin("", "zone1", "xiaomi_12345", "name", 30);
		activity.A_ChargeCoin("order1", "zone1", "xiaomi_12345", "name", 0);
		activity.A_ChargeCoin("order1", "zone1", "xiaomi_99", "name", 30);
		idle();

		assertNull(sdk().getLastBuyInfo());
	}

	@Test
	public void payAnswersShowTheirToasts()
	{
		// With no setPayAnswer yet, miUniPay answers -18003 and the failure toast shows; -18004
		// shows the cancel toast; -18006 shows none, so the count stays at two.
		MainActivity activity = loggedIn();
		activity.A_ChargeCoin("order1", "zone1", "xiaomi_12345", "name", 30);
		idle();
		assertEquals("购买失败！", ShadowToast.getTextOfLatestToast());

		sdk().setPayAnswer(-18004);
		activity.A_ChargeCoin("order2", "zone1", "xiaomi_12345", "name", 30);
		idle();
		assertEquals("取消购买！", ShadowToast.getTextOfLatestToast());

		sdk().setPayAnswer(-18006);
		activity.A_ChargeCoin("order3", "zone1", "xiaomi_12345", "name", 30);
		idle();
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void messageFromAnyThreadShowsShortToast() throws InterruptedException
	{
		// A_Message is called off the UI thread, and the short toast exists only after idle runs
		// the main looper.
		final MainActivity activity = start().get();
		onOtherThread(() -> activity.A_Message("hello"));

		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void quitDialogCancelKeepsActivityAndConfirmClosesIt() throws InterruptedException
	{
		final MainActivity activity = start().get();
		onOtherThread(() -> activity.A_QuitDialog());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("退出？", shadowOf(dialog).getTitle());
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		onOtherThread(() -> activity.A_QuitDialog());
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitStoresNotificationsOnTurnsPortraitAndUnregistersReceivers()
	{
		// Start-up registers exactly two receivers and destroy unregisters both; teardown also
		// stores NotifyEnabled as true and requests portrait orientation.
		ActivityController<MainActivity> controller = start();
		assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
		controller.pause().stop().destroy();

		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());

		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("SupportClass", Context.MODE_PRIVATE)
				.getBoolean("NotifyEnabled", false));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
	}
}
