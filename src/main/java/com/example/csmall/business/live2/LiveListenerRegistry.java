/*
 * Holds live listeners through weak references and notifies them in the order they were added.
 * Entries whose listener has been collected are removed during notification.
 */
package com.example.csmall.business.live2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveListenerRegistry
{
	/**
	 * Guarded by the class lock; the same listener may be added more than once, and each entry is
	 * notified.
	 */
	private static List<WeakReference<LiveListener>> listeners = new ArrayList<WeakReference<LiveListener>>();

	public synchronized static void notifyListeners(LiveInfo live)
	{
		Iterator<WeakReference<LiveListener>> it = listeners.iterator();
		while(it.hasNext())
		{
			WeakReference<LiveListener> ref = it.next();
			LiveListener listener = ref.get();
			if (listener == null)
			{
				it.remove();
				continue;
			}
			// Listeners run while the class lock is held.
			listener.onLiveUpdate(live);
		}
	}

	public synchronized static void addListener(WeakReference<LiveListener> ref)
	{
		if (ref != null)
			listeners.add(ref);
	}
}
