package com.example.csmall.component;

import com.b.a.a_2;
import com.b.a.c.a.d;

import java.io.File;

public class FileDownloader {

    /**
     * Each call creates a fresh client; no client is shared between downloads.
     */
    public static void download(String url, String path, d<File> h) {
        a_2 httpClient = new a_2();
        httpClient.a(url, path, true, false, h);
    }
}
