/*
 * Turns a Throwable into an error command in the local cache, then lets the current send policy
 * act on error commands. A command is skipped when its formatted stack matches the last one
 * stored. ErrorThread calls handleError and then processPolicy while holding CacheLock. onError
 * separately registers the crash handler.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.json.ErrorCommand;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CommonUtil;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.CrashHandler;

import org.json.JSONException;

/**
 * ErrorHandler
 */
public class ErrorHandler extends CommandHandler {

    /**
     * Stores an error command in the cache unless the same stack trace was the last one stored.
     * @param message
     * @param throwable
     * @param isCaught
     * @param context
     */
    public void handleError(String message, Throwable throwable, int isCaught, Context context) {

        StackTraceElement[] stacks = throwable.getStackTrace();
        String ln=System.getProperty("line.separator");
        StringBuilder sb = new StringBuilder();
        // The header row is part of the hashed text. Each frame below becomes one tab-separated
        // row ending with the platform line separator.
        sb.append("FileName\tClassName\t\tMethodName\tLineNumber"+ln);

        for(int i=0; i<stacks.length; i++){
            sb.append(stacks[i].getFileName() + "\t");
            sb.append(stacks[i].getClassName() + "\t");
            sb.append(stacks[i].getMethodName() + "\t\t");
            sb.append(stacks[i].getLineNumber() + "\t");
            sb.append(ln);
        }

        WrapCache wrapCache = new WrapCache(context);
        String exceptionStackStr=sb.toString();
        // Deduplication compares only the MD5 of the formatted frames, not the message or
        // exception type. Two consecutive exceptions with identical frames but different messages
        // therefore count as a repeat.
        String md5Exception = CommonUtil.md5(exceptionStackStr);
        if(!md5Exception.equals(wrapCache.readExceptionStack())){
            //  When the current exception is a new, track it;
            //  Otherwise will not route
            ErrorCommand ec = new ErrorCommand();
            try
            {
                ec.setExceptionType(throwable.getClass().getName());
                ec.setMessage(message);
                ec.setStackTrace(exceptionStackStr);
                ec.setIsCaught(isCaught);
                // The hash is written only after the command is added. If a setter or
                // addCommandInfo throws JSONException, the trace is not marked as seen, and a
                // later identical trace is stored.
                wrapCache.addCommandInfo(ec);

                //	Store current exception into cache
                wrapCache.writeExceptionStack(md5Exception);
            }
            catch (JSONException ex)
            {
                new ExceptionSender(context).handleError(ex.getLocalizedMessage(),"ERROR",ex,context);
            }

        }
    }

    /**
     * OnError
     */
    public void onError(Context context)
    {
        CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.init(context);
    }

    /**
     * @Title: processPolicy
     * @param context
     */
    public void processPolicy(Context context) {

        PolicyManager.getCurrentPolicy(context).execute(CommandType.ERROR,context);
    }

}
