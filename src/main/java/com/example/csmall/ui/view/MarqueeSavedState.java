/*
 * A saved-state parcel for MarqueeText that appends its scroll offset and running flag after the
 * superclass state. writeToParcel and the Parcel constructor must use the same field order, and
 * CREATOR is how the platform rebuilds it.
 */
package com.example.csmall.ui.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * MarqueeText's scroll offset and running flag, kept across a configuration change.
 */
class MarqueeSavedState extends View.BaseSavedState {

	float scrollOffset;
	boolean running;

	MarqueeSavedState(Parcelable superState) {
		super(superState);
	}

	private MarqueeSavedState(Parcel in) {
		super(in);
		scrollOffset = in.readFloat();
		// The boolean travels as an int: 1 means running and any other value means stopped.
		running = in.readInt() != 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeFloat(scrollOffset);
		// Must follow the float, in the same order the constructor reads them.
		out.writeInt(running ? 1 : 0);
	}

	public static final Parcelable.Creator<MarqueeSavedState> CREATOR = new Parcelable.Creator<MarqueeSavedState>() {
		@Override
		public MarqueeSavedState createFromParcel(Parcel in) {
			return new MarqueeSavedState(in);
		}

		@Override
		public MarqueeSavedState[] newArray(int size) {
			return new MarqueeSavedState[size];
		}
	};
}
