// Stand-in for the Tencent MTA SDK, which no registry serves: only what MtaManagerImpl calls.
package com.tencent.stat;

public enum StatReportStrategy {
	INSTANT
}
