/*
 * Tracks timed events in a static map keyed by an increasing int id. startEvent stores the fields
 * and start time and returns the id; endEvent removes that entry, computes the elapsed seconds and
 * caches a type-2 EventCommand through WrapCache. Because the map and counter are static, ids are
 * shared by every caller in the process and are lost when the process ends.
 */
package com.alnonia.mobiledissector.collector.event;

import android.content.Context;

import com.alnonia.mobiledissector.json.EventCommand;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

public final class EventManager {
    /**
     * Created lazily by the first startEvent; endEvent treats a null map as an unknown id.
     */
    private static HashMap<Integer, EventInfo> eventlist = null;
    /**
     * Next id to hand out. It starts at 1, so the -1 that EventThread uses for "no id" never
     * matches a real entry.
     */
    private static int eventId = 1;

    /**
     * An unknown or already-ended id does nothing, so ending the same id twice caches only one
     * command.
     */
    public static void endEvent(int id, Context context) {
        EventInfo eInfo = eventlist == null ? null : eventlist.get(id);
        if (eInfo != null) {
            eventlist.remove(id);
            WrapCache cache = new WrapCache(context);
            EventCommand event = new EventCommand();
            try {
                event.setAction(eInfo.getAction());
                event.setCategory(eInfo.getCategory());
                event.setLabel(eInfo.getLabel());
                event.setValue(String.valueOf(eInfo.getValue()));
                event.setType(2);
                event.setExtend1(eInfo.getExtend1());
                event.setExtend2(eInfo.getExtend2());
                Date startTime = eInfo.getStartTime();
                Date endTime = new Date();
                // Dividing milliseconds by 1000 truncates to whole seconds: a start 2,750 ms ago
                // gives 2. A negative span, as after the clock is set back, is clamped to 0 below.
                int duration = (int) ((endTime.getTime() - startTime.getTime()) / 1000);
                if (duration >= 0) {
                    event.setDuration(duration);
                } else {
                    event.setDuration(0);
                }
                cache.addCommandInfo(event);
            } catch (JSONException e) {
                TrackerLog.e("GSTracker", e.getLocalizedMessage());
            }
        }
    }

    public static int startEvent(String action, String category, String label,
                                 int value, String ex1, String ex2) {
        EventInfo iInfo = new EventInfo();
        iInfo.setAction(action);
        iInfo.setCategory(category);
        iInfo.setLabel(label);
        iInfo.setStartTime(new Date());
        iInfo.setValue(value);
        iInfo.setExtend1(ex1);
        iInfo.setExtend2(ex2);
        if (eventlist == null) {
            eventlist = new HashMap<Integer, EventInfo>();
        }
        eventlist.put(eventId, iInfo);
        // Returns the id just stored, then advances the counter for the next call.
        return eventId++;
    }
}
