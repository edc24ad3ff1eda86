package com.lanravan.monsoonmusic.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class RegexValidateUtil {

    /**
     * True for a mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean checkCellphone(String cellphone) {
        return cellphone != null && Pattern.matches("1[3-9]\\d{9}", cellphone);
    }
}
