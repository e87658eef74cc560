/*
 * Tests ApplicationExitInfo records with a rule picked by kind. Kind 0 matches reason 6. Kind 1
 * matches reason 13 with "MemoryLimiter:AnonSwap" in the description, or reason 17 on new enough
 * builds. Any other kind matches reason 4 with an exact process state summary.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.os.Build;

import java.util.Arrays;
import java.util.function.Predicate;

public final class ExitInfoFilter implements Predicate {
    public final byte kind;

    public ExitInfoFilter(byte b) {
        this.kind = b;
    }

    @Override
    public final boolean test(Object ali) {
        switch (kind) {
            case 0:
                return ((ApplicationExitInfo) ali).getReason() == 6;
            case 1:
                boolean memSwapInfo = false;
                // Below SDK 36 the full version is derived from SDK_INT (major * 100000)
                int sdkMinorVersion = Build.VERSION.SDK_INT < 36 ? Build.VERSION.SDK_INT * 100000
                        : Build.VERSION.SDK_INT_FULL;
                // On SDK 35 the value is 35 * 100000 = 3500000, which is below 3700002, so reason
                // 17 only counts on builds at or past that threshold.
                if (sdkMinorVersion >= 3700002 && ((ApplicationExitInfo) ali).getReason() == 17) {
                    memSwapInfo = true;
                }
                // The description is null-checked before contains is called.
                return (((ApplicationExitInfo) ali).getReason() == 13 && ((ApplicationExitInfo) ali).getDescription() != null &&
                        ((ApplicationExitInfo) ali).getDescription().contains("MemoryLimiter:AnonSwap")) || memSwapInfo;
        }
        // getBytes uses the platform default charset, and Arrays.equals needs an exact byte match,
        // so a longer summary that starts with that text fails.
        return ((ApplicationExitInfo) ali).getReason() == 4 && ((ApplicationExitInfo) ali).getProcessStateSummary() != null &&
                ((ApplicationExitInfo) ali).getProcessStateSummary().length != 0 &&
                Arrays.equals(((ApplicationExitInfo) ali).getProcessStateSummary(), "OOM, Java Heap".getBytes());
    }
}
