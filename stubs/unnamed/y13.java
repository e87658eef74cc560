// Stands in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (y13): e = a result code with its data,
// l = a diagnostic.
package unnamed;

import java.io.Serializable;

public interface y13 {
    void e(int resultCode, Serializable data);

    void l();
}
