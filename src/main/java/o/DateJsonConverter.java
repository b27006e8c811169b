package o;

import java.util.Date;

public final class DateJsonConverter implements JsonConverter {
    @Override
    public JsonValue toJson(Object obj) {
        return toJsonValue((Date) obj);
    }

    @Override
    public Object fromJson(JsonValue jsonValue) {
        return toDate(jsonValue);
    }

    public static Date toDate(JsonValue<?> value) {
        NullChecks.checkNotNullParameter(value, "value");
        // The Z in the pattern is a quoted literal, not a zone field. A null value is parsed as
        // the string "null".
        return new Date(TimeUtil.parseTimeInMillis("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", String.valueOf(value.value)));
    }

    public static JsonValue<?> toJsonValue(Date value) {
        NullChecks.checkNotNullParameter(value, "value");
        JsonValue.Factory companion = JsonValue.FACTORY;
        // Output has three-digit millisecond precision and ends in a literal Z. The zone used is
        // whatever TimeUtil applies.
        String dateInString = TimeUtil.getDateInString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", value.getTime());
        NullChecks.checkNotNullValue(dateInString, "getDateInString(TimeUtil\u2026_DATE_FORMAT, value.time)");
        return companion.of(dateInString);
    }
}
