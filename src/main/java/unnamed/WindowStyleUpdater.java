/*
 * Runnable that evaluates one Boolean check for the status bar and one for the navigation bar,
 * then passes both results to a WindowUpdateHandler. When run, it reads the host's window and
 * evaluates each ThemeValue's darkModeCheck against the decor view's resources. It then calls
 * applyStyle with both theme values, the window, the view and the two results.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.Window;

public final class WindowStyleUpdater implements Runnable
{
    public final WindowUpdateHandler handler;
    public final ThemeValue statusBarLight;
    public final ThemeValue navigationBarLight;
    public final WindowOwner host;
    public final View decorView;
    
    public WindowStyleUpdater(final WindowUpdateHandler handler, final ThemeValue statusBarLight, final ThemeValue navigationBarLight, final WindowOwner host, final View decorView) {
        this.handler = handler;
        this.statusBarLight = statusBarLight;
        this.navigationBarLight = navigationBarLight;
        this.host = host;
        this.decorView = decorView;
    }
    
    @Override
    public final void run() {
        final Window window = this.host.getWindow();
        final ThemeValue themeValue = this.statusBarLight;
        final Resources resources = this.decorView.getResources();
        // The checks run at execution time, so they see the resources as they are when run is
        // called, not when the task was built.
        final boolean statusBarResult = (Boolean) themeValue.darkModeCheck.invoke(resources);
        final ThemeValue themeValue2 = this.navigationBarLight;
        final Resources resources2 = this.decorView.getResources();
        this.handler.applyStyle(this.statusBarLight, this.navigationBarLight, window, this.decorView, statusBarResult, (Boolean) themeValue2.darkModeCheck.invoke(resources2));
    }
}
