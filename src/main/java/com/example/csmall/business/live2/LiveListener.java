/*
 * Callback that receives the shared LiveInfo after each successful text update.
 */
package com.example.csmall.business.live2;

public interface LiveListener
{
	public void onLiveUpdate(LiveInfo live);
}
