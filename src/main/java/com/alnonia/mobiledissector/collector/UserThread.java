/*
 * Worker task that records a user identifier. Under CacheLock it stores the identifier through
 * UserHandler, applies the user-command policy, and passes any exception to ExceptionSender before
 * releasing the lock.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;

/**
 * @ClassName: UserThread
 * @Description: UserThread
 *
 */
public class UserThread implements Runnable {

	private Context _context;
	private String _user;
	
	public UserThread(Context context, String user) {
		this._context = context;
		this._user = user;
	}
	
	public void run() {
		try
		{
			CacheLock.lock();
			UserHandler uh = new UserHandler();
			uh.handleUser(_context, _user);
			uh.processPolicy(_context);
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
