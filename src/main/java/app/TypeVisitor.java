package app;

import com.google.common.collect.Sets;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Set;

/**
 * Base class for walking through a tree of types.  This itself has no opinion
 * on the return value of the walk, but leaves that for subclasses.
 *
 * The visitor will do its best to avoid repetitively visiting the same type.
 * Null types are ignored, and a type that was visited successfully is not visited again.
 */
public abstract class TypeVisitor {

    /**
     * Types already visited, or currently being visited. Entries for visits that threw are removed
     * again.
     */
    private final Set<Type> visitedTypes = Sets.newHashSet();

    /**
     * Visits each type in sequence.
     */
    public final void visit(Type... types) {
        for (Type type : types) {
            // add() returns false for a repeat, so checking and marking happen in one step. A type
            // stays marked while it is being visited, so a recursive visit back into it, as in T
            // extends Comparable<T>, is skipped instead of looping.
            if (type == null || !visitedTypes.add(type)) {
                // null type, or already visited
                continue;
            }

            boolean succeeded = false;
            try {
                if (type instanceof TypeVariable) {
                    visitTypeVariable((TypeVariable<?>) type);
                } else if (type instanceof WildcardType) {
                    visitWildcardType((WildcardType) type);
                } else if (type instanceof ParameterizedType) {
                    visitParameterizedType((ParameterizedType) type);
                } else if (type instanceof Class<?>) {
                    visitClass((Class<?>) type);
                } else if (type instanceof GenericArrayType) {
                    visitGenericArrayType((GenericArrayType) type);
                } else {
                    // Any other Type implementation is rejected; the finally block unmarks it
                    // first.
                    throw new AssertionError("Unknown type: " + type);
                }
                succeeded = true;
            } finally {
                // A visit that threw is unmarked so a later call may retry it. The exception still
                // propagates and stops the remaining types.
                if (!succeeded) {
                    visitedTypes.remove(type);
                }
            }
        }
    }

    protected void visitTypeVariable(TypeVariable<?> t) {}

    protected void visitWildcardType(WildcardType t) {}

    protected void visitParameterizedType(ParameterizedType t) {}

    protected void visitClass(Class<?> t) {}

    protected void visitGenericArrayType(GenericArrayType t) {}
}
