// Stand-in for EventBus's @Subscribe under its obfuscated name (i.a.a.m); the bus finds it beside @Subscribe.
package i.a.a;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface m {

    ThreadMode threadMode() default ThreadMode.POSTING;
}
