/*
 * A key wrapping one section date value, ordered, compared and hashed by that value alone, so it
 * works in both sorted and hashed collections.
 */
package com.app.dream11.chat.models;

import common.ArgChecks;

public final class ChatMessageSectionKey implements Comparable<ChatMessageSectionKey> {
    private final long sectionDate;

    public ChatMessageSectionKey(long sectionDate) {
        this.sectionDate = sectionDate;
    }

    public final long getSectionDate() {
        return this.sectionDate;
    }

    @Override // java.lang.Comparable
    public int compareTo(ChatMessageSectionKey other) {
        ArgChecks.requireNotNull(other, "other");
        long sectionDate = this.sectionDate;
        long otherSectionDate = other.sectionDate;
        // Compares rather than subtracts, so dates far apart cannot overflow the int result;
        // equals and hashCode agree with this order.
        if (sectionDate > otherSectionDate) {
            return 1;
        }
        return sectionDate < otherSectionDate ? -1 : 0;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ChatMessageSectionKey) && ((ChatMessageSectionKey) obj).sectionDate == this.sectionDate;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.sectionDate);
    }
}
