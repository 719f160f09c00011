package com.callenia.luyan.util.common;

import com.callenia.luyan.app.MyApplication;
import com.yl.lib.privacy_replace.PrivacyFile;

/**
 * The app's own folders under its external files directory. The paths are known from the first
 * use, which is in MyApplication.onCreate after getInst() is set (the NIM set-up reads
 * roadShowFileRoot before mkAllDirs creates the folders).
 */
public class DirectoryUtil {
    /**
     * The app's file root, with no trailing slash: callers append "/nim" and the like.
     */
    public static final String roadShowFileRoot = MyApplication.getInst().getExternalFilesDir(null) + "/roadshow";
    /**
     * Where cropped pictures go, with a trailing slash: callers append a file name.
     */
    public static final String imageCutCacheDirectory = roadShowFileRoot + "/imagecut/";

    /**
     * Creates every folder above that does not exist yet.
     */
    public static void mkAllDirs() {
        new PrivacyFile(roadShowFileRoot).mkdirs();
        new PrivacyFile(imageCutCacheDirectory).mkdirs();
    }
}
