/*
 * Immutable value holding two contact lists and a sync progress count, with equals, hashCode and
 * toString built from all three fields. The lists have getters, while syncProgress is reached only
 * through those three methods.
 */
package o;

import java.util.List;
import app.Contact;

public final class ContactSyncData {
    private final List<Contact> acmeContacts;
    private final List<Contact> nonAcmeContacts;
    private final int syncProgress;

    /**
     * The first list becomes nonAcmeContacts and the second becomes acmeContacts, so the argument
     * order is the reverse of the field declaration order.
     */
    public ContactSyncData(List<Contact> list, List<Contact> list2, int i) {
        this.nonAcmeContacts = list;
        this.acmeContacts = list2;
        this.syncProgress = i;
    }

    /**
     * Bit 1 of i2 replaces list with null and bit 2 replaces list2 with null, and other bits are
     * ignored; for example, i2 = 3 gives both lists null with progress i.
     */
    public ContactSyncData(List list, List list2, int i, int i2) {
        this((i2 & 1) != 0 ? null : list, (i2 & 2) != 0 ? null : list2, i);
    }

    public final List<Contact> getAcmeContacts() {
        return this.acmeContacts;
    }

    public final List<Contact> getNonAcmeContacts() {
        return this.nonAcmeContacts;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactSyncData)) {
            return false;
        }
        ContactSyncData margin = (ContactSyncData) obj;
        if (!Intrinsics.areEqual(this.nonAcmeContacts, margin.nonAcmeContacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acmeContacts, margin.acmeContacts)) {
            return false;
        }
        if (this.syncProgress != margin.syncProgress) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Contact> list = this.nonAcmeContacts;
        int i = 0;
        // A null list counts as 0, so with both lists null and syncProgress 5 the result is (0 *
        // 31 + 0) * 31 + 5 = 5.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        List<Contact> list2 = this.acmeContacts;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return ((hashCode + i) * 31) + this.syncProgress;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ContactSyncData(nonAcmeContacts=");
        sb.append(this.nonAcmeContacts);
        sb.append(", acmeContacts=");
        sb.append(this.acmeContacts);
        sb.append(", syncProgress=");
        sb.append(this.syncProgress);
        sb.append(')');
        return sb.toString();
    }
}
