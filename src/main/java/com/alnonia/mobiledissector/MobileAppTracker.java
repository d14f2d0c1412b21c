/*
 * Gives the app one static entry point for analytics calls. Each method either passes its
 * arguments straight to a singleton (EventManager, ConfigService, ConfigManager, PolicyManager) or
 * starts a new Thread running a collector task built from the given Context, so the caller returns
 * without waiting for that task. Timed events pair beginEvent, which gets an ID from EventManager
 * on the caller's thread, with endEvent, which hands that ID to an EventThread. initialize reads
 * the app key from manifest meta-data and passes it with the Context to ConfigService. Every
 * public method catches its own exceptions: methods that have a Context pass the failure to an
 * ExceptionThread, the rest log it through TrackerLog.
 */
package com.alnonia.mobiledissector;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alnonia.mobiledissector.collector.ErrorHandler;
import com.alnonia.mobiledissector.collector.ErrorThread;
import com.alnonia.mobiledissector.collector.ExceptionThread;
import com.alnonia.mobiledissector.collector.FlushThread;
import com.alnonia.mobiledissector.collector.LocationThread;
import com.alnonia.mobiledissector.collector.PauseThread;
import com.alnonia.mobiledissector.collector.ResumeThread;
import com.alnonia.mobiledissector.collector.UserThread;
import com.alnonia.mobiledissector.collector.event.EventManager;
import com.alnonia.mobiledissector.collector.event.EventThread;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.LaunchingPolicy;
import com.alnonia.mobiledissector.sender.policy.Policy;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.sender.policy.RealTimePolicy;
import com.alnonia.mobiledissector.util.ConfigManager;
import com.alnonia.mobiledissector.util.ConfigService;
import com.alnonia.mobiledissector.util.StringUtil;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.ArrayList;

public class MobileAppTracker
{
    /**
     * Modes accepted by setPolicy: POLICY_CACHE selects a LaunchingPolicy and POLICY_INTIME a
     * RealTimePolicy; any other value is ignored.
     */
    public static final int POLICY_CACHE = 1;
    public static final int POLICY_INTIME = 2;

    public static int beginEvent(String event, int eventValue,
            Context context)
    {
        // Stays -1 when startEvent throws, so the caller gets -1 instead of an exception, and that
        // -1 can still be passed to endEvent later.
        int eventID = -1;
        try
        {
            // Fields the caller does not supply go to EventManager as "-"; only the event name and
            // value come from the arguments.
            eventID = EventManager.startEvent(event, "-", "-",
                    eventValue, "-", "-");

        } catch (Exception e)
        {
            // The failure is handed to an ExceptionThread on a new thread, so this method still
            // returns normally with -1.
            new Thread(new ExceptionThread(context, e
                    .getLocalizedMessage(), e)).start();
        }
        return eventID;
    }

    public static int beginEvent(String event, Context context)
    {
        int eventID = -1;
        try
        {
            // Shortest form: group, label and both keys are "-" and the value defaults to 1.
            eventID = EventManager.startEvent(event, "-", "-", 1,
                    "-", "-");
        } catch (Exception e)
        {
            new Thread(new ExceptionThread(context, e
                    .getLocalizedMessage(), e)).start();
        }
        return eventID;
    }

    public static int beginEvent(String event, String group,
            int eventValue, Context context)
    {
        int eventID = -1;
        try
        {
            // Same as above, but the group is supplied and the label and keys stay "-".
            eventID = EventManager.startEvent(event, group, "-",
                    eventValue, "-", "-");
        } catch (Exception e)
        {
            new Thread(new ExceptionThread(context, e
                    .getLocalizedMessage(), e)).start();
        }
        return eventID;
    }

    public static int beginEvent(String event, String group,
            String lable, int eventValue, Context context)
    {
        int eventID = -1;
        try
        {
            eventID = EventManager.startEvent(event, group, lable,
                    eventValue, "-", "-");
        } catch (Exception e)
        {
            new Thread(new ExceptionThread(context, e
                    .getLocalizedMessage(), e)).start();
        }
        return eventID;
    }

    public static int beginEvent(String event, String group,
                                 String lable, int eventValue, String key1, String key2, Context context)
    {
        int eventID = -1;
        try
        {
            // Full form: every argument reaches EventManager unchanged, including the two keys.
            eventID = EventManager.startEvent(event, group, lable,
                    eventValue, key1, key2);
        } catch (Exception e)
        {
            new Thread(new ExceptionThread(context, e
                    .getLocalizedMessage(), e)).start();
        }
        return eventID;
    }

