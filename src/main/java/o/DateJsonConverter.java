/*
 * Adapts a Date custom scalar for Apollo GraphQL. encode formats a Date as a GMT timestamp string,
 * and decode parses such a string back into a Date; both use the one pattern shared by toDate and
 * toJsonValue.
 */
package o;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;

import java.util.Date;

public final class DateJsonConverter implements CustomTypeAdapter {
    @Override
    public CustomTypeValue encode(Object obj) {
        // Any argument that is not a Date fails here with a ClassCastException.
        return toJsonValue((Date) obj);
    }

    @Override
    public Object decode(CustomTypeValue jsonValue) {
        return toDate(jsonValue);
    }

    public static Date toDate(CustomTypeValue<?> value) {
        NullChecks.checkNotNullParameter(value, "value");
        // The raw value is turned into text, which must match the pattern exactly, as written by
        // toJsonValue, for the parse to yield epoch milliseconds.
        return new Date(DateTimeUtils.parseGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", String.valueOf(value.value)));
    }

    public static CustomTypeValue<?> toJsonValue(Date value) {
        NullChecks.checkNotNullParameter(value, "value");
        CustomTypeValue.Companion companion = CustomTypeValue.Companion;
        // Output has three-digit millisecond precision and ends in a literal Z, in GMT.
        String dateInString = DateTimeUtils.formatGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", value.getTime());
        NullChecks.checkNotNullValue(dateInString, "getDateInString(TimeUtil\u2026_DATE_FORMAT, value.time)");
        return companion.fromRawValue(dateInString);
    }
}
