package app.dialog;

import com.mr.statussaverallinone.gui.MainActivity;

public final class InterstitialLoadCallback extends android.support.v4.media.b_2 {

  public final MainActivity activity;

  public InterstitialLoadCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void b(Object obj) {
    q5.a_2 interstitialAd = (q5.a_2) obj;
    activity.interstitialAd = interstitialAd;
  }

  @Override
  public void a(i5.j_2 loadAdError) {
    activity.interstitialAd = null;
  }
}
