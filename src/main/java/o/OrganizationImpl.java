/*
 * Holds a crash report's organization id, rebuilds a builder from it, and compares equal to any
 * Organization with the same clsId.
 */
package o;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

final class OrganizationImpl extends CrashlyticsReport.Session.Application.Organization {

  private String clsId;

  OrganizationImpl(String clsId) {
    this.clsId = clsId;
  }

  @Override
  public String getClsId() {
    return clsId;
  }

  @Override
  protected CrashlyticsReport.Session.Application.Organization.Builder toBuilder() {
    return builder().setClsId(clsId);
  }

  @Override
  public String toString() {
    return "Organization{" + "clsId=" + clsId + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CrashlyticsReport.Session.Application.Organization) {
      CrashlyticsReport.Session.Application.Organization that = (CrashlyticsReport.Session.Application.Organization) o;
      return this.clsId.equals(that.getClsId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 XOR clsId.hashCode(), which agrees with equals because both use clsId
    // alone.
    int h = 1;
    h *= 1000003;
    h ^= clsId.hashCode();
    return h;
  }

}
