package util;

import java.util.Objects;

/** Stand-in for the Play services object helpers: null-safe equality. */
public final class StreamUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
