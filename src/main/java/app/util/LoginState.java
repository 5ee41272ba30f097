package app.util;

import java.lang.reflect.Field;

/**
 * Whether a bean field holds a value.
 */
public class LoginState {

    /**
     * True when the named field of the bean is null or an empty string, or the bean has no such
     * field.
     */
    public static boolean isMissing(Object bean, String fieldName) {
        if (bean == null) {
            return true;
        }
        try {
            Field field = bean.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(bean);
            return value == null || (value instanceof String && ((String) value).isEmpty());
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return true;
        }
    }
}
