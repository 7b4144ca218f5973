/*
 * Tests the three library classes through the paths that reach them. RendererLoader is built from
 * the intent MainActivity starts, while BatteryReceiver and DownloadDoneReceiver get application
 * broadcasts. The @Before method starts MainActivity so that the probe intent and the receivers
 * exist, and each test runs the main looper before its asserts.
 */
package com.zenvenor.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;

import com.zenvenor.kuangzhantianxia.mi.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest
{
	private Application app;
	private MainActivity activity;

	@Before
	public void startMainActivity()
	{
		app = RuntimeEnvironment.getApplication();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void rendererLoaderStoresGlExtensionsAndCloses()
	{
		// In a fresh test no extensions are stored yet, so this is the GPU-probe intent
		// MainActivity fired during setup.
		Intent started = shadowOf(activity).getNextStartedActivity();
		RendererLoader loader = Robolectric.buildActivity(RendererLoader.class, started).setup().get();
		// A dynamic proxy implements GL10: only glGetString(GL_EXTENSIONS) returns text, and every
		// other call returns null.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> method.getName().equals("glGetString") && (Integer) args[0] == GL10.GL_EXTENSIONS
						? "GL_OES_depth24 GL_OES_packed_depth_stencil" : null);

		// onSurfaceCreated is called directly rather than from a GL thread; its finish is posted
		// to the UI thread, hence the idle before isFinishing is checked.
		loader.onSurfaceCreated(gl, null);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("GL_OES_depth24 GL_OES_packed_depth_stencil",
				app.getSharedPreferences("GPUinfo", Context.MODE_PRIVATE).getString("EXTENSIONS", null));
		assertTrue(loader.isFinishing());
	}

	@Test
	public void batteryBroadcastKeepsPercent()
	{
		// Sent through the application so that the battery receiver registered at start-up gets
		// it.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 50));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(60, BatteryReceiver.batteryLevel);
	}

	/**
	 * Enqueues a download, sets its status on the shadow request, broadcasts completion with its
	 * id, and returns the intent DownloadDoneReceiver started, or null if none.
	 */
	private Intent finishDownload(String file, int status)
	{
		DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://example.com/" + file))
				.setDestinationUri(Uri.parse("file:///sdcard/Download/" + file));
		long id = manager.enqueue(request);
		((ShadowDownloadManager.ShadowRequest) shadowOf(request)).setStatus(status);
		// Without this, getNextStartedActivity would first return the RendererLoader intent left
		// from start-up.
		shadowOf(activity).clearNextStartedActivities();

		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void finishedApkGoesToInstaller()
	{
		Intent view = finishDownload("game.apk", DownloadManager.STATUS_SUCCESSFUL);

		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The type comes from the .apk extension of the destination URI.
		assertEquals("application/vnd.android.package-archive", view.getType());
		assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void failedOrUnknownDownloadOpensNothing()
	{
		// A failed status takes the early return, and id 999 was never enqueued, so its query
		// finds no row and nothing opens.
		assertNull(finishDownload("game.apk", DownloadManager.STATUS_FAILED));

		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 999L));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