    public static void endEvent(int eventID, Context context)
    {
        try
        {
            // The catch only sees failures from building or starting the thread; anything
            // EventThread throws while running is outside this try.
            new Thread(new EventThread( context, eventID)).start();
        }catch (Exception e){
            new Thread(new ExceptionThread(context, e
                    .getLocalizedMessage(), e)).start();
        }
    }
    public static void flush(Context context)
    {
        try
        {
            new Thread(new FlushThread(context)).start();
        } catch (Exception e)
        {
            new Thread(new ExceptionThread(context, e
                    .getLocalizedMessage(), e)).start();
        }
    }

    public static void initialize(Context context)
    {
        try
        {
            // Runs before the manifest lookup, so it is still called when reading the app key
            // fails.
            new ErrorHandler().onError(context);
            PackageManager manager = context.getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(context
                    .getPackageName(), PackageManager.GET_META_DATA);
            // If the manifest has no meta-data or no value under ConfigManager.APPKEY, this throws
            // a NullPointerException, which is caught below, and ConfigService is never
            // initialized.
            String appKey = info.metaData.getString(ConfigManager.APPKEY).trim();
            ConfigService.getInstance().initialize(appKey, context);
        } catch (Exception e)
        {
            new Thread(new ExceptionThread(context, e
                    .getLocalizedMessage(), e)).start();
        }
    }
    public static void onPause(Context context)
    {
        try
        {
            // The single-argument form passes a null activity name to PauseThread.
            new Thread(new PauseThread(context, null)).start();
        } catch (Exception e)
        {
            new Thread(new ExceptionThread(context, e
                    .getLocalizedMessage(), e)).start();
        }
    }

    public static void onPause(Context context, String activityName)
    {
        try
        {
            new Thread(new PauseThread(context, activityName)).start();
        } catch (Exception e)
        {
            new Thread(new ExceptionThread(context, e
                    .getLocalizedMessage(), e)).start();
        }
    }

    public static void onResume(Context context)
    {
        try
        {
            new Thread(new ResumeThread(context)).start();
        } catch (Exception e)
        {
            new Thread(new ExceptionThread(context, e
                    .getLocalizedMessage(), e)).start();
        }
    }

    public static void setBackupConfigSource(String url)
    {
        try
        {
            // A null url throws on trim(); the exception is caught and logged, and the source is
            // left unchanged.
            ConfigService.getInstance().setBackupConfigSource(url.trim());
        } catch (Exception e)
        {
            // These setters take no Context, so their failures can only be logged here rather than
            // passed to an ExceptionThread.
            TrackerLog.e("GSTracker", e.getMessage());
        }
    }

    public static void setConfigSource(String url)
    {
        try
        {
            ConfigService.getInstance().setConfigSource(url.trim());
        } catch (Exception e)
        {
            TrackerLog.e("GSTracker", e.getMessage());
        }
    }

    public static void setCustomProperty(ArrayList<String> propertyList)
    {
        try
        {
            ConfigManager.setPropertyList(propertyList);
        } catch (Exception e)
        {
            TrackerLog.e("GSTracker", e.getMessage());
        }
    }

    public static void setDebug(boolean isDebug)
    {
        try
        {
            ConfigManager.setDebug(isDebug);
        } catch (Exception e)
        {
            TrackerLog.e("GSTracker", e.getMessage());
        }
    }


    public static void setLocation(float longitude, float latitude,
                                   Context context)
    {
        try
        {
            new Thread(new LocationThread(context, longitude, latitude)).start();
        } catch (Exception e)
        {
            new Thread(new ExceptionThread(context, e.getLocalizedMessage(), e)).start();
        }
    }

    public static void setPVNumberThreshold(int threshold)
    {
        try
        {
            ConfigManager.setPvNumberThreshold(threshold);
        } catch (Exception e)
        {
            TrackerLog.e("GSTracker", e.getMessage());
        }

    }

