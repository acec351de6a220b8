package app.dialog;

/**
 * Shared listener for when the ads SDK finishes initializing.
 */
public final class NoOpAdListener implements m5.b_2 {

  public static final NoOpAdListener INSTANCE = new NoOpAdListener();

  // Nothing to do once the ads SDK has finished initializing.
  @Override
  public final void a(m5.a_2 it) {
  }
}
