/*
 * Exposes the MtaManagerImpl singleton to other components through an IMtaManager binder. onCreate
 * runs init before any client can bind, so each binder call reaches an instance that exists.
 */
package com.elnenex.mta;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.Map;

public class MtaService extends Service {
	private Binder mBinder = new IMtaManager.Stub() {
		@Override
		public void track(String key) throws RemoteException {
			MtaManagerImpl.getInstance().track(key);
		}

		@Override
		public void track2(String key, Map map) throws RemoteException {
			MtaManagerImpl.getInstance().track2(key, map);
		}

		@Override
		public void onPause() throws RemoteException {
			MtaManagerImpl.getInstance().onPause();
		}

		@Override
		public void onResume() throws RemoteException {
			MtaManagerImpl.getInstance().onResume();
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();

		MtaManagerImpl.init(getApplication());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}
}
