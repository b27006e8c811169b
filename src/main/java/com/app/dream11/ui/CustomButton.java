/*
 * AppCompatButton that picks a font name from XML and applies the matching typeface from
 * TypefaceCache. Only the two-argument constructor reads attributes; the others call applyFont
 * while fontName is still null.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.app.dream11.R;
import o.TypefaceCache;

public class CustomButton extends AppCompatButton
{
	String fontName;


	public CustomButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		applyFont();
	}

	public CustomButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray a=context.obtainStyledAttributes(attrs,R.styleable.CustomButton);
		try
		{
			// An explicit name at index 0 wins unless it is missing or the literal text "null".
			// Otherwise the int at index 1 picks one of three string resources. Any other value,
			// including the default 0, reaches the fallback below, which uses the same resource as
			// type 1.
			fontName=a.getString(0);
			if(fontName==null || fontName.equalsIgnoreCase("null"))
			{
				int type=a.getInt(1,0);
				switch(type)
				{
					case 1:
						fontName=context.getString(2131886095);
						break;
					case 2:
						fontName=context.getString(2131886094);
						break;
					case 3:
						fontName=context.getString(2131886093);
						break;
					default:
						break;
				}

			}
		}
		finally
		{
			a.recycle();
		}
		if(fontName==null || fontName.equalsIgnoreCase("null"))
		{
			fontName=context.getString(2131886095);
		}

		applyFont();
	}

	public CustomButton(Context context)
	{
		super(context);
		applyFont();
	}

	private void applyFont()
	{
		// Skipped in the layout editor preview, so the cache lookup runs only on a device.
		if(!this.isInEditMode())
		{
			Typeface customFont=TypefaceCache.getTypeface(getContext(),fontName);

			setTypeface(customFont);

		}
	}
}
