package com.dorverix.wechat.chat.utils;

import android.content.Context;
import android.text.Spannable;

/**
 * Chat text as a Spannable. The app ships no smiley pictures (its emoji panel stays empty), so no
 * code in the text turns into an image.
 */
public class SmileUtils {
    private static final Spannable.Factory factory = Spannable.Factory.getInstance();

    public static Spannable toSpannable(Context context, String text) {
        return factory.newSpannable(text);
    }
}
