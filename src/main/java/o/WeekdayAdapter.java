/*
 * Adapter that makes one TextView per day of the week, starting at the calendar's first day of the
 * week and wrapping around. The day count and first day are read once in the constructor. getView
 * changes the shared calendar field before it reads the day names.
 */
package o;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.R;

import java.util.Calendar;
import java.util.Locale;

public class WeekdayAdapter extends BaseAdapter {

  /**
   * Narrow names need Android O or later; older versions fall back to short names.
   */
  private static final int dayNameStyle =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Calendar.NARROW_FORMAT
      : Calendar.SHORT;

  private final Calendar calendar;
  private final int dayCount;
  private final int firstDayOffset;

  public WeekdayAdapter() {
    calendar = CalendarUtils.getCalendar();
    // For a Gregorian calendar this is 7.
    dayCount = calendar.getMaximum(Calendar.DAY_OF_WEEK);
    firstDayOffset = calendar.getFirstDayOfWeek();
  }

  @Override
  public Object getItem(int position) {
    return getDayOfWeek(position);
  }

  public Integer getDayOfWeek(int position) {
    // Positions past the count return null instead of wrapping.
    if (position >= dayCount) {
      return null;
    }
    return getWrappedDay(position);
  }

  @Override
  public long getItemId(int position) {
    // Every item shares the id 0.
    return 0;
  }

  @Override
  public int getCount() {
    return dayCount;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // The recycled view is reused, and the inflated layout's root must be a TextView for the cast
    // to hold.
    TextView dayOfWeek = (TextView) convertView;
    if (convertView == null) {
      dayOfWeek =
        (TextView) LayoutInflater.from(parent.getContext())
          .inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
    }

    // The day is set on the shared calendar before both display names are read from it.
    calendar.set(Calendar.DAY_OF_WEEK, getWrappedDay(position));
    // The visible name follows the resources' locale, while the content description below uses
    // Locale.getDefault().
    Locale locale = dayOfWeek.getResources().getConfiguration().locale;
    dayOfWeek.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, dayNameStyle, locale));
    dayOfWeek.setContentDescription(
      String.format(
        parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header),
        calendar.getDisplayName(
          Calendar.DAY_OF_WEEK,
          Calendar.LONG,
          Locale.getDefault())));
    return dayOfWeek;
  }

  private int getWrappedDay(int position) {
    // Calendar days run 1 to 7 with Sunday as 1. With Monday (2) first, position 0 gives 2, and
    // position 6 gives 8, which wraps to 1, Sunday.
    int wrappedDay = position + firstDayOffset;
    int day = wrappedDay > dayCount ? wrappedDay - dayCount : wrappedDay;
    return day;
  }
}
