/*
 * Base for file-backed message bodies, holding local path, remote url, thumbnail and file name;
 * all start null and read starts false. getUrl and getRemoteUrl both return url.
 */
package com.example.csmall.component.chat;

public abstract class MessageContent extends MessageBody {
    public transient boolean read;
    String localPath;
    String url;
    String thumb;
    String fileName;

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLocalUrl() {
        return localPath;
    }

    public String getRemoteUrl() {
        return url;
    }

    public MessageContent() {
        super();
        read = false;
        localPath = null;
        url = null;
        thumb = null;
        fileName = null;
    }
}
