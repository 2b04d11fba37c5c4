// Stand-in for the Tencent MTA SDK, which no registry serves: keeps what it is set for StatService.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
	static String appKey;
	static String installChannel;
	static String appVersion;
	static boolean debugEnable;
	static StatReportStrategy strategy;

	public static void setAppKey(String key) {
		appKey = key;
	}

	public static void setAppKey(Context context, String key) {
		appKey = key;
	}

	public static void setInstallChannel(String channel) {
		installChannel = channel;
	}

	public static void setInstallChannel(Context context, String channel) {
		installChannel = channel;
	}

	/**
	 * Just stores the flag, unlike the MTA SDK, where it switches on debug logging.
	 */
	public static void setDebugEnable(boolean enable) {
		debugEnable = enable;
	}

	public static void setAppVersion(String version) {
		appVersion = version;
	}

	public static void setStatSendStrategy(StatReportStrategy reportStrategy) {
		strategy = reportStrategy;
	}
}
