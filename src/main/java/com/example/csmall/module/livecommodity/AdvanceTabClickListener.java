/*
 * Makes the given AnnouncementFragment load from the URL fixed at construction, once per click.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;

class AdvanceTabClickListener implements View.OnClickListener 
{
	final AnnouncementFragment advanceFragment;
	
	final String url;
	
	AdvanceTabClickListener(AnnouncementFragment advanceFragment,String url)
	{
		this.advanceFragment=advanceFragment;
		this.url=url;
	}
	
	@Override
	public void onClick(View v)
	{
		advanceFragment.loadData(url);
	}
}
