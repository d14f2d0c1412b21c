/*
 * Worker task for a page closing. Under CacheLock it ends the page in SessionManager, stores a
 * page-view command with the title and duration, and applies the send policy for page-view
 * changes.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.collector.provider.PVProvider;
import com.alnonia.mobiledissector.json.PVCommand;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;
import com.alnonia.mobiledissector.util.CommandType;

/**
 * @ClassName: PauseThread
 * @Description: PauseThread
 *
 */
public class PauseThread implements Runnable {
	
	private Context _context;
	private String _title;
	
	public PauseThread(Context _context, String _title) {
		this._context = _context;
		this._title = _title;
	}
	
	public void run() {

        try
        {
            CacheLock.lock();
            int duration=SessionManager.getInstance().onPageClose(_context);
            // -1 means SessionManager had no open record for this context. Nothing is stored and
            // no policy runs, though finally still releases the lock.
            if(duration==-1){
                return;
            }
            WrapCache wrapCache = new WrapCache(_context);
            PVCommand pvCommand=new PVProvider(_context).getComplatePV(_title, duration);

            // A null command from PVProvider skips storing, but the policy still executes.
            if(pvCommand!=null){
                wrapCache.addCommandInfo(pvCommand);
            }
            PolicyManager.getCurrentPolicy(_context).execute(CommandType.PVCHANGE, _context);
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
