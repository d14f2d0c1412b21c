/*
 * Text view that scrolls its text right to left by redrawing with a growing offset, and toggles
 * scrolling each time it is clicked. initMetrics must run before any draw, since it sets the
 * paint, text, positions and baseline that onDraw uses. The offset and the running flag are saved
 * and restored with the view state.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.TextView;

public class MarqueeText  extends TextView implements OnClickListener{

	
    private float scrollOffset = 0;
    public boolean running = false;
	private float startX = 0;	
	private float baseline = 0;	
	private float textWidth = 0;	
	private float viewWidth = 0;
	private float endX = 0;
	private Paint paint = null;
	private String text = "";
    
    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public MarqueeText(Context context) {
        super(context);
        init();
    }   
    
    public MarqueeText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }   

    private void init()
    {
        setOnClickListener(this);
    }   
    
    public void start()
    {        
        running = true;  
        	invalidate();       
    }  
    
    public void initMetrics(WindowManager wm)
    {       
		paint = getPaint();
		paint.setColor(Color.WHITE);
		text = getText().toString();
		// Width is measured from the current text, so later text changes take effect only after
		// initMetrics runs again.
		textWidth = paint.measureText(text);  
		viewWidth = getWidth();
		// getWidth returns 0 before layout, so the display width is used instead when a
		// WindowManager is given.
		if (viewWidth==0.0f && wm != null)
		{
			viewWidth = wm.getDefaultDisplay().getWidth();
		}
		// With the view 300 wide and the text 100 wide, offset 100 draws the text at x = 400 - 100
		// = 300, just past the right edge. It resets once the offset passes 500, when the text
		// lies fully off the left edge.
		scrollOffset = textWidth;
		startX =  viewWidth+textWidth;
		endX = viewWidth+textWidth*2;
		baseline = getTextSize() + getPaddingTop()+15;     
    }

    public void stop()    //suspend
    {   running = false; 
    	invalidate();
    }

    @Override
    public void onClick(View v) {
        if(running) {
            stop();
        } else {
            start();
        }
    }    
    
    @Override
    public void onDraw(Canvas canvas)   {
        canvas.drawText(text, startX-scrollOffset, baseline, paint);   
        if(running) {
            // Moves 2 pixels per frame, and the invalidate inside onDraw schedules the next frame
            // for as long as running is true.
            scrollOffset += 2;
            if (scrollOffset > endX)
            {
            	scrollOffset = textWidth;
            }
            invalidate();
        }
    }

    @Override
	public void onRestoreInstanceState(Parcelable state) {
		// A subclass that overrides onRestoreInstanceState should always call
		// through to super.onRestoreInstanceState(state), because the super
		// implementation handles restoring the view hierarchy.
		if (!(state instanceof MarqueeSavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		MarqueeSavedState ss = (MarqueeSavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());

		this.scrollOffset = ss.scrollOffset;
		this.running= ss.running;
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		MarqueeSavedState ss = new MarqueeSavedState(superState);
		ss.scrollOffset= this.scrollOffset;
		ss.running = this.running;
		return ss;
	}
  }
