package app.util;

/**
 * Contact names and numbers as the contact lists show them.
 */
public class PhoneFormatter {

    /**
     * An 11-digit mobile number is shown in groups, "138 1234 5678"; other numbers, and every
     * number when isMobile is false, are shown as they are. Null shows as "".
     */
    public static String formatPhone(String phone, boolean isMobile) {
        if (phone == null) {
            return "";
        }
        String digits = phone.trim();
        if (isMobile && digits.length() == 11 && digits.matches("\\d{11}")) {
            return digits.substring(0, 3) + " " + digits.substring(3, 7) + " " + digits.substring(7);
        }
        return digits;
    }

    /** The name without surrounding spaces; null shows as "". */
    public static String formatName(String name) {
        return name == null ? "" : name.trim();
    }
}
