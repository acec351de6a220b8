package app.dialog;

import com.mr.statussaverallinone.gui.MainActivity;

public final class FullScreenContentCallback extends i5.i_2 {

  public final MainActivity activity;

  public FullScreenContentCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a() {
  }

  @Override
  public void c() {
    activity.interstitialAd = null;
  }

  @Override
  public void b(i5.a_2 adError) {
  }
}
