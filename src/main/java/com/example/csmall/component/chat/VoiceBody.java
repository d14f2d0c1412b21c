package com.example.csmall.component.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A voice recording and its length in seconds. An outgoing one holds its local MP3 file, which url
 * names until it is uploaded; a received one holds the server's address.
 */
public class VoiceBody extends MessageContent {
    int length;

    public VoiceBody(String fileName, String remoteUrl, int length) {
        this.fileName = fileName;
        this.url = remoteUrl;
        this.length = length;
    }

    public VoiceBody(File file, int length) {
        this.localPath = file.getAbsolutePath();
        this.url = localPath;
        this.fileName = file.getName();
        this.length = length;
    }

    VoiceBody(Parcel src, VoiceBody ignored) {
        localPath = src.readString();
        url = src.readString();
        fileName = src.readString();
        length = src.readInt();
    }

    public int getLength() {
        return length;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localPath);
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeInt(length);
    }

    public String toString() {
        return "voice:" + fileName + ",localurl:" + localPath + ",remoteurl:" + url + ",length:" + length;
    }

    public static final Parcelable.Creator<VoiceBody> CREATOR = new VoiceBodyCreator();
}
