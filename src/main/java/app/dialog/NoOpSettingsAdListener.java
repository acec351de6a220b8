package app.dialog;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Settings screen listener for when the ads SDK finishes initializing.
 */
public final class NoOpSettingsAdListener implements OnInitializationCompleteListener {

  public static final NoOpSettingsAdListener INSTANCE = new NoOpSettingsAdListener();

  // Nothing to do once the ads SDK has finished initializing.
  @Override
  public final void onInitializationComplete(InitializationStatus it) {
  }
}
