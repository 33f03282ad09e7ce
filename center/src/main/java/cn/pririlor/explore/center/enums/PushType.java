/*
 * Maps push delivery modes to string codes; of() looks a code up in a map built once from values()
 * and returns null for an unknown code.
 */
package cn.pririlor.explore.center.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum PushType {

    THROUGH("0"),
    NOTIFICATION("1"),
    BOTH("2");

    private static final Map<String, PushType> CACHE = Arrays.stream(values()).collect(Collectors.toMap(PushType::getCode, p -> p));

    private String code;

    PushType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static PushType of(String code) {
        return CACHE.get(code);
    }
}
