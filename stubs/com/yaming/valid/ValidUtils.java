// Stand-in for the maker's helper library (not served by any registry): input checks.
package com.yaming.valid;

public class ValidUtils {
    /** A medical card number here is 8 to 18 digits. */
    public static boolean isValidMediCard(String card) {
        return card != null && card.matches("\\d{8,18}");
    }
}
