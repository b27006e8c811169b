package app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotation AnchorProvider names; it holds nothing of its own.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiMarker {}
