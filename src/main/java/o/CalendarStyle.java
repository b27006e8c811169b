/*
 * Reads the MaterialCalendar style from the context's theme and turns its day and year style
 * references into ItemStyle objects, plus a Paint for range fill. All values are read once in the
 * constructor; afterwards the fields are final and the TypedArray is released.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.google.android.material.datepicker.MaterialCalendar;

/**
 * A helper class for {@link MaterialCalendar} with the attributes used to style the calendar widget.
 * This includes DAY, YEAR, TODAY and SELECTED item styles plus a RANGE_FILL_COLOR for filling in the
 * range between two selections. The constructor will get those styles from the given
 * context's theme.
 */
public final class CalendarStyle {

    public final ItemStyle dayStyle;
    final ItemStyle dayInvalidStyle;
    final ItemStyle daySelectedStyle;
    final ItemStyle dayTodayStyle;

    public final ItemStyle yearStyle;
    final ItemStyle yearSelectedStyle;
    final ItemStyle yearTodayStyle;

    public final Paint rangeFillPaint;

    public CalendarStyle(@NonNull Context context) {
        // The calendar style attribute is resolved through the theme and then read against the
        // MaterialCalendar styleable, so each index below refers to that style.
        TypedArray styledAttributes =
                context.obtainStyledAttributes(
                        ThemeAttributes.resolveStyle(
                                context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()),
                        R.styleable.MaterialCalendar);
        // A missing style attribute gives resource id 0, which is passed to ItemStyle.create
        // unchanged.
        dayStyle = ItemStyle.create(
                context, styledAttributes.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        dayInvalidStyle = ItemStyle.create(
                context,
                styledAttributes.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        daySelectedStyle = ItemStyle.create(
                context,
                styledAttributes.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
        dayTodayStyle = ItemStyle.create(
                context, styledAttributes.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
        // Read before recycle, since the TypedArray cannot be used after it is released.
        ColorStateList rangeFillColor =
                ResourceUtils.getColorStateList(
                        context, styledAttributes, R.styleable.MaterialCalendar_rangeFillColor);
        yearStyle = ItemStyle.create(
                context, styledAttributes.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
        yearSelectedStyle = ItemStyle.create(
                context,
                styledAttributes.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        yearTodayStyle = ItemStyle.create(
                context,
                styledAttributes.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));

        rangeFillPaint = new Paint();
        // Only the state list's default color is used, so state-specific colors have no effect on
        // range filling.
        rangeFillPaint.setColor(rangeFillColor.getDefaultColor());
        // Must come after every read above.
        styledAttributes.recycle();
    }
}
