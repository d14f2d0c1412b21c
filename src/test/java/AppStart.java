/*
 * Runs the whole app under Robolectric as a scripted phone. Class setup starts a local ShopServer
 * and a GreenMail SMTP server; start() then launches the launcher activity and reads one step per
 * line from the steps file. act() turns each step into taps, typing, key presses, swipes,
 * broadcasts, JavaScript-bridge calls or answers to outside requests; a Miss is printed and
 * skipped, and any other throwable ends the run. After each step, show() settles the looper,
 * follows the activities and services the app started or finished, prints the visible windows and
 * the new toast, and saves a PNG. The test keeps its own activity stack, which launch, close and
 * follow update to mirror launch modes, results and window teardown.
 */
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.example.csmall.Activity.Discovery.ShopHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import android.os.Environment;
import org.robolectric.shadows.ShadowEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import cn.sharesdk.framework.ShareSDK;
import shopserver.ShopServer;

/**
 * The start (README): runs the app from the manifest's launcher activity, with the stand-in server,
 * through the steps in -Dsteps=FILE; after each step prints the screen and saves a PNG into -Dshots=DIR.
 * Left out of `mvn test`; run it by name: mvn -q test -Dtest=AppStart -Dsteps=FILE -Dshots=DIR
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * QUIET is how long settle() needs nothing happening (500 ms unless -Dquiet is set); LIMIT
     * caps one settle at 30 s.
     */
    static final long QUIET = Long.getLong("quiet", 500), LIMIT = 30000;
    static ShopServer server;
    static GreenMail mail;
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Bottom first; top() is the last entry. launch() adds to it and close() removes from it.
     */
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The intent each activity was started with, used by close() to find a pending request code.
     */
    final Map<Activity, Intent> sent = new HashMap<>();
    /**
     * Keyed by filter equality, because the intent recorded at the request and the one kept in
     * sent are separate objects.
     */
    final Map<Intent.FilterComparison, Integer> requestCodes = new HashMap<>();
    /**
     * Started services by class name; they live across starts until they stop themselves.
     */
    final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** The last request the app sent outside itself (camera, gallery, crop), and the screen that sent it. */
    Intent outside;
    /**
     * The top activity when the outside request was made; answer() refuses once it has left the
     * stack.
     */
    ActivityController<? extends Activity> asker;
    /**
     * Created on the first js() call and reused after that.
     */
    Handler javaBridge;
    File shots;
    /**
     * step numbers the output and PNG names, toasts counts the toasts already printed, and starts
     * supplies increasing service start ids.
     */
    int step, toasts, starts;

    /** The phone's media store: ShopHost's scanner, and the gallery's pictures, newest first, by _id and _data. */
    public static class Gallery extends ShopHost.MediaScanner {
        /**
         * The picture at index k has media id k + 1.
         */
        static final List<File> pictures = new ArrayList<>();

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // A null projection gets _id and _data.
            String[] cols = p != null ? p : new String[]{"_id", "_data"};
            MatrixCursor c = new MatrixCursor(cols);
            // Walks from the last added to the first, so three pictures come out as ids 3, 2, 1.
            for (int k = pictures.size(); k-- > 0; ) {
                // The table uri ending in "media" matches every row, while an item uri such as
                // .../media/2 matches only pictures[1].
                if (!u.getLastPathSegment().matches("media|" + (k + 1))) continue;
                Object[] row = new Object[cols.length];
                // Columns other than _id and _data are null.
                for (int j = 0; j < cols.length; j++) row[j] = cols[j].equals("_id") ? k + 1 : cols[j].equals("_data") ? pictures.get(k).getPath() : null;
                c.addRow(row);
            }
            return c;
        }
    }

    /** A step that can't be done on this screen: said, and the run goes on. */
    static class Miss extends RuntimeException {
        Miss(String msg) {
            super(msg);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ShopServer().start();
        // The feedback mail's SMTP server, with the account the app sends from.
        mail = new GreenMail(new ServerSetup(25, "127.0.0.1", "smtp"));
        mail.setUser("app-feedback@mail.example", "app-feedback@mail.example", "YOUR_SMTP_AUTH_CODE");
        mail.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        mail.stop();
    }

    @Test
    public void start() throws Exception {
        // The app sees mounted external storage, so the public Pictures folder used by picture()
        // is available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Routes the app's queries for the MediaStore authority to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        server.log = true;
        shots = new File(System.getProperty("shots", "target/shots"));
        shots.mkdirs();
        String steps = System.getProperty("steps");
        try {
            System.out.println("== 0: launch");
            launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            show();
            // Without -Dsteps, only the launch screen is shown.
            for (String line : steps == null ? List.<String>of() : Files.readAllLines(Paths.get(steps))) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("== " + ++step + ": " + line);
                try {
                    // With no activity left, only steps that need no view may run.
                    if (stack.isEmpty() && !line.matches("(push|wait|gallery|signin)\\b.*")) throw new Miss("the app has no screen");
                    act(line);
                } catch (Miss e) {
                    System.out.println("! " + e.getMessage());
                }
                // Runs after a Miss too, so every step prints its screen.
                show();
            }
        } catch (Throwable e) {
            // The app crashed: as on a phone, it stops, and the run ends here (not run again).
            e.printStackTrace(System.out);
            System.out.println("! stopped: " + e);
        }
    }

    void act(String line) throws Exception {
        // Splits into at most three parts, keeping spaces in the last one: "type note hello world"
        // gives w[1] "note" and w[2] "hello world".
        String[] w = line.split("\\s+", 3);
        String rest = line.substring(w[0].length()).trim();
        switch (w[0]) {
            case "click":
            case "longclick":
                tap(find(rest), w[0].equals("longclick"));
                break;
            case "hold":
                // The last space separates the view key, which may contain spaces, from the
                // milliseconds: "hold Buy now 800" holds "Buy now" for 800 ms.
                int cut = rest.lastIndexOf(' ');
                press(find(rest.substring(0, cut)), Long.parseLong(rest.substring(cut + 1)));
                break;
            case "type":
                TextView v = field(w[1]);
                // Focus first, so focus listeners run before the text changes.
                v.requestFocus();
                // With no text given, the field is cleared.
                v.setText(w.length > 2 ? w[2] : "");
                break;
            case "enter":
                TextView f = field(rest);
                // Uses the field's own IME action if set; otherwise NEXT when another view can
                // take focus forward, else DONE.
                int ime = f.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                f.onEditorAction(ime != 0 ? ime : f.focusSearch(View.FOCUS_FORWARD) != null ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);
                break;
            case "gallery":
                picture(rest);
                break;
            case "answer":
                answer(rest);
                break;
            case "push":
                // push METHOD [JSON]: the JSON goes as the message and its title, description and
                // custom_content as separate extras; a missing custom_content gives a null extra.
                JSONObject msg = new JSONObject(w.length > 2 ? w[2] : "{}");
                app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(app.getPackageName()).putExtra("method", w[1])
                        .putExtra("message", w.length > 2 ? w[2] : "").putExtra("title", msg.optString("title")).putExtra("description", msg.optString("description"))
                        .putExtra("custom_content", msg.optString("custom_content", null)));
                break;
            case "js":
                js(w[1], new JSONArray(w.length > 2 ? w[2] : "[]"));
                break;
            case "back":
                // Sent to the topmost window, so an open dialog or popup gets Back before the
                // activity.
                List<View> ws = windows();
                long t = SystemClock.uptimeMillis();
                KeyEvent down = new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0);
                ws.get(ws.size() - 1).dispatchKeyEvent(down);
                // The key-up follows 50 ms after the down, with no repeat.
                ws.get(ws.size() - 1).dispatchKeyEvent(KeyEvent.changeTimeRepeat(KeyEvent.changeAction(down, KeyEvent.ACTION_UP), t + 50, 0));
                break;
            case "wait":
                pass(Long.parseLong(rest));
                break;
            case "swipe":
                List<View> roots = windows();
                // swipe DIR [KEY]: without a key, the whole top window is swiped.
                swipe(w.length > 2 ? find(w[2]) : roots.get(roots.size() - 1), w[1]);
                break;
            case "signin":
                // signin ID [NAME]: the second value is null when absent.
                ShareSDK.setUserId(w[1], w.length > 2 ? w[2] : null);
                break;
            case "start":
                // start NAME key[:type]=value...: "start Detail id:int=5 q=x" puts int 5 as id and
                // the string "x" as q; an unknown or absent type gives a string.
                String[] a = rest.split("\\s+");
                Intent i = new Intent().setClassName(app, activity(a[0]));
                for (int k = 1; k < a.length; k++) {
                    String[] kv = a[k].split("=", 2), kt = kv[0].split(":");
                    switch (kt.length > 1 ? kt[1] : "") {
                        case "int": i.putExtra(kt[0], Integer.parseInt(kv[1])); break;
                        case "long": i.putExtra(kt[0], Long.parseLong(kv[1])); break;
                        case "bool": i.putExtra(kt[0], Boolean.parseBoolean(kv[1])); break;
                        default: i.putExtra(kt[0], kv[1]);
                    }
                }
                // Started from the top activity, so follow() picks it up like any start the app
                // makes.
                top().get().startActivity(i);
                break;
            default:
                throw new Miss("unknown step: " + line);
        }
    }

    /** An activity of the manifest by its full name, .Package.Name or simple name. */
    String activity(String name) throws Exception {
        // The dot prefix makes "MainActivity" match "x.y.MainActivity" but not
        // "x.y.OtherMainActivity".
        String end = name.startsWith(".") ? name : "." + name;
        for (ActivityInfo ai : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities)
            if (ai.name.equals(name) || ai.name.endsWith(end)) return ai.name;
        throw new Miss("no activity " + name + " in the manifest");
    }

    /** A view by id name or by its text or label as shown (KEY#N: the Nth such), on the screen in the top window first, else scrolled to. */
    View find(String key) {
        // Splits only at a # before trailing digits: "Buy#2" gives "Buy" and 2, while "Size#2a"
        // stays whole.
        String[] kn = key.split("#(?=\\d+$)");
        // Returns 0 when no id has this name, so only text or label can match.
        int id = app.getResources().getIdentifier(kn[0], "id", app.getPackageName());
        List<View> ws = windows();
        // The first pass only accepts views with a visible area; the second accepts any non-hidden
        // view and scrolls it into view.
        for (boolean all : new boolean[]{false, true}) {
            // The count restarts for each pass and counts matches from the top window down, in
            // tree order.
            int n = kn.length > 1 ? Integer.parseInt(kn[1]) : 1;
            for (int w = ws.size() - 1; w >= 0; w--)
                for (View v : shown(ws.get(w), all))
                    if ((id != 0 && v.getId() == id || kn[0].equals(text(v)) || kn[0].equals(label(v))) && --n == 0) {
                        // true asks for an immediate scroll, so the view is in place before it is
                        // tapped.
                        if (all) v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                        return v;
                    }
        }
        throw new Miss("no view " + key + " on the screen");
    }

    TextView field(String key) {
        View v = find(key);
        if (!(v instanceof TextView)) throw new Miss(key + " takes no text");
        return (TextView) v;
    }

    /** Copies the picture FILE of this machine into the phone's gallery (once); its media store uri. */
    Uri picture(String path) throws Exception {
        // The copy keeps the source's file name inside the public Pictures folder.
        File src = new File(path), f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), src.getName());
        if (!src.isFile()) throw new Miss("no picture " + path);
        // A file already in the gallery is neither copied nor added again, so it keeps its id.
        if (!Gallery.pictures.contains(f)) {
            f.getParentFile().mkdirs();
            Files.copy(src.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Gallery.pictures.add(f);
        }
        // The id is list position + 1, as Gallery numbers them; the first picture is .../media/1.
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + (Gallery.pictures.indexOf(f) + 1));
    }

    /** The camera or crop writes FILE where the request asks, a pick returns FILE's gallery uri; RESULT_OK goes back. */
    void answer(String path) throws Exception {
        if (outside == null || !stack.contains(asker)) throw new Miss("no request outside the app to answer");
        // With EXTRA_OUTPUT set, the camera or crop writes the file there; without it, a pick
        // returns the gallery uri as data.
        Uri out = outside.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data = new Intent();
        if (!new File(path).isFile()) throw new Miss("no picture " + path);
        if (out == null) data.setData(picture(path));
        else if (!new File(out.getPath()).getParentFile().isDirectory()) throw new Miss("the camera can't write " + out.getPath() + ": no such folder");
        else Files.copy(Paths.get(path), Paths.get(out.getPath()), StandardCopyOption.REPLACE_EXISTING);
        // Requests asking for return-data also get the decoded bitmap under "data".
        if (outside.getBooleanExtra("return-data", false)) data.putExtra("data", BitmapFactory.decodeFile(path));
        Intent request = outside;
        // Cleared before delivery, so a second answer is a Miss.
        outside = null;
        // The asker stops and restarts as if it came back from another app, gets the result, then
        // resumes, so onActivityResult runs before onResume.
        asker.pause().stop().restart();
        shadowOf(asker.get()).receiveResult(request, Activity.RESULT_OK, data);
        asker.resume();
    }

    /** What the page's script would call: METHOD of the object the app gave the WebView as NAME, on the WebView's bridge thread (a looper thread). */
    void js(String call, JSONArray args) throws Exception {
        // The call is "Name.method"; Name is the interface name registered on the WebView.
        String[] nm = call.split("\\.", 2);
        Object bridge = null;
        // The first WebView found with that interface name wins.
        for (View w : windows()) for (View v : shown(w, true)) if (v instanceof WebView && bridge == null) bridge = shadowOf((WebView) v).getJavascriptInterface(nm[0]);
        if (bridge == null || nm.length < 2) throw new Miss("no web page with " + nm[0] + " on the screen");
        for (Method m : bridge.getClass().getMethods())
            if (m.getName().equals(nm[1]) && m.getParameterCount() == args.length() && m.isAnnotationPresent(JavascriptInterface.class)) {
                Object[] a = new Object[args.length()];
                // String parameters get optString, so a JSON number arrives as text; others get
                // the JSON value as it is.
                for (int k = 0; k < a.length; k++) a[k] = m.getParameterTypes()[k] == String.class ? args.optString(k) : args.get(k);
                m.setAccessible(true);
                Object target = bridge;
                if (javaBridge == null) {
                    HandlerThread t = new HandlerThread("JavaBridge");
                    t.start();
                    javaBridge = new Handler(t.getLooper());
                }
                FutureTask<Object> run = new FutureTask<>(() -> m.invoke(target, a));
                javaBridge.post(run);
                try {
                    // Waits for the call to return, so whatever it posts to the main looper is
                    // handled by the next settle.
                    run.get();
                } catch (ExecutionException e) {
                    e.getCause().printStackTrace(System.out); // as the WebView would, the page gets the error; the app goes on
                }
                return;
            }
        throw new Miss(nm[0] + " has no " + nm[1] + " taking " + args.length());
    }

    /** As a finger would: the nearest clickable view up the tree, or the list item, or a touch. */
    void tap(View v, boolean longClick) throws Exception {
        // Walks up from the found view: a label inside a clickable row clicks the row.
        for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
            if (longClick ? x.isLongClickable() : x.isClickable()) {
                // A disabled target is reported as a Miss rather than ignored.
                if (!x.isEnabled()) throw new Miss(idName(x) + " is disabled");
                if (longClick) x.performLongClick();
                else x.performClick();
                return;
            }
            // A direct child of an AdapterView goes through the list's item click; a long click
            // calls the long-click listener only when one is set.
            if (x.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) x.getParent();
                int pos = list.getPositionForView(x);
                if (!longClick) list.performItemClick(x, pos, list.getItemIdAtPosition(pos));
                else if (list.getOnItemLongClickListener() != null)
                    list.getOnItemLongClickListener().onItemLongClick(list, x, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        // Nothing clickable up the tree: a real touch of 50 ms, or 1000 ms for a long click.
        press(v, longClick ? 1000 : 50);
    }

    /** A finger on the middle of the view, held for MS of the app's clock, then lifted. */
    void press(View v, long ms) throws Exception {
        // Window coordinates, matching the root view the events are dispatched to.
        int[] at = at(v);
        long t = SystemClock.uptimeMillis();
        float cx = at[0] + v.getWidth() / 2f, cy = at[1] + v.getHeight() / 2f;
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        pass(ms);
        // The same downTime ties both events into one gesture.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, cx, cy, 0));
    }

    /** Lets MS of the app's clocks pass (the looper's, and the wall clock the app also reads), following the activities it starts. */
    void pass(long ms) throws Exception {
        // Advances the looper in 20 ms slices and follows new activities after each slice; the
        // sleep keeps real time in step, so wait 100 takes five slices and about 100 ms.
        long start = System.currentTimeMillis();
        for (long done = 0; done < ms; ) {
            long step = Math.min(20, ms - done);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(step));
            follow();
            done += step;
            Thread.sleep(Math.max(0, start + done - System.currentTimeMillis()));
        }
    }

    /** A finger drawn across the view (3/5 of it, in 200 ms of the app's clock), then 1 s to settle. */
    void swipe(View v, String dir) throws Exception {
        // The direction becomes a unit vector; "up" gives (0, -1).
        int sx = dir.equals("left") ? -1 : dir.equals("right") ? 1 : 0, sy = dir.equals("up") ? -1 : dir.equals("down") ? 1 : 0;
        if (sx == 0 && sy == 0) throw new Miss("swipe left, right, up or down");
        int[] at = at(v);
        // The drag covers 0.6 of the view, centred: on a view 1000 px tall, an upward swipe runs
        // from the centre + 300 to the centre - 300.
        float cx = at[0] + v.getWidth() / 2f, cy = at[1] + v.getHeight() / 2f, dx = 0.6f * sx * v.getWidth(), dy = 0.6f * sy * v.getHeight();
        long down = SystemClock.uptimeMillis();
        // Eleven events (down, nine moves, up), 20 ms apart, make a 200 ms drag.
        for (int k = 0; k <= 10; k++) {
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, cx + dx * (k / 10f - 0.5f), cy + dy * (k / 10f - 0.5f), 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
            if (k < 10) pass(20);
        }
        // Gives flings and page snaps time to finish.
        pass(1000);
    }

    ActivityController<? extends Activity> top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Starts what the app started: a new activity over the top one, or onNewIntent for a single one. */
    @SuppressWarnings("unchecked")
    void launch(Intent i) throws Exception {
        ResolveInfo r = app.getPackageManager().resolveActivity(i, 0);
        // A target outside the app, or none at all, is only recorded for answer(); no activity is
        // built.
        if (r == null || !r.activityInfo.packageName.equals(app.getPackageName())) {
            System.out.println("(started outside the app: " + i + ")");
            outside = i;
            asker = top();
            return;
        }
        ActivityInfo ai = r.activityInfo;
        ActivityController<? extends Activity> prev = top(), old = null;
        // The last stack entry of the same class, if any.
        for (ActivityController<? extends Activity> c : stack) if (c.get().getClass().getName().equals(ai.name)) old = c;
        // Singleness comes from the SINGLE_TOP flag or from any launch mode other than standard.
        boolean single = (i.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || ai.launchMode != ActivityInfo.LAUNCH_MULTIPLE;
        // The existing instance is reused when it is on top and single, when CLEAR_TOP is set, or
        // when its mode is singleTask or singleInstance.
        if (old != null && (old == prev && single || (i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || ai.launchMode >= ActivityInfo.LAUNCH_SINGLE_TASK)) {
            // Pops every activity above old; only the first one popped was running, so only it is
            // paused and stopped before being destroyed.
            for (boolean first = true; top() != old; first = false) {
                ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
                if (first) c.pause().stop();
                c.destroy();
            }
            // An instance already on top is paused for onNewIntent, while a stopped one is
            // restarted.
            if (old == prev) old.pause();
            else old.restart();
            old.newIntent(i).resume();
            return;
        }
        // The previous activity pauses before the new one is set up and stops after it, in the
        // platform's order.
        if (prev != null) prev.pause();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(ai.name);
        // setup() runs create, start and resume; the copied intent names the class explicitly.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, new Intent(i).setClassName(app, ai.name)).setup();
        stack.add(c);
        sent.put(c.get(), i);
        if (prev != null) prev.stop();
    }

    /** A finished activity goes, with its windows; the one below comes back, with the result if one was asked for. */
    void close(ActivityController<? extends Activity> c) {
        // A finished activity below the top is destroyed without resuming anything.
        boolean wasTop = c == top();
        stack.remove(c);
        if (wasTop) {
            c.pause();
            ActivityController<? extends Activity> below = top();
            if (below != null) {
                // The one below restarts, gets any result, then resumes, as in answer().
                below.restart();
                Intent i = sent.get(c.get());
                // Removing the code means each result is delivered once; negative codes ask for no
                // result.
                Integer code = requestCodes.remove(new Intent.FilterComparison(i));
                if (code != null && code >= 0)
                    shadowOf(below.get()).receiveResult(i, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                below.resume();
            }
            c.stop();
        }
        // The token is read before destroy, to close the activity's leftover windows afterwards.
        android.os.IBinder token = c.get().getWindow().getAttributes().token;
        c.destroy();
        // As the phone does: the windows the activity left open (dialogs, popups) close with it.
        if (token != null) WindowManagerGlobal.getInstance().closeAll(token, null, "Activity");
        sent.remove(c.get());
    }

    /** Follows the activities and services started and finished since the last look; true if any were. */
    @SuppressWarnings("unchecked")
    boolean follow() throws Exception {
        ShadowApplication sa = shadowOf(app);
        // Requests for results are recorded before the starts are launched, so close() can match
        // them later.
        for (IntentForResult r; (r = sa.getNextStartedActivityForResult()) != null; )
            requestCodes.put(new Intent.FilterComparison(r.intent), r.requestCode);
        boolean changed = false;
        for (Intent i; (i = sa.getNextStartedActivity()) != null; changed = true) launch(i);
        for (Intent i; (i = sa.getNextStartedService()) != null; changed = true) {
            ResolveInfo r = app.getPackageManager().resolveService(i, 0);
            if (r == null) {
                System.out.println("(service outside the app: " + i + ")");
                continue;
            }
            ServiceController<? extends Service> s = services.get(r.serviceInfo.name);
            // A service is created on its first start and reused for later ones.
            if (s == null) services.put(r.serviceInfo.name, s = Robolectric.buildService((Class<? extends Service>) Class.forName(r.serviceInfo.name), i).create());
            // Each start gets the next start id.
            s.withIntent(i).startCommand(0, ++starts);
            // A service that stopped itself is destroyed and forgotten, so its next start creates
            // it anew.
            if (shadowOf(s.get()).isStoppedBySelf()) services.remove(r.serviceInfo.name).destroy();
        }
        // Iterates over a copy because close() removes from the stack.
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack))
            if (c.get().isFinishing()) {
                close(c);
                changed = true;
            }
        // The phone's running tasks: the app's one while it has screens (the push receiver asks).
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        if (!stack.isEmpty()) {
            task.baseActivity = stack.get(0).get().getComponentName();
            task.topActivity = top().get().getComponentName();
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(stack.isEmpty() ? List.of() : List.of(task));
        return changed;
    }

    /** Runs the main looper until it, the activities and the server have been quiet for QUIET ms. */
    void settle() throws Exception {
        ShadowLooper looper = shadowOf(getMainLooper());
        // Times come from nanoTime in ms; quiet marks the last sign of activity and end caps the
        // loop at LIMIT.
        long now = System.nanoTime() / 1000000, quiet = now, end = now + LIMIT;
        // served is -1 before the server's count has been read.
        for (int served = -1; now < end; now = System.nanoTime() / 1000000) {
            looper.idle();
            // A start or finish, a pending looper task, a request in flight or a new request
            // served resets the quiet timer; 500 ms without any of them ends the loop.
            if (follow() || !looper.isIdle() || server.inFlight.get() > 0 || server.served.get() != served) {
                served = server.served.get();
                quiet = now;
            } else if (now - quiet >= QUIET) return;
            // A real 10 ms pause lets the server's threads make progress.
            Thread.sleep(10);
        }
        System.out.println("(still busy after " + LIMIT + " ms)");
    }

    /** The windows on the screen, bottom first: the top activity's, then its dialogs and popups. */
    List<View> windows() {
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        View decor = top() == null ? null : top().get().getWindow().getDecorView();
        List<View> out = new ArrayList<>();
        for (String name : g.getViewRootNames()) {
            View v = g.getRootView(name);
            // Windows listed before the top activity's decor belong to lower screens and are
            // dropped.
            if (v == decor) out.clear();
            // After the decor, visible windows that aren't base application windows (dialogs,
            // popups) are kept.
            if (v.getVisibility() == View.VISIBLE && (v == decor || !out.isEmpty()
                    && ((WindowManager.LayoutParams) v.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION))
                out.add(v);
        }
        return out;
    }

    /** The views shown in a window, in tree order: those on the screen, or all that aren't hidden. */
    static List<View> shown(View root, boolean all) {
        List<View> out = new ArrayList<>();
        collect(root, out, all);
        return out;
    }

    static void collect(View v, List<View> out, boolean all) {
        // A view that isn't VISIBLE, or in on-screen mode has no visible area, is skipped together
        // with its children.
        if (v.getVisibility() != View.VISIBLE || !all && !v.getGlobalVisibleRect(new Rect())) return;
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, all);
    }

    static String text(View v) {
        return v instanceof TextView ? ((TextView) v).getText().toString().trim() : null;
    }

    static String idName(View v) {
        try {
            // Ids whose top byte is 1 belong to the framework package and get the "android:"
            // prefix; an unknown id prints "-".
            return v.getId() == View.NO_ID ? "-" : (v.getId() >>> 24 == 1 ? "android:" : "") + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "-";
        }
    }

    /** What a view shows as text: its text (or hint), a check mark, or <image> for a clickable picture or a list's. */
    static String label(View v) {
        // Checkable views are prefixed with "[x] " or "[ ] ".
        String t = text(v), mark = v instanceof Checkable ? ((Checkable) v).isChecked() ? "[x] " : "[ ] " : "";
        // An empty field shows its hint in parentheses.
        if (t != null && t.isEmpty() && ((TextView) v).getHint() != null) t = "(" + ((TextView) v).getHint() + ")";
        // An image gets a label only when it is clickable with an id, or is a list's child.
        if (t == null && v instanceof ImageView && (v.isClickable() && v.getId() != View.NO_ID || v.getParent() instanceof AdapterView)) t = "<image>";
        // Newlines are escaped so each view stays on one output line.
        return t == null || t.isEmpty() ? null : mark + t.replace("\n", "\\n");
    }

    /** Settles, then prints the screen's texts, new toast and windows, and saves a PNG of it. */
    void show() throws Exception {
        settle();
        if (top() == null) {
            System.out.println("activity: (none: the app has closed)");
            return;
        }
        Activity a = top().get();
        System.out.println("activity: " + a.getClass().getName());
        List<View> ws = windows();
        for (View w : ws) {
            int type = ((WindowManager.LayoutParams) w.getLayoutParams()).type;
            // Types below 1000 are application windows and print as dialog; sub-window types (1000
            // and up) print as popup.
            if (w != a.getWindow().getDecorView()) System.out.println(type < 1000 ? "dialog:" : "popup:");
            List<View> vs = shown(w, false);
            // Sorted by y, then x, in reading order.
            vs.sort(Comparator.comparingInt((View v) -> at(v)[1]).thenComparingInt(v -> at(v)[0]));
            for (View v : vs) if (label(v) != null) System.out.println("  " + idName(v) + "  " + label(v));
        }
        // Only a toast newer than the last show() is printed.
        if (ShadowToast.shownToastCount() > toasts) {
            Toast t = ShadowToast.getLatestToast();
            String text = ShadowToast.getTextOfLatestToast();
            // A toast with a custom view and no text is described by its views' labels.
            if (text == null && t.getView() != null) {
                StringBuilder b = new StringBuilder();
                for (View v : shown(t.getView(), true)) if (label(v) != null) b.append(label(v)).append(' ');
                text = b.toString().trim();
            }
            System.out.println("toast: " + text);
        }
        toasts = ShadowToast.shownToastCount();
        // Step 3 on MainActivity is saved as "03-MainActivity.png".
        shot(ws, String.format("%02d-%s.png", step, a.getClass().getSimpleName()));
    }

    static int[] at(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return xy;
    }

    /** Draws the windows as the screen shows them (dialogs placed by their gravity, dim behind) into a PNG. */
    void shot(List<View> ws, String name) throws Exception {
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        Bitmap b = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawColor(Color.BLACK);
        for (View v : ws) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
            // The dim covers everything drawn so far: a dimAmount of 0.6 gives an alpha of 153.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            Rect r = new Rect();
            // Places the window's size within the screen by its gravity and x/y offsets; a centred
            // 600 px dialog on a 720 px screen starts at x = 60.
            Gravity.apply(lp.gravity, v.getWidth(), v.getHeight(), new Rect(0, 0, dm.widthPixels, dm.heightPixels), lp.x, lp.y, r);
            canvas.save();
            canvas.translate(r.left, r.top);
            v.draw(canvas);
            canvas.restore();
        }
        File f = new File(shots, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality value has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot: " + f);
    }
}
