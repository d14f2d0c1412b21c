/*
 * Worker task that hands a message and throwable straight to ExceptionSender at the "ERROR" level.
 * It takes no CacheLock and stores nothing through ErrorHandler.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.TrackerLog;

/**
 * @ClassName: ExceptionThread
 *
 */
public class ExceptionThread implements Runnable {

    private Context _context;
    private String _message;
    private Throwable _exception;

    public ExceptionThread(Context context, String message, Throwable throwable){
        this._context = context;
        this._message = message;
        this._exception = throwable;
    }

    private void handleError(String message, Throwable throwable, Context context) {
        ExceptionSender exceptionSender = new ExceptionSender(context);
        exceptionSender.handleError(message, "ERROR", throwable, context);
    }

    public void run() {
        try {
            handleError(_message, _exception, _context);
        }
        catch(Exception ex) {
            // A failure of the sender is only logged under the GSTracker tag, so the sender is not
            // called again for its own failure.
            TrackerLog.e("GSTracker", ex.getLocalizedMessage());
        }
    }
}
