// Stand-in for kotlinx's internal marker symbol (not reachable from outside the library).
package h4;

public final class h_2 {
    public final String symbol;

    public h_2(int kind, String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
