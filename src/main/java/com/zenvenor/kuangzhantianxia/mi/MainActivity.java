/*
 * Connects the Unity player to the Xiaomi game-center SDK inside a UnityPlayerActivity. The public
 * A_ methods post messages to a handler, whose switch starts login, clears the cached account,
 * forwards it, or starts payment. A successful login stores uid and session, then sends
 * "uid:session" to the Unity object AF_Recieve through U3D_Login. Payment requests go through only
 * for the account that is logged in. onCreate registers two receivers and does other startup work,
 * and onDestroy unregisters those receivers.
 */
package com.zenvenor.kuangzhantianxia.mi;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvenor.library.BatteryReceiver;
import com.zenvenor.library.DownloadDoneReceiver;
import com.zenvenor.library.RendererLoader;
import com.zenvenor.library.SupportClass;
import com.ryantang.rtpollingdemo.PollingService;
import com.ryantang.rtpollingdemo.PollingUtils;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MainActivity extends UnityPlayerActivity
{
	/**
	 * Message.what codes for handler; LOGIN, LOGOUT, ENTER_GAME and CHARGE_COIN each have a case
	 * in handleMessage, and a code without a case is ignored.
	 */
	private static final int LOGIN = 1000;
	private static final int LOGOUT = 1001;
	private static final int ENTER_GAME = 1002;
	private static final int CHARGE_COIN = 1003;
	private static final int CHECK_UPDATE = 1004;

	// 登录返回缓存
	private String uid = "";
	/**
	 * Both stay empty until a login result with code 0 fills them, and LOGOUT empties them again;
	 * ENTER_GAME does nothing while either one is empty.
	 */
	private String session = "";

	private BatteryReceiver batteryReceiver;
	private DownloadDoneReceiver receiver;

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, which is
	 * the main thread, so work posted by the A_ methods runs there whatever thread called them.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case LOGIN: 
				// The result arrives in loginProcess.finishLoginProcess.
				MiCommplatform.getInstance().miLogin(MainActivity.this, loginProcess);
				break;
			case LOGOUT:
				uid = "";
				session = "";
				break;
			case ENTER_GAME: 
				if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(session))
				{
					LoginGame();
				}
				break;
			case CHARGE_COIN:
				// The keys must match the ones A_ChargeCoin puts in; a missing coinNum reads as 0.
				Bundle bundle = msg.getData();
				String cpid = bundle.getString("cpid");
				String zoneId = bundle.getString("zoneId");
				int coinNum = bundle.getInt("coinNum");
				doChargeCoin(cpid, zoneId, coinNum);
				break;
			}
		}
	};

	/**
	 * Receives each miLogin result. Code 0 caches the account and posts ENTER_GAME, -18006 and
	 * -103 end the flow silently, and -104 or any other code posts LOGIN again, so login reopens
	 * until one of those three codes comes back.
	 */
	private OnLoginProcessListener loginProcess = new OnLoginProcessListener()
	{
		@Override
		public void finishLoginProcess(int code, MiAccountInfo accountInfo)
		{
			switch (code)
			{
			case 0:
				// The uid is stored as a string, and A_ChargeCoin compares against this form with
				// a "xiaomi_" prefix.
				uid = String.valueOf(accountInfo.getUid());
				session = accountInfo.getSessionId();
				handler.sendEmptyMessage(ENTER_GAME);
				break;
			case -104:
				handler.sendEmptyMessage(LOGIN);
				break;
			case -18006:
			case -103:
				break;
			default:
				handler.sendEmptyMessage(LOGIN);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		initLibrary();
		
		InitSdk();
	}
	
	private void InitSdk()
	{
	}

	@Override
	protected void onDestroy()
	{
		destroyStuff();
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	
	/**
	 * Undoes initLibrary and runs before super.onDestroy; a second call would fail, because
	 * unregisterReceiver throws IllegalArgumentException for a receiver that is no longer
	 * registered.
	 */
	private void destroyStuff()
	{
		SupportClass.A_SetNotifyEnabled(true);

		unregisterReceiver(batteryReceiver);
		unregisterReceiver(receiver);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	/**
	 * Runs from onCreate before InitSdk and registers the two receivers that destroyStuff later
	 * unregisters.
	 */
	private void initLibrary()
	{
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		batteryReceiver = new BatteryReceiver();
		this.registerReceiver(batteryReceiver, intentFilter);

		receiver = new DownloadDoneReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		registerReceiver(receiver, filter);

		NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		// 清除notification
		notificationManager.cancelAll();

		PollingUtils.stopPollingService(this, PollingService.class, "com.ryantang.service.PollingService");

		SharedPreferences preferences = getSharedPreferences("GPUinfo", Context.MODE_PRIVATE);
		String savedExtensions = preferences.getString("EXTENSIONS", null);

		// isEmpty covers both a missing entry (the null default) and an empty string, so
		// RendererLoader starts on every launch until EXTENSIONS holds a non-empty value.
		if (TextUtils.isEmpty(savedExtensions)) {
			Intent intent = new Intent();
			intent.setClass(this, RendererLoader.class);
			startActivity(intent);
		}
	}

	// --------------------------------------------------
	// 函数用途：给U3D发送信息
	// --------------------------------------------------
	private void sendToU3D(String method, String param)
	{
		UnityPlayer.UnitySendMessage("AF_Recieve", method, param);
	}
	
	// --------------------------------------------------
	// 函数用途：退出确认框
	// --------------------------------------------------
	public void A_QuitDialog()
	{
		// The dialog is built inside runOnUiThread on UnityPlayer.currentActivity, so this method
		// can be called from any thread.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
				builder.setTitle("退出？");
				builder.setMessage("是否退出狂战天下？");
				builder.setPositiveButton("確定", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// finish ends this activity, which leads on to onDestroy and destroyStuff.
						finish();
					}
				});

				builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				});

				AlertDialog dialog = builder.create();
				// This blocks only outside touches; the back key can still cancel the dialog,
				// which just closes it.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
		});
	}
	
	// --------------------------------------------------
	// 函数用途：登录
	// --------------------------------------------------
	public void A_Login()
	{
		// Nothing is returned here; the account reaches Unity later, through LoginGame, once login
		// succeeds.
		handler.sendEmptyMessage(LOGIN);
	}
	
	// --------------------------------------------------
	// 函数用途：登出
	// --------------------------------------------------
	public void A_Logout()
	{
		// The handler drops the cached uid and session, so a later A_ChargeCoin for this account is refused.
		handler.sendEmptyMessage(LOGOUT);
	}
	
	// --------------------------------------------------
	// 函数用途：登录游戏
	// --------------------------------------------------
	private void LoginGame()
	{
		// 发送到U3D
		String content = uid + ":" + session;
		// For uid 12345 and session abc, Unity receives the single string "12345:abc".
		UnityPlayer.UnitySendMessage("AF_Recieve", "U3D_Login", content);
	}

	// --------------------------------------------------
	// 函数用途：显示提示
	// --------------------------------------------------
	public void A_Message(final String message)
	{
		// The toast is posted to the main looper so callers on other threads can use this method;
		// message is final so the Runnable can capture it.
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	// --------------------------------------------------
	// 函数用途：充值请求
	// --------------------------------------------------
	public void A_ChargeCoin(String cpid, String zoneId, String _uid, String username, int coinNum)
	{
		// An empty argument or a coinNum of zero or less drops the request, and the caller gets no
		// feedback.
		if (TextUtils.isEmpty(cpid)
				|| TextUtils.isEmpty(zoneId)
				|| TextUtils.isEmpty(_uid)
				|| TextUtils.isEmpty(username)
				|| coinNum <= 0)
		{
			return;
		}

		// With a cached uid of 12345, _uid must be exactly "xiaomi_12345"; with no login, uid is
		// empty and only "xiaomi_" matches.
		if (!_uid.equals("xiaomi_" + uid))
		{
			return;
		}
		
		// Only cpid, zoneId and coinNum are passed on to the handler; _uid and username are
		// checked but not forwarded.
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("cpid", cpid);
		bundle.putString("zoneId", zoneId);
		bundle.putInt("coinNum", coinNum);
		msg.setData(bundle);
		msg.what = CHARGE_COIN;
		handler.sendMessage(msg);
	}

	// --------------------------------------------------
	// 函数用途：发起支付
	// --------------------------------------------------
	private void doChargeCoin(String cpid, String zoneId, int coinNum)
	{
		MiBuyInfo miBuyInfo = new MiBuyInfo();
		miBuyInfo.setCpOrderId(cpid);
		miBuyInfo.setCpUserInfo(zoneId);
		// Integer division truncates, so coinNum 95 gives an amount of 9 and any coinNum below 10
		// gives 0.
		miBuyInfo.setAmount(coinNum / 10);
		Bundle mBundle = new Bundle();

		// Every extra-info key gets a fixed value and none comes from the method's arguments.
		mBundle.putString("balance", "0");
		mBundle.putString("vip", "0");
		mBundle.putString("lv", "0");
		mBundle.putString("partyName", "0");
		mBundle.putString("roleName", "0");
		mBundle.putString("roleId", "123465");
		mBundle.putString("serverName", "0");
		miBuyInfo.setExtraInfo(mBundle);

		MiCommplatform.getInstance().miUniPay(this, miBuyInfo, new OnPayProcessListener()
		{
			@Override
			public void finishPayProcess(int code)
			{
				// Only code 0 shows the success toast; -18004 shows the cancel toast, -18006 shows
				// nothing, and -18003 or any other code shows the failure toast.
				switch (code)
				{
				case 0:
					Toast.makeText(MainActivity.this, "购买成功！", Toast.LENGTH_SHORT).show();
					break;
				case -18004:
					Toast.makeText(MainActivity.this, "取消购买！", Toast.LENGTH_SHORT).show();
					break;
				case -18006:
					break;
				case -18003:
					Toast.makeText(MainActivity.this, "购买失败！", Toast.LENGTH_SHORT).show();
					break;
				default:
					Toast.makeText(MainActivity.this, "购买失败！", Toast.LENGTH_SHORT).show();
					break;
				}
			}
		});
	}
}
