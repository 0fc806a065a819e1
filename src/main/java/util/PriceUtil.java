package util;

import java.math.BigDecimal;

/**
 * Price texts.
 */
public class PriceUtil {

    /** Two decimals at most, trailing zeros dropped: 10.000001 gives "10", 9.5 gives "9.5". */
    public static String format(float price) {
        return new BigDecimal(Float.toString(price)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
