// Stand-in for an R8-merged Callable lambda; kind 6 looks a host up: its addresses as text (InetAddress).
package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class of0 implements Callable<List<String>> {
    private final String host;
    private final byte kind;

    public of0(String host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public List<String> call() throws Exception {
        if (kind != 6) {
            throw new IllegalStateException("of0 kind " + kind);
        }
        List<String> addresses = new ArrayList<>();
        for (InetAddress address : InetAddress.getAllByName(host)) {
            addresses.add(address.getHostAddress());
        }
        return addresses;
    }
}
