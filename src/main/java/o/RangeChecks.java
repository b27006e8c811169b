package o;

public class RangeChecks {
    public static boolean isInRange(short value) {
        return value >= 1 && value <= 4;
    }
}
