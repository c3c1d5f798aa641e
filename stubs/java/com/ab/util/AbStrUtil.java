/* Stand-in for the AndBase library (com.ab.util), not served by any registry:
   string checks used by the app. */
package com.ab.util;

public class AbStrUtil {

    /** True for null or a string that is only whitespace. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
