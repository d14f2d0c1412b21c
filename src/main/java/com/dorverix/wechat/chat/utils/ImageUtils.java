package com.dorverix.wechat.chat.utils;

import com.example.csmall.business.PathUtil;

import java.io.File;

public class ImageUtils {
    /** Where the thumbnail of a local picture is kept: "th" + its name in the chat folder. */
    public static String getThumbnailPath(String localPath) {
        return PathUtil.getChatDir() + File.separator + "th" + new File(localPath).getName();
    }
}
