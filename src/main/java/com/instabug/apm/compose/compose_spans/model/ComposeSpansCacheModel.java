/*
 * Immutable holder for a composable name and its spans serialized as a JSON string, the form the
 * database handler maps into a row. Both fields may be null, and equals, hashCode and toString all
 * treat null as an ordinary value.
 */
package com.instabug.apm.compose.compose_spans.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComposeSpansCacheModel {
    @Nullable
    private final String name;
    @Nullable
    private final String spansJsonString;

    public ComposeSpansCacheModel(@Nullable final String name, @Nullable final String spansJsonString) {
        super();
        this.name = name;
        this.spansJsonString = spansJsonString;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getSpansJsonString() {
        return this.spansJsonString;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ComposeSpansCacheModel)) {
            return false;
        } else if (!Intrinsics.areEqual(this.name, ((ComposeSpansCacheModel) other).name)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.spansJsonString, ((ComposeSpansCacheModel) other).spansJsonString);
        }
    }

    @Override
    public int hashCode() {
        // A null field contributes 0 to the hash. A model with both fields null therefore hashes
        // to 0 and equals any other all-null model.
        int spansHash = 0;
        int nameHash;
        if (this.name == null) {
            nameHash = 0;
        } else {
            nameHash = this.name.hashCode();
        }

        if (this.spansJsonString != null) {
            spansHash = this.spansJsonString.hashCode();
        }

        return nameHash * 31 + spansHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "ComposeSpansCacheModel(name=" + this.name + ", spansJsonString=" + this.spansJsonString + ')';
    }
}
