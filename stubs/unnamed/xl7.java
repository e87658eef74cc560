// Stands in for Compose's composition stack-trace builder (xl7): g adds a frame (group key, data, source information,
// the child it leads to); t = the frames.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class xl7 {
    public final ArrayList t = new ArrayList();

    public void g(int key, Object data, Object sourceInformation, Object child) {
        t.add(Arrays.asList(key, data, sourceInformation, child));
    }
}
