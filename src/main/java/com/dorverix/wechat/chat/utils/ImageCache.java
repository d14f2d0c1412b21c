/*
 * One process-wide LRU cache of bitmaps keyed by path, shared through a single instance.
 */
package com.dorverix.wechat.chat.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Chat picture thumbnails in memory, by thumbnail path, within an eighth of the VM's memory.
 */
public class ImageCache {
    private static final ImageCache instance = new ImageCache();
    /**
     * The limit is in bytes, since sizeOf returns bytes; a 256 MB heap gives a 32 MB limit.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getRowBytes() * value.getHeight();
        }
    };

    public static ImageCache getInstance() {
        return instance;
    }

    public Bitmap get(String path) {
        // A null path returns null without reaching LruCache, which rejects null keys.
        return path == null ? null : cache.get(path);
    }

    public Bitmap put(String path, Bitmap bitmap) {
        return cache.put(path, bitmap);
    }
}
