package com.tencent.qcloud.tuicore.util.video;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal rounding.
 */
public class ArithUtils {
    /**
     * value rounded half up to scale decimal places, e.g. round(3.8147, 2) = 3.81.
     */
    public static Double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
