/*
 * Runs on a worker thread to register the crash handler through ErrorHandler.onError. If
 * registration throws, the exception goes to ExceptionSender with the same context rather than
 * escaping run.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;

/**
 * @ClassName: CreateThread
 * @Description: Registers the crash handler
 *
 */
public class CreateThread implements Runnable {

    private Context _context;

    /**
     * @Title: CreateThread
     * @param context
     */
    public CreateThread(Context context) {
        this._context = context;
    }

    /**
     * run
     * @see java.lang.Runnable#run()
     */
    public void run() {
        try
        {
            new ErrorHandler().onError(_context);
        }
        catch(Exception ex)
        {
            new ExceptionSender(_context).handleError(ex.getLocalizedMessage(),"ERROR",ex,_context);
        }
    }

}
