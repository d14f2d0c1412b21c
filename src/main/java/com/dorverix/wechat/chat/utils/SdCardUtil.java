package com.dorverix.wechat.chat.utils;

import android.os.Environment;

public class SdCardUtil {
    /** External storage is mounted for reading and writing. */
    public static boolean isSdCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
