/*
 * TabLayout that resolves one typeface from a font-name attribute at construction and applies it
 * to the text views of each tab added through addTab(Tab). Both attribute constructors fall back
 * to a fixed string resource when the name is missing or "null". The context-only constructor
 * resolves with a null name.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.app.dream11.R;
import o.TypefaceCache;

public class CustomTabLayout extends TabLayout
{
	String fontName;
	private Typeface typeface;

	public CustomTabLayout(Context context)
	{
		super(context);
		applyFont();
	}

	public CustomTabLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray a=context.obtainStyledAttributes(attrs,R.styleable.CustomTabLayout);
		fontName=a.getString(R.styleable.CustomTabLayout_fontName);
		if(fontName==null || fontName.equalsIgnoreCase("null"))
		{
			fontName=context.getString(2131886095);
		}
		a.recycle();
		applyFont();
	}

	public CustomTabLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		TypedArray a=context.obtainStyledAttributes(attrs,R.styleable.CustomTabLayout);
		fontName=a.getString(R.styleable.CustomTabLayout_fontName);
		if(fontName==null || fontName.equalsIgnoreCase("null"))
		{
			fontName=context.getString(2131886095);
		}
		a.recycle();
		applyFont();
	}

	private void applyFont()
	{
		// Stored in a field so that each addTab call reuses it instead of looking it up again.
		typeface =TypefaceCache.getTypeface(getContext(),fontName);
	}

	@Override
	public void addTab(Tab tab) {
		super.addTab(tab);
		// super.addTab must run first so that a tab view exists at tab.getPosition(). This relies
		// on TabLayout's internal layout: child 0 is a ViewGroup holding one ViewGroup tab view
		// per position, and otherwise the casts throw ClassCastException.
		ViewGroup mainView = (ViewGroup) getChildAt(0);
		ViewGroup tabView = (ViewGroup) mainView.getChildAt(tab.getPosition());
		int tabChildCount = tabView.getChildCount();
		for (int i = 0; i < tabChildCount; i++) {
			View tabViewChild = tabView.getChildAt(i);
			// Only direct TextView children of the tab view are updated, each with
			// Typeface.NORMAL.
			if (tabViewChild instanceof TextView) {
				((TextView) tabViewChild).setTypeface(typeface, Typeface.NORMAL);
			}
		}
	}
}
