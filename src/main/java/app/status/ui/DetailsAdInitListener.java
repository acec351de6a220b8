package app.status.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stateless listener shared through INSTANCE for the details screen's ads SDK start; its callback
 * does nothing.
 */
public final class DetailsAdInitListener implements OnInitializationCompleteListener
{
    public static final DetailsAdInitListener INSTANCE;
    
    /**
     * The completion status is ignored: the details screen takes no action on start-up success or
     * failure.
     */
    @Override
    public final void onInitializationComplete(final InitializationStatus status) {
    }
    
    static {
        INSTANCE = new DetailsAdInitListener();
    }
}
