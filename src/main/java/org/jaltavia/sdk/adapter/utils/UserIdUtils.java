package org.jaltavia.sdk.adapter.utils;

/**
 * Engine user ids are decimal numbers; other ids (helpers of the engine itself) are not users.
 */
public class UserIdUtils {
    public static boolean isValid(String userId) {
        if (userId == null || userId.isEmpty()) {
            return false;
        }
        try {
            // Accepts exactly what parseInt takes: an optional sign, then decimal digits within
            // int range. So "-5" and "+5" pass, while "4294967296" and " 5" fail.
            Integer.parseInt(userId);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
