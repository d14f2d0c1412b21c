/*
 * Parcelable base type for message bodies, held by Message2 and written into its parcel.
 */
package com.example.csmall.component.chat;

import android.os.Parcelable;

public abstract class MessageBody implements Parcelable {
}
