/*
 * EditText that applies a font name from XML and can append a MaxLengthFilter after its existing
 * input filters. It also reports back-key releases, seen before the input method handles them, to
 * an OnKeyboardBackListener. The attribute constructors resolve the font and the filter flag, then
 * apply the filter before the font. The context-only constructor applies the font with a null name
 * and adds no filter.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.app.dream11.R;
import o.TypefaceCache;
import common.MaxLengthFilter;
import common.OnKeyboardBackListener;

public class CustomEditTextView extends AppCompatEditText
{
	String fontName;
	boolean lengthFilterEnabled=false;
	private OnKeyboardBackListener keyListener;

	public CustomEditTextView(Context context)
	{
		super(context);
		applyFont();
	}

	public CustomEditTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray a=context.obtainStyledAttributes(attrs,R.styleable.CustomEditTextView);
		try
		{
			// Same resolution as CustomButton, with the explicit name at index 1 and the type at
			// index 2. Types 1 to 3 pick a string resource; anything else leaves the fallback
			// below to supply one.
			fontName=a.getString(1);
			if(fontName==null || fontName.equalsIgnoreCase("null"))
			{
				int type=a.getInt(2,0);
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
			// Only a value of 1 at index 0 enables the extra filter; any other value leaves it
			// off.
			int filter=a.getInt(0,0);
			lengthFilterEnabled=filter==1;
		}
		finally
		{
			a.recycle();
		}
		if(fontName==null || fontName.equalsIgnoreCase("null"))
		{
			fontName=context.getString(2131886095);
		}
		applyLengthFilter();
		applyFont();
	}

	public CustomEditTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		TypedArray a=context.obtainStyledAttributes(attrs,R.styleable.CustomEditTextView);
		try
		{
			fontName=a.getString(1);
			if(fontName==null || fontName.equalsIgnoreCase("null"))
			{
				int type=a.getInt(2,0);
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
			int filter=a.getInt(0,0);
			lengthFilterEnabled=filter==1;
		}
		finally
		{
			// Here the fallback runs inside finally, before recycle, which gives the same result
			// as the two-argument constructor.
			if(fontName==null || fontName.equalsIgnoreCase("null"))
			{
				fontName=context.getString(2131886095);
			}
			a.recycle();
		}

		applyLengthFilter();
		applyFont();
	}

	private void applyFont()
	{
		if(!this.isInEditMode())
		{
			Typeface customFont=TypefaceCache.getTypeface(getContext(),fontName);
			try
			{
				setTypeface(customFont);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

		}
	}

	private void applyLengthFilter()
	{
		try
		{
			if(!lengthFilterEnabled)
				return;
			// The array has one extra slot for the appended filter. Example: existing
			// [LengthFilter(10)] becomes [LengthFilter(10), MaxLengthFilter(10)]. With no
			// LengthFilter, MaxLengthFilter gets null; with several, the last one's max is used.
			InputFilter[] newFilters=new InputFilter[getFilters().length+1];
			Integer lengthFilter=null;
			int count=0;
			for(InputFilter filter : getFilters())
			{
				newFilters[count]=filter;
				if(filter instanceof InputFilter.LengthFilter)
				{
					lengthFilter=((InputFilter.LengthFilter)filter).getMax();

				}

				count++;

			}
			newFilters[count]=new MaxLengthFilter(lengthFilter);
			setFilters(newFilters);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Only the release of back is intercepted; the press goes to super. Returning false lets
		// the event continue, so the input method still handles back after the listener has run.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			if(keyListener!=null) {
				keyListener.onKeyboardBackClick();
			}
			return false;
		}
		return super.onKeyPreIme(keyCode, event);
	}

	/**
	 * Overloads TextView.setKeyListener(KeyListener); the parameter type selects this version,
	 * which only stores the callback.
	 */
	public void setKeyListener(OnKeyboardBackListener keyListener) {
		this.keyListener = keyListener;
	}

	public static void setOnEditTextListener(CustomEditTextView editText,OnKeyboardBackListener callback){
		if(editText != null) {
			editText.setKeyListener(callback);
		}
	}
}
