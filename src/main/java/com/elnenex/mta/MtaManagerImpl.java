/*
 * Wraps the Tencent MTA StatService analytics SDK in a process-wide singleton. init configures the
 * SDK once, using the CN app key and channel with instant sending, then reports an init event.
 * getInstance throws until init has run. If any setup step throws, a flag is cleared, and every
 * later track, track2, onResume and onPause call then skips the SDK. Each tracked key is sent as a
 * begin event followed at once by an end key-value event.
 */
package com.elnenex.mta;

import android.content.Context;
import android.util.Log;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class MtaManagerImpl {
	private static final String TAG = "MtaManagerImpl";
	private static MtaManagerImpl mInstance = null;
	private static String GP_KEY = "YOUR_GP_APP_KEY";
	private static String CN_KEY = "YOUR_CN_APP_KEY";
	private Context mCtx = null;
	
	public static String STAR_ACC = "start_acc";
	public static String STOP_ACC = "stop_acc";
	public static String INIT = "init";
	
	private String mAppName = "";
	
	private boolean mInitSuccessed = true;

	
	/**
	 * Only the first call builds the instance and configures the SDK; later calls return without
	 * doing anything, whatever context they pass.
	 */
	public static void init(Context context) {
		if (mInstance == null) {
			mInstance = new MtaManagerImpl(context);
			try {
				String appKey = CN_KEY;
				// The key and channel are set both globally and for the given context.
				StatConfig.setAppKey(appKey);
				StatConfig.setAppKey(context, appKey);
				StatConfig.setInstallChannel("CN");
				StatConfig.setInstallChannel(context, "CN");
				StatConfig.setDebugEnable(false);
				StatConfig.setAppVersion(Utils.VERSION);
				StatConfig.setStatSendStrategy(StatReportStrategy.INSTANT);
				StatService.startStatService(context, appKey, "2.1.0");
				// mInstance is assigned before this call, and mInitSuccessed is still true, so
				// this init event is actually sent.
				mInstance.track(INIT);
			} catch (Throwable e) {
				// Any throwable from configuration, errors included, turns off all later
				// reporting.
				mInstance.initFailed();
			}

			
		}
	}

	public static synchronized MtaManagerImpl getInstance() {
		if (mInstance == null) {
			throw new RuntimeException("You must call init first!!!");
		}
		return mInstance;
	}

	// 获取的app key有两个，CN和GP
	private MtaManagerImpl(Context context) {
		// Keeping the application context means the singleton does not hold on to the Service that
		// called init.
		mCtx = context.getApplicationContext();
		mAppName = Utils.getAppName(mCtx);
	}
	
	private void initFailed() {
		//如果初始化失败， 则以后的都不报
		mInitSuccessed = false;
	}

	public void track(String key) {
		if (mInitSuccessed) {
			Log.d(TAG, "[track] key = "+ key);
			
			try {
				Properties properties = new Properties();
				properties.setProperty("appName", mAppName);
				// Sending begin and then end at once records the key as one event carrying
				// appName.
				StatService.trackCustomBeginKVEvent(mCtx, key, properties);
				StatService.trackCustomEndKVEvent(mCtx, key, properties);
				
			} catch (Throwable e) {
				Log.e(TAG, "[track] ex = "+ e.getClass());
			}
		} else {
			Log.e(TAG, "[track] not init");
		}
	}
	
	public void track2(String key, Map<String , String> map) {
		if (mInitSuccessed) {
			Log.d(TAG, "[track2] key = "+ key);
			
			try {
				Properties properties = new Properties();
				// Copies every entry but adds no appName; a null map or null value throws inside
				// the try and is only logged.
				Iterator<String> iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String k = iter.next();
					properties.setProperty(k, map.get(k));
				}
				StatService.trackCustomBeginKVEvent(mCtx, key, properties);
				StatService.trackCustomEndKVEvent(mCtx, key, properties);
				
			} catch (Throwable e) {
				Log.e(TAG, "[track2] ex = "+ e.getClass());
			}
		} else {
			Log.e(TAG, "[track2] not init");
		}
	}

	/**
	 * Failures here are swallowed without logging.
	 */
	public void onResume() {
		if (mInitSuccessed) {
			try {
				StatService.onResume(mCtx);
			} catch (Throwable e) {
			}
		}
	}

	public void onPause() {
		if (mInitSuccessed) {
			try {
				StatService.onPause(mCtx);
			} catch (Throwable e) {
			}
		}
	}

}
