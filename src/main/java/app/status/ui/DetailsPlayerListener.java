package app.status.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

/**
 * Stateless listener shared through INSTANCE; its callback does nothing apart from touching the
 * DetailsActivity companion.
 */
public final class DetailsPlayerListener implements OnInitializationCompleteListener
{
    public static final DetailsPlayerListener INSTANCE;
    
    @Override
    public final void onInitializationComplete(final InitializationStatus status) {
        final DetailsActivity.Companion s = DetailsActivity.Companion;
    }
    
    static {
        INSTANCE = new DetailsPlayerListener();
    }
}
