/* Stand-in for the AndBase library (com.ab.util), not served by any registry:
   turns JSON into the type named by a Gson TypeToken. */
package com.ab.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class AbJsonUtil {

    public static Object fromJson(String json, TypeToken<?> typeToken) {
        return new Gson().fromJson(json, typeToken.getType());
    }
}
