package j;

/**
 * Holds the activity that a helper, chosen by number, works on (23: the main menu's sharing).
 */
public final class g_2 {
    public final int i;
    public final Object j;

    public g_2(int kind, Object target) {
        i = kind;
        j = target;
    }
}
