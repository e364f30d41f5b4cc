// Stand-in (machine-named internal of an outside library): a guarded section to run.
package a4;

public final class b_2 {
    public interface a_2 {
        Object execute();
    }
}
