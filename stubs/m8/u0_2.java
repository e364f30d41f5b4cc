// Stand-in (machine-named internal of an outside library): a result cell; a_2 is the owner that
// holds it as b.
package m8;

public final class u0_2 {
    public boolean done;
    public Object result;

    public void d(Object value) {
        result = value;
        done = true;
    }

    public static final class a_2 {
        public final u0_2 b = new u0_2();
    }
}
