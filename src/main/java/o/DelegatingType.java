/*
 * Wraps a serial descriptor as its nullable form. It reports itself nullable, appends '?' to the
 * serial name and forwards every element, kind and annotation query to the wrapped descriptor.
 * Equality and hashing depend only on that descriptor, so wrappers around equal descriptors are
 * equal.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.CachedNames;
import kotlinx.serialization.internal.Platform_commonKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DelegatingType implements SerialDescriptor, CachedNames
{
    @NotNull
    private final SerialDescriptor delegate;
    @NotNull
    private final Set<String> names;
    @NotNull
    private final String typeName;
    
    public DelegatingType(@NotNull final SerialDescriptor original) {
        RuntimeChecks.checkParameter(original, "original");
        this.delegate = original;
        // A wrapped descriptor named Foo yields the serial name Foo?.
        this.typeName = RuntimeChecks.concat(original.getSerialName(), (Object)"?");
        // Computed once at construction, and getSerialNames returns it as is.
        this.names = Platform_commonKt.cachedSerialNames(original);
    }
    
    @NotNull
    public final SerialDescriptor getDelegate() {
        return this.delegate;
    }
    
    @NotNull
    @Override
    public String getSerialName() {
        return this.typeName;
    }
    
    @NotNull
    @Override
    public Set<String> getSerialNames() {
        return this.names;
    }
    
    @Override
    public boolean equals(@Nullable final Object obj) {
        // Because of the instanceof check, a wrapper never equals its bare delegate, even though
        // element queries give the same answers.
        return this == obj || (obj instanceof DelegatingType && RuntimeChecks.areEqual(this.delegate, ((DelegatingType)obj).delegate));
    }
    
    @NotNull
    @Override
    public String toString() {
        // Uses the delegate's toString rather than getSerialName, so the result can differ from
        // typeName.
        return String.valueOf(this.delegate) + '?';
    }
    
    @Override
    public int hashCode() {
        // Derived from the delegate alone, so wrappers that are equal under equals hash alike.
        return this.delegate.hashCode() * 31;
    }
    
    @NotNull
    @Override
    public SerialKind getKind() {
        // Wrapping keeps the kind unchanged; only nullability and the serial name differ.
        return this.delegate.getKind();
    }
    
    @Override
    public int getElementIndex(@NotNull final String name) {
        // The name is checked for non-null here before the lookup is forwarded.
        RuntimeChecks.checkParameter((Object)name, "name");
        return this.delegate.getElementIndex(name);
    }
    
    @NotNull
    @Override
    public String getElementName(final int n) {
        // Index bounds are left to the delegate, and n is passed through unchanged.
        return this.delegate.getElementName(n);
    }
    
    @Override
    public boolean isInline() {
        return this.delegate.isInline();
    }
    
    @NotNull
    @Override
    public List<Annotation> getElementAnnotations(final int n) {
        return this.delegate.getElementAnnotations(n);
    }
    
    // Wrapping a type always makes it nullable.
    @Override
    public boolean isNullable() {
        return true;
    }
    
    @Override
    public int getElementsCount() {
        // The count and every per-index answer come from the delegate, so the wrapper exposes the
        // same elements.
        return this.delegate.getElementsCount();
    }
    
    @Override
    public boolean isElementOptional(final int n) {
        return this.delegate.isElementOptional(n);
    }
    
    @NotNull
    @Override
    public List<Annotation> getAnnotations() {
        return this.delegate.getAnnotations();
    }
    
    @NotNull
    @Override
    public SerialDescriptor getElementDescriptor(final int n) {
        return this.delegate.getElementDescriptor(n);
    }
}