    public static void setPolicy(int policyMode)
    {
        try
        {
            Policy policy;

            // For example, setPolicy(3) reaches the default branch and returns, leaving the
            // current policy as it was.
            switch (policyMode)
            {
                 case POLICY_CACHE:
                     policy = new LaunchingPolicy();
                     break;

                case POLICY_INTIME:
                    policy = new RealTimePolicy();
                    break;

                default:
                    return;
            }

            // Reached only for the two known modes, so PolicyManager never receives a null policy
            // from here.
            PolicyManager.setCurrentPolicy(policy);
        } catch (Exception e)
        {
            TrackerLog.e("GSTracker", e.getMessage());
        }
    }

    public static void setSessionDurationThreshold(int threshold)
    {
        try
        {
            ConfigManager.setSessionDurationThreshold(threshold);
        } catch (Exception e)
        {

            TrackerLog.e("GSTracker", e.getMessage());
        }

    }

    public static void setSessionValuable(boolean isValuable, Context context)
    {
        try
        {
            // The flag is written through a new WrapCache on the caller's thread, not on a worker
            // thread.
            new WrapCache(context).writeIsValuable(isValuable);
            // Cleared only after the write returns; if writeIsValuable throws, isDefaultSetting
            // keeps its old value.
            ConfigManager.isDefaultSetting = false;
        } catch (Exception e)
        {
            TrackerLog.e("GSTracker", e.getMessage());
        }

    }

    public static void setUserId(String userId, Context context)
    {
        try
        {
            // Only IDs longer than 32 characters go through StringUtil.trim and getSubstring with
            // a limit of 32; shorter IDs are passed on untouched. A null userId throws here and
            // goes to the ExceptionThread.
            if (userId.length() > 32)
            {
                userId = StringUtil.trim(userId, " ");
                userId = StringUtil.getSubstring(userId, 32);
            }
            new Thread(new UserThread(context, userId)).start();
        } catch (Exception e)
        {
            new Thread(new ExceptionThread(context, e.getLocalizedMessage(), e)).start();
        }

    }

    public static void trackError(Exception e, Context context)
    {
        // A null exception is dropped silently; no thread is started.
        if (e != null)
        {
            try
            {
                new Thread(new ErrorThread(context, e.getLocalizedMessage(), e, 1)).start();
            } catch (Exception e1)
            {
                new Thread(new ExceptionThread(context, e1.getLocalizedMessage(), e1)).start();
            }
        }


    }

    public static void trackError(String description, Exception e, Context context)
    {
        try
        {
            // This overload has no null check, so a null exception is passed to ErrorThread
            // together with the description.
            new Thread(new ErrorThread(context, description, e, 1)).start();
        } catch (Exception e1)
        {
            new Thread(new ExceptionThread(context, e1.getLocalizedMessage(), e1)).start();
        }
    }

    public static void trackEvent(String event, int eventValue, Context context)
    {
        try
        {
            // Unlike beginEvent, the event is handed whole to an EventThread, with no ID returned;
            // group and label are "-".
            new Thread(new EventThread(context, event, "-", "-", eventValue)).start();
        } catch (Exception e)
        {
            new Thread(new ExceptionThread(context, e.getLocalizedMessage(), e)).start();
        }

    }

    public static void trackEvent(String event, Context context)
    {
        try
        {
            new Thread(new EventThread(context, event, "-", "-", 1)).start();
        } catch (Exception e)
        {
            new Thread(new ExceptionThread(context, e.getLocalizedMessage(), e)).start();
        }

    }

    public static void trackEvent(String event, String group, Context context)
    {
        try
        {
            // Group is supplied here; label is "-" and the value defaults to 1.
            new Thread(new EventThread(context, event, group, "-", 1)).start();
        } catch (Exception e)
        {
            new Thread(new ExceptionThread(context, e.getLocalizedMessage(), e)).start();
        }
    }

    public static void trackEvent(String event, String group, String lable, int eventValue, Context context)
    {
        try
        {
            new Thread(new EventThread(context, event, group, lable, eventValue)).start();
        } catch (Exception e)
        {
            new Thread(new ExceptionThread(context, e.getLocalizedMessage(), e)).start();
        }
    }

    public static void trackEvent(String event, String group, String lable, int eventValue, String key1, String key2, Context context)
    {
        try
        {
            // The seven-argument EventThread constructor carries the two keys as well.
            new Thread(new EventThread(context, event, group, lable, eventValue, key1, key2)).start();
        } catch (Exception e)
        {
            new Thread(new ExceptionThread(context, e.getLocalizedMessage(), e)).start();
        }
    }
}
