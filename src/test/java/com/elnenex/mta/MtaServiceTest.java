/*
 * Checks under Robolectric that the bound service passes its calls to the StatService stub, by
 * reading that stub's log lines in order. setUp clears the manager singleton, sets the app label
 * and creates the service. Creating the service writes three lines: start, begin init and end
 * init. Each test then calls the manager through the binder interface, so its own reports begin at
 * index 3.
 */
package com.elnenex.mta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MtaServiceTest {
	private IMtaManager mManager;

	@Before
	public void setUp() throws Exception {
		// The manager is a process-wide singleton: clear it so each test starts the service afresh.
		Field instance = MtaManagerImpl.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		// This must come before setupService, because onCreate already reports the init event with
		// appName taken from this label.
		RuntimeEnvironment.getApplication().getApplicationInfo().nonLocalizedLabel = "MtaTest";
		MtaService service = Robolectric.setupService(MtaService.class);
		// Wraps the binder returned by onBind, so each test drives the service through the same
		// interface a client would use.
		mManager = IMtaManager.Stub.asInterface(service.onBind(new Intent()));
	}

	private static String report(int index) {
		// Counts only lines under the tag StatService, so log lines under other tags don't shift
		// these indices.
		return ShadowLog.getLogsForTag("StatService").get(index).msg;
	}

	@Test
	public void onCreateStartsMta() {
		assertEquals("start appKey=YOUR_CN_APP_KEY channel=CN appVersion=" + Utils.VERSION + " sdkVersion=2.1.0", report(0));
		assertEquals("begin init {appName=MtaTest}", report(1));
		assertEquals("end init {appName=MtaTest}", report(2));
	}

	@Test
	public void trackSendsEventWithAppName() throws Exception {
		mManager.track("start_acc");
		assertEquals("begin start_acc {appName=MtaTest}", report(3));
		assertEquals("end start_acc {appName=MtaTest}", report(4));
	}

	@Test
	public void track2SendsMapAsProperties() throws Exception {
		Map<String, String> map = new HashMap<>();
		map.put("mode", "fast");
		map.put("server", "hk");
		mManager.track2("stop_acc", map);
		// HashMap iteration order is not fixed, so the pattern accepts both orders of the
		// Properties text.
		assertTrue(report(3).matches("begin stop_acc \\{(mode=fast, server=hk|server=hk, mode=fast)\\}"));
		assertTrue(report(4).startsWith("end stop_acc {"));
	}

	@Test
	public void track2WithNullValueSendsNothingAndLogs() throws Exception {
		Map<String, String> map = new HashMap<>();
		// Properties, being a Hashtable, rejects a null value with NullPointerException, which
		// track2 catches and logs.
		map.put("mode", null);
		mManager.track2("stop_acc", map);
		assertEquals("[track2] ex = class java.lang.NullPointerException", ShadowLog.getLogsForTag("MtaManagerImpl").get(2).msg);
		mManager.track("start_acc");
		// Index 3 here shows the failed track2 wrote no StatService line at all.
		assertEquals("begin start_acc {appName=MtaTest}", report(3));
	}

	@Test
	public void resumeThenPause() throws Exception {
		mManager.onResume();
		mManager.onPause();
		assertEquals("resume", report(3));
		assertEquals("pause", report(4));
	}
}
