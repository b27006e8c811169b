// Stand-in: R8's marker for the classes it synthesizes (no artifact serves it); it carries no behaviour.
package com.android.tools.r8.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SynthesizedClassV2 {
    int kind();

    String versionHash();
}
