package app.status.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

/**
 * Full-screen ad callback; clearing the ad once it is dismissed means it is shown only once.
 */
public final class DetailsFullScreenContentCallback extends FullScreenContentCallback
{
    public final DetailsActivity activity;
    
    @Override
    public void onAdDismissedFullScreenContent() {
        this.activity.loadedAd = null;
    }
    
    public DetailsFullScreenContentCallback(final DetailsActivity activity) {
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
