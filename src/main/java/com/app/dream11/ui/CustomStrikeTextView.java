/*
 * Text view that draws a horizontal line across its vertical middle, on top of the text, in a
 * color taken from a resource id. The font comes from the CustomTextView styleable and the color
 * id from CustomStrikeTextView index 0. All three constructors use the same default color
 * resource.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.dream11.R;
import o.TypefaceCache;

public class CustomStrikeTextView extends AppCompatTextView
{
	int strikeColorRes;
	String fontName;

	public CustomStrikeTextView(Context context,AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		TypedArray a=context.obtainStyledAttributes(attrs,R.styleable.CustomTextView);
		// A missing name or the literal "null" falls back to a fixed string resource.
		fontName=a.getString(R.styleable.CustomTextView_fontName);
		if(fontName==null || fontName.equalsIgnoreCase("null"))
		{
			fontName=context.getString(2131886095);
		}
		try
		{
			// A second TypedArray is obtained while the first is still open, and each is recycled
			// on its own.
			TypedArray ta=context.obtainStyledAttributes(attrs,R.styleable.CustomStrikeTextView);
			strikeColorRes=ta.getResourceId(0,2131100776);
			ta.recycle();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		a.recycle();
		applyFont();
	}

	public CustomStrikeTextView(Context context,AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray a=context.obtainStyledAttributes(attrs,R.styleable.CustomTextView);
		fontName=a.getString(R.styleable.CustomTextView_fontName);
		if(fontName==null || fontName.equalsIgnoreCase("null"))
		{
			fontName=context.getString(2131886095);
		}
		try
		{
			TypedArray ta=context.obtainStyledAttributes(attrs,R.styleable.CustomStrikeTextView);
			strikeColorRes=ta.getResourceId(0,2131100776);
			ta.recycle();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		a.recycle();
		applyFont();
	}

	public CustomStrikeTextView(Context context)
	{
		super(context);
		// strikeColorRes takes the same default resource id as the attribute constructors.
		strikeColorRes=2131100776;
		applyFont();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{

		Paint strike = new Paint();
		// The color is resolved from the resource id on every draw, so a change to strikeColorRes
		// shows on the next draw.
		strike.setColor(getResources().getColor(strikeColorRes));
		strike.setStyle(Paint.Style.FILL);
		strike.setStrikeThruText(true);
		strike.setStrokeWidth(5);
		strike.setFlags(Paint.ANTI_ALIAS_FLAG);

		// The text is drawn first so the line lies over it.
		super.onDraw(canvas);

		int splStart = 20;

		int width = this.getWidth();
		int height = this.getHeight();

		// Example: a measured size of 200x41 halves by integer division to y=20, giving a
		// 5-pixel-wide line from (20,20) to (200,20). The fixed start at x=20 leaves the left edge
		// clear.
		canvas.drawLine(splStart,this.getMeasuredHeight()/2,(float)this.getMeasuredWidth(),this.getMeasuredHeight()/2,strike);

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
}
