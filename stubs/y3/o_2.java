// Stand-in (machine-named internal of an outside library): an owner whose counter i is bumped by m().
package y3;

public final class o_2 {
    public static final class Counter {
        public int count;

        public void m() {
            count++;
        }
    }

    public final Counter i = new Counter();
}
