package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Marks event subscriber methods. It is retained at runtime so the methods can be found
 * reflectively. By default a method is called on the posting thread, is not sticky and has
 * priority 0.
 */
@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.METHOD})
public @interface SubscribeHandler {
    public ThreadMode threadMode() default ThreadMode.POSTING;

    public boolean sticky() default false;

    public int priority() default 0;
}
