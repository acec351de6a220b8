package app.dialog;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared listener for when the ads SDK finishes initializing.
 */
public final class NoOpAdListener implements OnInitializationCompleteListener {

  public static final NoOpAdListener INSTANCE = new NoOpAdListener();

  // Nothing to do once the ads SDK has finished initializing.
  @Override
  public final void onInitializationComplete(InitializationStatus it) {
  }
}
