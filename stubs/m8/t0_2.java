// Stand-in (machine-named internal of an outside library): a static code read to load the class.
package m8;

public final class t0_2 {
    public static int t;
}
