// Stand-in (machine-named internal of an outside library): told when a task completes.
package s5;

public interface d_2 {
    void d(i_2 task);
}
