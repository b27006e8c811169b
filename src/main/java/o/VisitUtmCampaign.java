/*
 * Wraps one non-null string so it is compared and hashed by content: equals compares the wrapped
 * strings and hashCode is the string's own hash, so equal values agree in hash-based collections.
 */
package o;

public final class VisitUtmCampaign {
  private final String value;

  public VisitUtmCampaign(String value) {
    // Null is rejected here, so hashCode can call value.hashCode without a null check.
    ExpressionChecks.checkNotNullParameter((Object) value, "value");
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof VisitUtmCampaign))
      return false;
    VisitUtmCampaign constraints = (VisitUtmCampaign) other;
    // The ternary returns exactly the areEqual result; since the class is final, only
    // VisitUtmCampaign instances reach here.
    return !ExpressionChecks.areEqual((Object) this.value, (Object) constraints.value) ? false : true;
  }

  @Override
  public int hashCode() {
    return this.value.hashCode();
  }

  @Override
  public String toString() {
    String str = this.value;
    // For example, abc prints _Visit_utm_campaign_String(value=abc).
    return (new StringBuilder("_Visit_utm_campaign_String(value=")).append(str).append(')').toString();
  }
}
