package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.internal.StringOpsKt;

public final class RedactableText extends JsonPrimitive {
    private final String text;
    private final boolean redacted;

    public RedactableText(Object body, boolean redacted) {
        super(null);
        this.redacted = redacted;
        // The body text is fixed at construction; a null body throws a NullPointerException.
        this.text = body.toString();
    }

    @Override
    public boolean isString() {
        return this.redacted;
    }

    @Override
    public String getContent() {
        return this.text;
    }

    @Override
    public String toString() {
        // String text is quoted and escaped (printQuoted); getContent still returns the raw text.
        if (this.isString()) {
            StringBuilder builder = new StringBuilder();
            StringOpsKt.printQuoted(builder, this.getContent());
            String str = builder.toString();
            return str;
        } else {
            return this.getContent();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(this.getClass()), Reflection.getOrCreateKotlinClass(other.getClass()))) {
            RedactableText that = (RedactableText) other;
            if (this.isString() != that.isString()) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getContent(), that.getContent());
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, keeping hashCode consistent with it.
        return Boolean.valueOf(this.isString()).hashCode() * 31 + this.getContent().hashCode();
    }
}
