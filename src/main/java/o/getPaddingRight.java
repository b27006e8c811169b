package o;

/** The parent interface o.HelperWidget names; it declares no members. */
public interface getPaddingRight {
}
