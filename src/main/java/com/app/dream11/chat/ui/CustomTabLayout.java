/*
 * Tab layout that draws every tab's text in one custom typeface. The attribute-based constructor
 * resolves a font name, first from a string attribute and then from an integer choice with a fixed
 * fallback, and looks up the typeface once. addTab then applies that typeface to the text views
 * inside each new tab.
 */
package com.app.dream11.chat.ui;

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

public class CustomTabLayout extends TabLayout {
	private Typeface mTypeface;

	String font;

	public CustomTabLayout(Context context) {
		super(context);
		// font is never assigned in this constructor, so the lookup is made with a null name.
		mTypeface = TypefaceCache.getTypeface(getContext(), font);
	}

	public CustomTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout);
		try {
			font = styledAttrs.getString(1);
			// The literal text "null" is treated the same as an absent attribute.
			if (font == null || font.equalsIgnoreCase("null")) {
				// No font name given: pick one from the integer attribute
				final int weight = styledAttrs.getInt(0, 0);
				// Values other than 1 to 3, including the default 0, leave font unset, and the
				// check after the try block supplies the fallback.
				switch (weight) {
					case 1:
						font = context.getString(2131886095);
						break;
					case 2:
						font = context.getString(2131886094);
						break;
					case 3:
						font = context.getString(2131886093);
						break;
					default:
						break;
				}
			}
		} finally {
			// Recycling in finally releases the typed array even when reading an attribute throws.
			styledAttrs.recycle();
		}

		if (font == null || font.equalsIgnoreCase("null"))
			font = context.getString(2131886095);

		mTypeface = TypefaceCache.getTypeface(getContext(), font);
	}

	@Override
	public void addTab(final Tab tab) {
		super.addTab(tab);
		// This runs after super.addTab so the new tab's view exists, and it assumes child 0 holds
		// the tab views in the same order as tab positions.
		final ViewGroup mainView = (ViewGroup) getChildAt(0);
		final ViewGroup tabView = (ViewGroup) mainView.getChildAt(tab.getPosition());

		final int tabChildCount = tabView.getChildCount();
		for (int i = 0; i < tabChildCount; i++) {

			final View tabViewChild = tabView.getChildAt(i);
			if (tabViewChild instanceof TextView) {
				((TextView) tabViewChild).setTypeface(mTypeface);
			}
		}
	}
}
