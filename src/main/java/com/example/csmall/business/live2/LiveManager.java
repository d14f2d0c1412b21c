/*
 * Singleton store of LiveInfo by key, fed by text updates that also notify LiveListenerRegistry.
 */
package com.example.csmall.business.live2;

import com.example.csmall.AppLog;
import com.example.csmall.component.ReportManager;

import java.util.HashMap;
import java.util.Map;

public class LiveManager
{
	private static LiveManager instance = new LiveManager();
	private Map<String, LiveInfo> liveInfos = new HashMap<String, LiveInfo>();

	public static LiveManager getInstance()
	{
		return instance;
	}

	public synchronized LiveInfo getLiveInfo(String key)
	{
		return liveInfos.get(key);
	}

	/**
	 * The first update for a key creates and stores the info. Later updates overwrite status and
	 * count on the same object, so anyone holding it sees the new values.
	 */
	public synchronized void updateLive(String key, int status, int count)
	{
		LiveInfo info = liveInfos.get(key);
		if (info == null)
		{
			info = new LiveInfo();
			info.key = key;
			info.status = status;
			info.count = count;
			liveInfos.put(key, info);
		}
		else
		{
			info.status = status;
			info.count = count;
		}
	}

	/**
	 * For example, ("a", "2", 15) stores status 2 and count 15, then notifies. A status such as
	 * "on" throws NumberFormatException before any update, so nothing changes or is notified, and
	 * the exception is reported.
	 */
	public void updateLiveFromText(String liveId, String statusString, int count)
	{
		try
		{
			updateLive(liveId, Integer.parseInt(statusString), count);
			// Notification runs after updateLive returns, outside this object's lock.
			LiveListenerRegistry.notifyListeners(getLiveInfo(liveId));
			AppLog.info("LiveManager", "update: " + liveId + " :" + statusString);
		}
		catch (NumberFormatException e)
		{
			ReportManager.getInstance().reportException(null, e);
		}
	}
}
