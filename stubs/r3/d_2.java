package r3;

/** Stand-in for the sign-in library's mode table: 1 fallback, 2 plain, 3 no implementation. */
public final class d_2 {
    public static final int[] a = {1, 2, 3};
}
