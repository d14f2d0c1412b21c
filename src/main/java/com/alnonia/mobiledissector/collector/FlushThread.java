/*
 * Worker task that asks the current send policy to flush while holding CacheLock. It reports any
 * exception through ExceptionSender and releases the lock in finally.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;

/**
 * @ClassName: FlushThread
 *
 */
public class FlushThread implements Runnable {

    Context _context;

    /**
     * @Title: FlushThread
     * @param context
     */
    public FlushThread(Context context) {
        this._context = context;
    }

    /**
     * run
     * @see java.lang.Runnable#run()
     */
    public void run() {
        try
        {
            CacheLock.lock();
            // The policy is looked up when the task runs, not when it is constructed.
            PolicyManager.getCurrentPolicy(_context).flush(_context);
        }
        catch(Exception ex)
        {
            new ExceptionSender(_context).handleError(ex.getLocalizedMessage(),"ERROR",ex,_context);
        }
        finally
        {
            CacheLock.unlock();
        }
    }

}
