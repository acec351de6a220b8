package app.dialog;

/**
 * Settings screen listener for when the ads SDK finishes initializing.
 */
public final class NoOpSettingsAdListener implements m5.b_2 {

  public static final NoOpSettingsAdListener INSTANCE = new NoOpSettingsAdListener();

  // Nothing to do once the ads SDK has finished initializing.
  @Override
  public final void a(m5.a_2 it) {
  }
}
