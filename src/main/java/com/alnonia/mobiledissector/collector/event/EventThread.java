/*
 * Records one event away from the caller's thread. In timed mode it ends a previously started
 * event through EventManager; otherwise it caches an untimed event through EventHandler. In both
 * cases it then runs the send policy. All of this happens between CacheLock.lock and unlock, and
 * unlock sits in finally so a failure does not leave the lock held.
 */
package com.alnonia.mobiledissector.collector.event;

import android.content.Context;

import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;

public class EventThread implements Runnable {
    private String _action;
    private String _category;
    private int _value;
    private String _label;
    private Context _context;
    private Boolean _isTimeEvent;
    private int _eventId = -1;        //仅限带计时统计使用
    /**
     * The five-argument constructor leaves both extension fields at "-".
     */
    private String _ex1 = "-";
    private String _ex2 = "-";

    public EventThread(Context cnt,
                       String action, String category, String label, int value) {
        this._context = cnt;
        this._action = action;
        this._label = label;
        this._value = value;
        this._category = category;
        this._isTimeEvent = false;
    }

    public EventThread(Context cnt,
                     String action, String category, String label, int value, String ex1, String ex2) {
        this._context = cnt;
        this._action = action;
        this._label = label;
        this._value = value;
        this._category = category;
        this._isTimeEvent = false;
        this._ex1 = ex1;
        this._ex2 = ex2;
    }

    /**
     * Timed mode keeps only the context and id, since endEvent reads every other field from the
     * stored EventInfo.
     */
    public EventThread(Context cnt, int eId) {
        this._context = cnt;
        this._eventId = eId;
        this._isTimeEvent = true;
    }

    @Override
    public void run() {
        try {
            CacheLock.lock();

            EventHandler eventHandler = new EventHandler();
            // A timed thread built with id -1 falls through to handleEvent with null action, label
            // and category and a value of 0.
            if (_isTimeEvent && this._eventId != -1) {
                EventManager.endEvent(this._eventId, this._context);
            } else {
                eventHandler.handleEvent(this._context, this._action,
                        this._label, this._value, this._category, this._ex1, this._ex2);
            }
            eventHandler.processPolicy(this._context);
        } catch (Exception e) {
            // Any exception, including one from processPolicy, goes to ExceptionSender instead of
            // escaping run.
            new ExceptionSender(_context).handleError(e.getLocalizedMessage(), "ERROR", e, _context);
        } finally {
            CacheLock.unlock();
        }
    }
}
