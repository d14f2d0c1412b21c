// Stand-in for BGABanner under its own name, for the callers that spell it so: the banner a_2.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;

public class BGABanner extends a_2 {

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
