// Stands in for xUtils 2's RequestCallBack (com.lidroid.xutils.http.callback.RequestCallBack): called on the main thread.
package com.b.a.c.a;

import com.b.a.b.b_2;
import com.b.a.c.i;

public abstract class d<T> {
    public abstract void a(i<T> response);

    public abstract void a(b_2 error, String msg);

    /** Progress of a download. */
    public void a(long total, long current, boolean isUploading) {
    }
}
