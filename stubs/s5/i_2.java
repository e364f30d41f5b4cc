// Stand-in (machine-named internal of an outside library): a finished task handed to listeners.
package s5;

public class i_2 {
}
