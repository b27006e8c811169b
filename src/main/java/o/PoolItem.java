/*
 * Holds one typed value. Each setter stores the value in intValue, longValue or the string fields
 * and derives a hash from the type plus the value. isEqualTo compares only the fields that the
 * receiver's type uses. The copying constructor duplicates type, values and hash under a new
 * index, and nextItem lets items be linked one after another.
 */
package o;

/**
 * A typed item holding int, long and string values, with a hash over its
 * type and values.
 */
final class PoolItem {
    int    index;
    PoolItem nextItem;
    int    type;
    int    hash;
    int    intValue;
    long   longValue;
    String strValue1;
    String strValue2;
    String strValue3;

    PoolItem() {
    }

    PoolItem(int index) {
        this.index = index;
    }

    PoolItem(int index, PoolItem item) {
        this.index = index;
        type       = item.type;
        intValue   = item.intValue;
        longValue  = item.longValue;
        strValue1  = item.strValue1;
        strValue2  = item.strValue2;
        strValue3  = item.strValue3;
        hash       = item.hash;
    }

    void setDouble(double dvalue) {
        type     = 6;
        longValue  = Double.doubleToRawLongBits(dvalue);
        // Example: setDouble(2.7) gives (int)2.7 = 2 and a hash of 6 + 2 = 8. Values that differ
        // only in their fraction therefore share a hash, and equality is decided on the raw bits.
        hash  = (type+(int)dvalue) & 0x7fffffff;
    }

    /**
     * The parameter type goes into intValue and ix becomes the hash unmasked, so a negative ix
     * yields a negative hash.
     */
    void setRef(int type, int ix) {
        this.type     = 33;
        this.intValue = type;
        this.hash     = ix;
    }

    void setLong(long lvalue) {
        type      = 5;
        longValue = lvalue;
        hash      = (type+(int)lvalue) & 0x7fffffff;
    }

    void setStringInt(String str1, String str2, int ival) {
        type      = 18;
        longValue = ival;
        strValue1 = str1;
        strValue2 = str2;
        // A zero ival makes the hash just 18. A null string throws a NullPointerException here.
        hash      = (type + ival * strValue1.hashCode() * strValue2.hashCode()) & 0x7fffffff;
    }

    void setFloat(float fvalue) {
        type     = 4;
        intValue = Float.floatToRawIntBits(fvalue);
        hash     = (type+(int)fvalue) & 0x7fffffff;
    }

    void setInt(int ival) {
        type     = 3;
        intValue = ival;
        hash     = (type + ival) & 0x7fffffff;
    }

    void set(int type, String str1, String str2, String str3) {
        this.type = type;
        this.strValue1 = str1;
        this.strValue2 = str2;
        this.strValue3 = str3;

        // Types 1, 7, 8, 16 and 30 hash only str1, type 12 uses two strings, and every other type
        // multiplies all three, which throws if any of them is null.
        switch (type) {
          case 1:
            hash = str1.hashCode();
            break;

          case 7:
            intValue = 0;
            hash = str1.hashCode();
            break;

          case 12:
            hash = str1.hashCode() * str2.hashCode();
            break;

          case 8:
            hash = str1.hashCode();
            break;

          case 16:
          case 30:
            hash = str1.hashCode();
            break;

          default:
            hash = str1.hashCode() * str2.hashCode() * str3.hashCode();
        }
        hash+= type;
        // Clearing the sign bit keeps the hash non-negative; for example 0x80000005 becomes 5.
        hash&= 0x7fffffff;
    }

    boolean isEqualTo(PoolItem item) {
        // The receiver's type alone chooses the fields compared; the other item's type is never
        // checked.
        switch (type) {
          case 1:
          case 7:
          case 8:
          case 16:
          case 30:
            return item.strValue1.equals(strValue1);

          case 3:
          case 4:
            return item.intValue == intValue;

          case 5:
          case 6:
          case 32:
            return item.longValue == longValue;

          case 12:
            return item.strValue1.equals(strValue1)
                          && item.strValue2.equals(strValue2);

          case 18:
            return item.longValue == longValue
                          && item.strValue1.equals(strValue1)
                          && item.strValue2.equals(strValue2);

          case 31:
            return item.intValue == intValue
                          && item.strValue1.equals(strValue1);

          // Any type not listed compares all three strings, which requires the other item's
          // strings to be non-null.
          default:
            return item.strValue1.equals(strValue1)
                          && item.strValue2.equals(strValue2)
                          && item.strValue3.equals(strValue3);
        }
    }

}
