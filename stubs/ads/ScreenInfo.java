// Stand-in for the ads SDK internal that gives the screen height in dp for an orientation (0: the
// current one) or -1, used to size an anchored adaptive banner.
package ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenInfo {
    public static int heightInDp(Context context, int orientation) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(metrics.heightPixels / metrics.density);
    }
}
