package app.status.ui;

import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

/**
 * Stateless listener shared through INSTANCE; its callback does nothing apart from touching the
 * DetailsActivity companion.
 */
public final class DetailsPlayerListener implements m5.b_2
{
    public static final DetailsPlayerListener INSTANCE;
    
    @Override
    public final void a(final m5.a_2 status) {
        final DetailsActivity.Companion s = DetailsActivity.Companion;
    }
    
    static {
        INSTANCE = new DetailsPlayerListener();
    }
}
