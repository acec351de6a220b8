/*
 * Reads the theme values used for elevation overlay tinting from a context, once, at construction:
 * whether overlays are enabled, the overlay and accent colors, the surface color, and the display
 * density. All fields are final, so another instance must be built to pick up a different theme.
 */
package app.theme.elevation;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.mr.statussaverallinone.R;

public class ElevationOverlayConfig {
  /**
   * Math.round(5.1) gives 5, cast to int.
   */
  public static final int ELEVATION_OFFSET_DP = (int) Math.round(5.1000000000000005);
  public final boolean elevationOverlayEnabled;
  public final int elevationOverlayColor;
  public final int elevationOverlayAccentColor;
  public final int surfaceColor;
  public final float displayDensity;

  public ElevationOverlayConfig(Context context) {
    // Defaults to false when the theme does not define the attribute.
    elevationOverlayEnabled =
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    // Each color falls back to 0 when its attribute is missing.
    elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    elevationOverlayAccentColor =
        MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    // Density is the dp-to-pixel factor, for example 3.0 where 1 dp is 3 px.
    displayDensity = context.getResources().getDisplayMetrics().density;
  }
}
