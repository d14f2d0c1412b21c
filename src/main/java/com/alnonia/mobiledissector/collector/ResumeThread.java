/*
 * Worker task for a page opening. Under CacheLock it increments the stored page-view counter and
 * marks the page open in SessionManager. When that open starts a session, it runs the launch
 * policy.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;

/**
 * @ClassName: ResumeThread
 * @Description: ResumeThread
 *
 */
public class ResumeThread implements Runnable {

	private Context _context;
	
	/**
	 * @Title: ResumeThread
	 * @param _context
	 */
	public ResumeThread(Context _context) {
		this._context = _context;
	}
	
	/**
	 * run
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
				
		try
		{
			CacheLock.lock();
						
			WrapCache wrapCache = new WrapCache(_context);
			// Increase PV number
			int pvNumber = wrapCache.readPVNumber();
			// The counter is incremented on every run, even when onPageOpen then finds the context
			// already open.
			wrapCache.writePVNumber(pvNumber + 1);
			
			if(SessionManager.getInstance().onPageOpen(_context)){
                new LaunchHandler().processPolicy(_context);
            }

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
