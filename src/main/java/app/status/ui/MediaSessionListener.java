package app.status.ui;

import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

/**
 * Full-screen ad callback; clearing the ad in c() means it is shown only once.
 */
public final class MediaSessionListener extends i5.i_2
{
    public final DetailsActivity activity;
    
    @Override
    public void c() {
        this.activity.loadedAd = null;
    }
    
    public MediaSessionListener(final DetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(final i5.a_2 error) {
    }
}
