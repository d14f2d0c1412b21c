/*
 * Worker task that records one error report. Under CacheLock it has ErrorHandler store the error
 * and then apply the current send policy, and it reports any failure through ExceptionSender.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;

/**
 * @ClassName: ErrorThread
 * @Description: ErrorThread
 *
 */
public class ErrorThread implements Runnable {

    private Context _context;
    private String _message;
    /**
     * Passed through unchanged to the error command's caught field.
     */
    private int _isCaught;
    private Throwable _exception;

    /**
     * @Title: ErrorThread
     * @param context
     * @param message
     * @param throwable
     * @param isCaught
     */
    public ErrorThread(Context context, String message, Throwable throwable, int isCaught) {
        this._context = context;
        this._message = message;
        this._exception = throwable;
        this._isCaught = isCaught;
    }

    /**
     * run
     * @see java.lang.Runnable#run()
     */
    public void run() {
        try
        {

            CacheLock.lock();

            ErrorHandler eh = new ErrorHandler();
            eh.handleError(_message, _exception, _isCaught, _context);
            eh.processPolicy(_context);
        }
        catch(Exception ex)
        {
            new ExceptionSender(_context).handleError(ex.getLocalizedMessage(),"ERROR",ex,_context);
        }
        finally
        {
            // Releasing in finally keeps the cache lock from staying held when storing or the
            // policy throws.
            CacheLock.unlock();
        }
    }

}
