/*
 * Turns a one-shot event's fields into an EventCommand and appends it to the local WrapCache
 * store, then lets the current send policy act on the EVENT command type. EventThread calls
 * handleEvent and then processPolicy while it holds CacheLock.
 */
package com.alnonia.mobiledissector.collector.event;

import android.content.Context;

import com.alnonia.mobiledissector.collector.CommandHandler;
import com.alnonia.mobiledissector.json.EventCommand;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.TrackerLog;

import org.json.JSONException;

public class EventHandler extends CommandHandler {
    /**
     * The int value is stored as its decimal string, so 42 becomes "42". If a command setter
     * throws a JSONException, nothing is cached and the error is only logged.
     */
    public void handleEvent(Context context, String action, String label,
                            int value, String category, String ex1, String ex2) {
        WrapCache cache = new WrapCache(context);
        EventCommand event = new EventCommand();
        try {
            event.setAction(action);
            event.setCategory(category);
            event.setLabel(label);
            event.setValue(Integer.toString(value));
            // Type 1 marks an untimed event; EventManager.endEvent writes type 2 for timed ones.
            event.setType(1);
            event.setExtend1(ex1);
            event.setExtend2(ex2);
            cache.addCommandInfo(event);
        } catch (JSONException e) {
            TrackerLog.e("GSTracker", e.getLocalizedMessage());
        }
    }

    @Override
    public void processPolicy(Context context) {
        PolicyManager.getCurrentPolicy(context).execute(CommandType.EVENT,
                context);
    }
}
