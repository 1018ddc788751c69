/*
 * Extends ScrollView so that, after the base class has handled a scroll change, it passes the old
 * and new positions to one optional listener. The three constructors match ScrollView's so the
 * view can be made in code or inflated from layout XML.
 */
package com.belletia.ava;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView
{
	/**
	 * Only one listener is kept; setting a new one replaces the old, and null turns reporting off.
	 */
	private ScrollViewListener listener = null;
			
	public CustomScrollView(Context context)
	{
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
			
	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY)
	{
		super.onScrollChanged(x, y, oldX, oldY);
		if(listener != null)
		{
			listener.onScrollPositionChanged(this, x, y, oldX, oldY);
		}
	}
	
	public void setScrollViewListener(ScrollViewListener scrollListener)
	{
		listener = scrollListener;
	}

	public interface ScrollViewListener
	{
		void onScrollPositionChanged(CustomScrollView scrollView, int x, int y, int oldX, int oldY);
	}

}
