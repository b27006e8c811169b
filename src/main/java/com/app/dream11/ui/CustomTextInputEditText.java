/*
 * TextInputEditText that appends a MaxLengthFilter after its existing input filters when an XML
 * flag is set, and moves the cursor to the end whenever text is set. The context-only constructor
 * reads no attributes, so it never adds the filter.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import com.app.dream11.R;
import common.MaxLengthFilter;

public class CustomTextInputEditText extends TextInputEditText
{
	boolean lengthFilterEnabled=false;

	public CustomTextInputEditText(Context context)
	{
		super(context);
	}

	public CustomTextInputEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray a=context.obtainStyledAttributes(attrs,R.styleable.CustomTextInputEditText);
		try
		{
			// Only a value of 1 at index 0 enables the filter.
			int filter=a.getInt(0,0);
			lengthFilterEnabled=filter==1;
		}
		finally
		{
			a.recycle();
		}
		applyLengthFilter();
	}

	public CustomTextInputEditText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		TypedArray a=context.obtainStyledAttributes(attrs,R.styleable.CustomTextInputEditText);
		try
		{
			int filter=a.getInt(0,0);
			lengthFilterEnabled=filter==1;
		}
		finally
		{
			a.recycle();
		}

		applyLengthFilter();
	}

	@Override
	public void setText(CharSequence text, BufferType type)
	{
		super.setText(text, type);
		try
		{
			// Example: setText("abc") puts the cursor at 3. With null text this throws; the catch
			// prints the error and leaves the selection where setText put it.
			setSelection(text.length());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}

	private void applyLengthFilter()
	{
		try
		{
			if(!lengthFilterEnabled)
				return;
			// Same scheme as CustomEditTextView: the existing filters are copied into an array one
			// longer. The appended MaxLengthFilter gets the max of the last LengthFilter found, or
			// null if there is none.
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
}
