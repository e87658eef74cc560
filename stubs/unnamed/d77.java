// Stands in for kotlinx.coroutines.internal.Symbol (d77): a named marker value.
package unnamed;

public final class d77 {
    public final String symbol;

    public d77(String symbol, byte kind) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
