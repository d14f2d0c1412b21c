package com.example.csmall.component.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A picture. An outgoing one holds its local file, which url names until it is uploaded; a
 * received one holds the server's picture and thumbnail addresses.
 */
public class ImageBody extends MessageContent {

    public ImageBody(String fileName, String remoteUrl, String thumbUrl) {
        this.fileName = fileName;
        this.url = remoteUrl;
        this.thumb = thumbUrl;
    }

    public ImageBody(File file) {
        this.localPath = file.getAbsolutePath();
        this.url = localPath;
        this.fileName = file.getName();
    }

    ImageBody(Parcel src, ImageBody ignored) {
        localPath = src.readString();
        url = src.readString();
        thumb = src.readString();
        fileName = src.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localPath);
        dest.writeString(url);
        dest.writeString(thumb);
        dest.writeString(fileName);
    }

    public String toString() {
        return "image:" + fileName + ",localurl:" + localPath + ",remoteurl:" + url;
    }

    public static final Parcelable.Creator<ImageBody> CREATOR = new ImageBodyCreator();
}
