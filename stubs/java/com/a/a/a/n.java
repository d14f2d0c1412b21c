// Stand-in for Volley's toolbox Volley class under its shortened name: a(Context) is
// newRequestQueue, built from volley 1.2.1's own disk cache and network.
package com.a.a.a;

import android.content.Context;

import com.a.a.r;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class n {

    /** newRequestQueue; the caller starts it */
    public static r a(Context context) {
        File cacheDir = new File(context.getCacheDir(), "volley");
        return new r(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
    }
}
