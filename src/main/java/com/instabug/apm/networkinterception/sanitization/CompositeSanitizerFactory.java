/*
 * Builds a composite sanitizer for an integer type, giving it the Instabug-domain sanitizer only
 * for type 2 and the user-defined network log sanitizer for every type. The generic create entry
 * unboxes a Number argument and delegates to createForType.
 */
package com.instabug.apm.networkinterception.sanitization;

import androidx.annotation.NonNull;

import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.ParameterizedFactory;

public final class CompositeSanitizerFactory implements ParameterizedFactory {
    
    private final InstabugSanitizerFactory instabugSanitizerFactory;
    private final NetworkLogSanitizerFactory userSanitizerFactory;

    public CompositeSanitizerFactory(
            InstabugSanitizerFactory instabugRequestSanitizerFactory,
            NetworkLogSanitizerFactory userDefinedSanitizerFactory
    ) {
        this.instabugSanitizerFactory = instabugRequestSanitizerFactory;
        this.userSanitizerFactory = userDefinedSanitizerFactory;
    }

    @Override
    public Object create(Object type) {
        // A non-Number argument throws ClassCastException, and a null one throws
        // NullPointerException.
        return createForType(((Number) type).intValue());
    }

    @NonNull
    public Sanitizer createForType(int type) {
        com.instabug.apm.sanitization.a compositeSanitizer = new com.instabug.apm.sanitization.a();

        // Only type 2 gets the Instabug-domain sanitizer, passed in before the user one; any other
        // value, such as 1, gets just the user sanitizer.
        if (type == 2) {
            compositeSanitizer.a(instabugSanitizerFactory.createSanitizer());
        }
        // Either factory can return null, and that value is passed to the composite's a unchanged.
        compositeSanitizer.a(userSanitizerFactory.createSanitizer());

        return compositeSanitizer;
    }
}
