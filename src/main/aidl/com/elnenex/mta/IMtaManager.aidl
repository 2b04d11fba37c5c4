package com.elnenex.mta;

interface IMtaManager {
	void track(String key);
	void track2(String key, in Map map);
	void onPause();
	void onResume();
}
