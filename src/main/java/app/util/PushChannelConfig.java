package app.util;

import android.os.Build;

import java.util.Locale;

/**
 * Which vendor push channel the device has, from its maker and brand.
 */
public class PushChannelConfig {

    private static boolean is(String... names) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (manufacturer.equals(name) || brand.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHuawei() {
        return is("huawei");
    }

    public static boolean isXiaomi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isOppo() {
        return is("oppo", "realme", "oneplus");
    }

    public static boolean isVivo() {
        return is("vivo", "iqoo");
    }

    /**
     * Sub-brands that receive pushes over the OPPO or vivo channel but have no business id of
     * their own in the IM console.
     */
    public static boolean isBrandWithoutBusinessId() {
        return is("realme", "oneplus", "iqoo");
    }
}
