package app.status.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

/**
 * Full-screen ad callback; clearing the ad in c() means it is shown only once.
 */
public final class MediaSessionListener extends FullScreenContentCallback
{
    public final DetailsActivity activity;
    
    @Override
    public void onAdDismissedFullScreenContent() {
        this.activity.loadedAd = null;
    }
    
    public MediaSessionListener(final DetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError error) {
    }
}
