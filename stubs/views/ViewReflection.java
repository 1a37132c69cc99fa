package views;

import java.lang.reflect.Field;

/** Stand-in for the support library's cached reflective View field; nothing looks it up here. */
public final class ViewReflection {
    public static Field cachedField;
}
