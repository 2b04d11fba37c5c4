// Stand-in for the Tencent MTA SDK, which no registry serves: logs each report under the tag
// StatService instead of sending it.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

public class StatService {
	private static final String TAG = "StatService";

	public static void startStatService(Context context, String appKey, String sdkVersion) {
		Log.i(TAG, "start appKey=" + StatConfig.appKey + " channel=" + StatConfig.installChannel
				+ " appVersion=" + StatConfig.appVersion + " sdkVersion=" + sdkVersion);
	}

	public static void trackCustomBeginKVEvent(Context context, String key, Properties properties) {
		Log.i(TAG, "begin " + key + " " + properties);
	}

	public static void trackCustomEndKVEvent(Context context, String key, Properties properties) {
		Log.i(TAG, "end " + key + " " + properties);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "resume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause");
	}
}
