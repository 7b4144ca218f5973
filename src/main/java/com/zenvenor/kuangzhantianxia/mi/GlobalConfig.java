/*
 * Constants: the app id and key OnlineApplication passes to MiCommplatform.Init, plus an update
 * URL.
 */
package com.zenvenor.kuangzhantianxia.mi;

public class GlobalConfig
{
	public static final String APPID = "YOUR_APP_ID";
	public static final String APPKEY = "YOUR_APP_KEY";
	public static final String UPDATE_URL = "http://cdn.example/lytl/xml/update/xiaomi/xiaomi.xml";
}
