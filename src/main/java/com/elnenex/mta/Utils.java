/*
 * Holds the app version string and reads the app's display label from the package manager.
 */
package com.elnenex.mta;

import android.content.Context;

public class Utils {
	public static final String VERSION = "1.0";

	public static String getAppName(Context context) {
		return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
	}
}
