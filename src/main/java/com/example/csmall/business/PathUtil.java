/*
 * Builds file and directory paths under a demoshop folder on external storage. Every getter starts
 * from getRootDir and returns null when getRootDir does. getChatDir, getCropDir and getVoiceDir,
 * and the paths built from the last two, also create their directory. getUpdateDir, getLogDir and
 * getFilePath only build strings.
 */
package com.example.csmall.business;

import android.os.Environment;
import android.text.TextUtils;

import com.example.csmall.component.ReportManager;

import java.io.File;

public class PathUtil {
    /**
     * 获取聊天文件的存储目录
     */
    public static String getChatDir() {
        String root = getRootDir();
        if(TextUtils.isEmpty(root)){
            return null;
        }
        String chatDir = root+File.separator+"chat";
        /* Make Sure Files Directory Exists */
        File dirChat = new File(chatDir);
        // mkdirs also creates missing parent folders, and does nothing when the directory already
        // exists.
        dirChat.mkdirs();
        return chatDir;
    }
    /**
     * 获取更新软件的本地存储文件地址
     */
    public static String getUpdateApkPath(int version) {
        String dir = getUpdateDir();
        if(TextUtils.isEmpty(dir)){
            return null;
        }
        // Example: version 12 gives <root>/update/示例商城12.apk. The update folder itself is not
        // created here.
        String filePath = dir+File.separator+"示例商城"+version+".apk";
        return filePath;
    }
    /**
     * 获取语音文件地址存储的地址
     */
    public static String getVoiceFilePath(String id) {
        String dir = getVoiceDir();
        if(TextUtils.isEmpty(dir)){
            return null;
        }
        // Example: id abc gives <root>/voice/abc.mp3.
        String voiceFilePath = dir + File.separator + id + ".mp3";
        return voiceFilePath;
    }

    /**
     * 获取根目录下的文件路径
     * @param folderName 文件名（不含扩展名）
     * @param fileName 扩展名
     * @return 文件路径
     */
    public static String getFilePath(String folderName, String fileName){
        String root = getRootDir();
        if(TextUtils.isEmpty(root)){
            return null;
        }
        // Joins the two arguments with a dot directly under the root, so ("Splash", "jpg") becomes
        // <root>/Splash.jpg. folderName is the base name and fileName the extension.
        String filePath = root
                + File.separator + folderName + "." + fileName;
        return filePath;
    }

    /**
     * 获取启动图地址
     * @return
     */
    public static String getSplashImagePath(){
        return getFilePath("Splash","jpg");
    }

    /**
     * 存储拍照获取图片的地址
     */
    public static String getNewImagePath() {
        String dir = getCropDir();
        if(TextUtils.isEmpty(dir)){
            return null;
        }
        // A millisecond timestamp as the name keeps successive photos from overwriting each other,
        // unless two are made within the same millisecond.
        String root = dir
                + File.separator + System.currentTimeMillis()
                + ".jpg";
        return root;
    }

    /**
     * 获取裁剪图片存放路径
     */
    public static String getCropDir() {
        String root = getRootDir();
        if(TextUtils.isEmpty(root)){
            return null;
        }
        String cropDir = root+File.separator+"crop";
        File dirCrop = new File(cropDir);
        dirCrop.mkdirs();
        return cropDir;
    }

    /**
     * 获取录音存放路径
     */
    public static String getVoiceDir() {
        String root = getRootDir();
        if(TextUtils.isEmpty(root)){
            return null;
        }
        String fileName = root+File.separator+"voice";
        /* Make Sure Files Directory Exists */
        File dirFiles = new File(fileName);
        dirFiles.mkdirs();
        return fileName;
    }

    /**
     * 获取更新软件的下载目录
     */
    public static String getUpdateDir() {
        String root = getRootDir();
        if(TextUtils.isEmpty(root)){
            return null;
        }
        String update_dir = root+File.separator+"update";
        return update_dir;
    }
    /**
     * 获取log日志的存储地址
     */
    public static String getLogDir() {
        String root = getRootDir();
        if(TextUtils.isEmpty(root)){
            return null;
        }
        return root+File.separator+"log";
    }

    /**
     * SD卡路径
     */
    public static String getRootDir(){
        String root = null;
        // Only the MEDIA_MOUNTED state counts as usable. Read-only or removed storage gives null,
        // and the problem is reported.
        boolean sdCardAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if(sdCardAvailable) {
            final String sdPath = Environment.getExternalStorageDirectory().toString();
            if(TextUtils.isEmpty(sdPath)){
                ReportManager.getInstance().reportErrorMessage("DirManager",
                        "TextUtils.isEmpty(sd)");
                return null;
            }
            // Example: a storage directory of /storage/emulated/0 gives
            // /storage/emulated/0/demoshop. The root folder itself is not created here.
            root = Environment.getExternalStorageDirectory()+ File.separator+"demoshop";
        }else{
            ReportManager.getInstance().reportErrorMessage("DirManager",
                    "!MEDIA_MOUNTED");
        }
        return root;
    }
}
