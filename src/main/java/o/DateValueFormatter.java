/*
 * Turns a chart float value into date text by treating it as a count of the given time unit and
 * adding it as an offset to a base time in milliseconds. The SimpleDateFormat built once in the
 * constructor renders each result.
 */
package o;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateValueFormatter extends ValueFormatter {
  private long baseMillis = 0L;

  private DateFormat dateFormat;

  private TimeUnit unit;

  public DateValueFormatter(String pattern, long baseMillis, TimeUnit unit, Locale locale) {
    dateFormat = new SimpleDateFormat(pattern, locale);
    this.baseMillis = baseMillis;
    this.unit = unit;
  }

  @Override
  public String format(float value) {
    // The float is cut to a long before conversion, so with SECONDS and base 1000, the value 2.7
    // becomes 2, then 2000 ms, then Date(3000).
    return dateFormat.format(new Date(baseMillis + unit.toMillis((long)value)));
  }
}
