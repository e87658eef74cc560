// Stands in for androidx.compose.runtime.ScopeUpdateScope (qs2) returned by endRestartGroup: d = the restart block.
package unnamed;

public final class qs2 {
    public f71 d;
}
