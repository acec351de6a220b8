package app.status.ui;

import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

/**
 * Ad load callback: stores the loaded ad on success and clears it on failure, so the activity
 * never holds a stale ad.
 */
public final class MediaControllerCallback extends android.support.v4.media.b_2
{
    public final DetailsActivity activity;
    
    @Override
    public void a(final i5.j_2 error) {
        this.activity.loadedAd = null;
    }
    
    @Override
    public void b(final Object o) {
        final q5.a_2 ad = (q5.a_2)o;
        this.activity.loadedAd = ad;
    }
    
    public MediaControllerCallback(final DetailsActivity activity) {
        super();
        this.activity = activity;
    }
}
