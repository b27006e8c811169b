/*
 * Adapts one Month to a grid of day cells. The first `$values()` positions are blank leading
 * cells, the next `InstrumentAction` positions are days 1 onward, and `values` serves as the row
 * width for ids and column tests. getDayView fills or hides each TextView and styles real days
 * through applyDayStyle, which picks a CalendarDayStyles entry from the constraints and the
 * DateSelector. refreshSelection restyles only the visible cells whose dates were or are selected,
 * and keeps previousSelection so that cleared days are repainted.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.google.android.material.datepicker.Month;

import java.util.Collection;
import java.util.Iterator;

public class CalendarMonthAdapter extends BaseAdapter {
    private Collection<Long> previousSelection;
    public static final int MAX_DAY_HEADERS = CalendarUtils.newCalendar().getMaximum(4);
    final CalendarConstraints constraints;
    final Month month;
    public CalendarDayStyles drawableStyles;
    public final DateSelector<?> dateSelector;
    public Long getDateAt(int n) {
        // Positions before the leading count or after the last day map to null, so callers skip
        // styling them.
        if (n < this.month.$values() || n > this.getLastPosition()) {
            return null;
        }
        return this.month.InstrumentAction(this.dayOfMonthFor(n));
    }
    
    @Override
    public Object getItem(int n) {
        return this.getDateAt(n);
    }
    
    @Override
    public long getItemId(int n) {
        // The stable id is the row index; with values 7, position 10 gives id 1.
        return n / this.month.values;
    }
    
    @Override
    public int getCount() {
        // The cell count is the leading blanks plus the days, with no trailing filler.
        return this.month.InstrumentAction + this.getLeadingCount();
    }
    
    @Override
    public View getView(int n, View view, ViewGroup viewGroup) {
        return this.getDayView(n, view, viewGroup);
    }
    
    CalendarMonthAdapter(final Month month, final DateSelector<?> dateSelector, final CalendarConstraints constraints) {
        this.month = month;
        this.dateSelector = dateSelector;
        this.constraints = constraints;
        this.previousSelection = dateSelector.values();
    }
    
    @Override
    public boolean hasStableIds() {
        return true;
    }
    
    public TextView getDayView(int n, View view, final ViewGroup viewGroup) {
        this.ensureDrawableStyles(viewGroup.getContext());
        TextView textView = (TextView)view;
        if (view == null) {
            textView = (TextView)LayoutInflater.from(viewGroup.getContext()).inflate(R.LayoutIds.mtrl_calendar_day, viewGroup, false);
        }
        final int dayIndex = n - this.getLeadingCount();
        // Example: a leading count of 3 with InstrumentAction 30 makes positions 3..32 into days
        // 1..30; position 3 gives dayIndex 0 and label 1.
        if (dayIndex >= 0 && dayIndex < this.month.InstrumentAction) {
            final int n2 = dayIndex + 1;
            textView.setTag((Object)this.month);
            textView.setText((CharSequence)String.format(textView.getResources().getConfiguration().locale, "%d", n2));
            final long dayMillis = this.month.InstrumentAction(n2);
            // The shorter DayDescriptions text is used when this month's `Instrument` matches that
            // of `Month.Instrument()`.
            if (this.month.Instrument == Month.Instrument().Instrument) {
                textView.setContentDescription((CharSequence)DayDescriptions.monthDayWeekday(dayMillis));
            }
            else {
                textView.setContentDescription((CharSequence)DayDescriptions.yearMonthDayWeekday(dayMillis));
            }
            textView.setVisibility(0);
            textView.setEnabled(true);
        }
        else {
            // Blank cells are set GONE and disabled; any old text stays on the view but is not
            // shown.
            textView.setVisibility(8);
            textView.setEnabled(false);
        }
        final Number dateAt = this.getDateAt(n);
        if (dateAt == null) {
            return textView;
        }
        this.applyDayStyle(textView, dateAt.longValue());
        return textView;
    }
    
    public void refreshSelection(final MaterialCalendarGridView materialCalendarGridView) {
        // Days in the old selection are restyled so that days no longer selected lose the selected
        // look; applyDayStyle reads the current selection, so each day ends in the right state.
        final Iterator<Long> iterator = this.previousSelection.iterator();
        while (iterator.hasNext()) {
            this.updateDayState(materialCalendarGridView, (long)iterator.next());
        }
        if (this.dateSelector != null) {
            final Iterator<Long> iterator2 = this.dateSelector.values().iterator();
            while (iterator2.hasNext()) {
                this.updateDayState(materialCalendarGridView, (long)iterator2.next());
            }
            // Saved so the next refresh knows which days to clear.
            this.previousSelection = this.dateSelector.values();
        }
    }
    
    private void updateDayState(final MaterialCalendarGridView materialCalendarGridView, final long n) {
        // Only dates in this adapter's month have a cell here.
        if (Month.valueOf(n).equals(this.month)) {
            final int dayOfMonth = this.month.Instrument(n);
            // The child index is the day's position minus the first visible position; an
            // off-screen day yields a null child, which applyDayStyle ignores.
            this.applyDayStyle((TextView)materialCalendarGridView.getChildAt(materialCalendarGridView.getAdapter().positionForDay(dayOfMonth) - materialCalendarGridView.getFirstVisiblePosition()), n);
        }
    }
    
    /**
     * Needs drawableStyles to be set, which getDayView does first through ensureDrawableStyles.
     */
    private void applyDayStyle(final TextView textView, final long n) {
        if (textView == null) {
            return;
        }
        DayItemStyle dayItemStyle;
        // Dates passing `constraints.$values().values(n)` are enabled and styled as selected, then
        // today, then plain, in that priority; all other dates are disabled and get the invalid
        // style.
        if (this.constraints.$values().values(n)) {
            textView.setEnabled(true);
            if (this.isSelected(n)) {
                dayItemStyle = this.drawableStyles.selectedDayStyle;
            }
            else if (CalendarUtils.todayCalendar().getTimeInMillis() == n) {
                dayItemStyle = this.drawableStyles.dayTodayStyle;
            }
            else {
                dayItemStyle = this.drawableStyles.dayStyle;
            }
        }
        else {
            textView.setEnabled(false);
            dayItemStyle = this.drawableStyles.invalidDayStyle;
        }
        dayItemStyle.applyTo(textView);
    }
    
    private boolean isSelected(final long n) {
        final Iterator<Long> iterator = this.dateSelector.values().iterator();
        while (iterator.hasNext()) {
            // Matches are compared by canonicalDay value, not by raw milliseconds.
            if (CalendarUtils.canonicalDay(n) == CalendarUtils.canonicalDay((long)iterator.next())) {
                return true;
            }
        }
        return false;
    }
    
    private void ensureDrawableStyles(final Context context) {
        if (this.drawableStyles == null) {
            this.drawableStyles = new CalendarDayStyles(context);
        }
    }
    
    public int getLeadingCount() {
        return this.month.$values();
    }
    
    public int getLastPosition() {
        return this.month.$values() + this.month.InstrumentAction - 1;
    }
    
    /**
     * Inverse of positionForDay: with a leading count of 3, position 5 is day 3, and day 3 is
     * position 5.
     */
    int dayOfMonthFor(final int n) {
        return n - this.month.$values() + 1;
    }
    
    public int positionForDay(final int n) {
        return this.getLeadingCount() + (n - 1);
    }
    
    boolean isInMonth(final int n) {
        return n >= this.getLeadingCount() && n <= this.getLastPosition();
    }
    
    public boolean isFirstColumn(final int n) {
        return n % this.month.values == 0;
    }
    
    public boolean isLastColumn(final int n) {
        return (n + 1) % this.month.values == 0;
    }
}
