/*
 * Observer shared by two screens, with the target and a kind number fixed at construction. For the
 * main activity, a false purchase flag sets up ads. It adds a banner view, sizes the banner from
 * the screen width in dp, loads it, and starts an interstitial load whose callback stores the ad
 * on the activity. It then shows or hides the remove-ad icon. For the video fragment, a non-empty
 * list shows the recycler view and hands the list to the adapter. An empty list hides the list
 * views and, unless folder access is still missing, launches VideoEmptyStateCoroutine in the view
 * lifecycle scope on the main dispatcher.
 */
package app.dialog;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.mr.statussaverallinone.gui.MainActivity;

import java.util.List;

import ads.ScreenInfo;

import com.mr.statussaverallinone.databinding.ActivityMainBinding;
import com.mr.statussaverallinone.databinding.FragmentWhatsappVideoBinding;
import app.util.MediaUtils;
import app.util.ViewUtils;
import app.status.ui.VideoEmptyStateCoroutine;
import app.status.ui.WhatsappVideoFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import status.adapter.ImageAdapter;

public final class ObserverDispatcher implements Observer {

  /**
   * Cast to MainActivity or WhatsappVideoFragment according to kind; a mismatched pair makes
   * onChanged throw ClassCastException.
   */
  public final Object target;

  public final int kind;

  public ObserverDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  // Kind 0 observes the purchase state of MainActivity, any other kind the status list of WhatsappVideoFragment.
  @Override
  public final void onChanged(Object o) {
    switch (kind) {
      case 0:
        {
          MainActivity activity = (MainActivity) this.target;
          Boolean purchased = (Boolean) o;
          Intrinsics.checkNotNullParameter(activity, "this$0");
          // A true value does nothing here. Ads are set up only while the flag is false, and
          // nothing in this observer removes views already added.
          if (!purchased) {
            AdView adView = new AdView(activity);
            ActivityMainBinding binding = activity.bind;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("bind");
              throw null;
            }
            binding.adContainer.addView(adView);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            AdRequest.Builder bannerRequestBuilder = new AdRequest.Builder();
            AdRequest bannerRequest = new AdRequest(bannerRequestBuilder);
            Window window = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            // Width in dp is the pixel width divided by density, truncated. For example, 1080 px
            // at density 3.0 gives 360.
            int adWidth = (int) (metrics.widthPixels / metrics.density);
            Context context = window.getContext();
            // Anchored adaptive banner height for the current screen width.
            int screenHeight = ScreenInfo.heightInDp(context, 0);
            AdSize adSize;
            // A result of -1 from heightInDp makes the code use the preset size AdSize.INVALID instead of
            // computing one.
            if (screenHeight == -1) {
              adSize = AdSize.INVALID;
            } else {
              // Upper bound is 15% of the heightInDp result, rounded, but never above 90. For
              // example, 640 gives round(96.0) = 96, capped to 90.
              int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
              float ratio;
              float baseHeight;
              int height;
              // Wide screens scale a 728x90 base, and the two middle bands use fixed heights. For
              // example, 700 gives round(0.9615 * 90) = 87, 640 gives 81, and 500 gives 68. A
              // width of 360 falls to the 320x50 base and gives round(56.25) = 56.
              if (adWidth > 655) {
                ratio = adWidth / 728.0F;
                baseHeight = 90.0F;
                height = Math.round(ratio * baseHeight);
              } else if (adWidth > 632) {
                height = 81;
              } else if (adWidth > 526) {
                ratio = adWidth / 468.0F;
                baseHeight = 60.0F;
                height = Math.round(ratio * baseHeight);
              } else if (adWidth > 432) {
                height = 68;
              } else {
                ratio = adWidth / 320.0F;
                baseHeight = 50.0F;
                height = Math.round(ratio * baseHeight);
              }
              // The height is clamped to maxHeight and then raised to at least 50, so 50 wins even
              // when maxHeight is smaller. For example, 56 with a cap of 90 stays 56.
              int adHeight = Math.max(Math.min(height, maxHeight), 50);
              adSize = new AdSize(adWidth, adHeight);
            }
            adSize.adaptive = true;
            adView.setAdSize(adSize);
            adView.loadAd(bannerRequest);
            AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
            // The load runs asynchronously; its result reaches activity.interstitialAd later
            // through InterstitialLoadCallback.
            InterstitialAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest(interstitialRequestBuilder), new InterstitialLoadCallback(activity));
            // This reads whatever ad the activity holds at this moment, before the load just
            // started has reported back.
            InterstitialAd interstitialAd = activity.interstitialAd;
            if (interstitialAd != null) {
              interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(activity));
            }
            MediaUtils removeAdHelper = MediaUtils.instance;
            // The icon is shown and animated only when the helper says so, otherwise it is hidden
            // with GONE.
            if (removeAdHelper.isNetworkConnected(activity)) {
              View removeAdIcon = binding.icRemoveAdd;
              Intrinsics.checkNotNullExpressionValue(removeAdIcon, "bind.icRemoveAdd");
              removeAdIcon.setVisibility(View.VISIBLE);
              AppCompatImageView[] views = new AppCompatImageView[1];
              views[0] = binding.icRemoveAdd;
              removeAdHelper.animateViews(CollectionsKt.arrayListOf(views), false);
            } else {
              View removeAdIcon = binding.icRemoveAdd;
              Intrinsics.checkNotNullExpressionValue(removeAdIcon, "bind.icRemoveAdd");
              removeAdIcon.setVisibility(View.GONE);
            }
          }
          return;
        }
      default:
        {
          // This branch handles every kind other than 0.
          WhatsappVideoFragment fragment = (WhatsappVideoFragment) this.target;
          List list = (List) o;
          Intrinsics.checkNotNullExpressionValue(list, "it");
          if (!list.isEmpty()) {
            FragmentWhatsappVideoBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            View progressCircular = binding.progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressCircular, "bind.progressCircular");
            // Progress, permission and empty views are hidden first, so only the recycler view is
            // visible with the list.
            progressCircular.setVisibility(View.GONE);
            View permissionContainer = binding.permissionContainer;
            Intrinsics.checkNotNullExpressionValue(permissionContainer, "bind.permissionContainer");
            permissionContainer.setVisibility(View.GONE);
            View emptyContainer = binding.emptyContainer;
            Intrinsics.checkNotNullExpressionValue(emptyContainer, "bind.emptyContainer");
            emptyContainer.setVisibility(View.GONE);
            View recyclerView = binding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "bind.recyclerView");
            recyclerView.setVisibility(View.VISIBLE);
            ImageAdapter imageAdapter = fragment.adapter;
            // The adapter is late-initialized; a list arriving before it is set throws.
            if (imageAdapter == null) {
              Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
              throw null;
            }
            imageAdapter.updateItems(list);
          } else {
            // On Android 11 and later without folder access the permission instructions stay shown.
            if (ViewUtils.isAndroid11OrLater() && !fragment.permissionUtil.canWrite(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"))) {
              // Returning here leaves every view as it was.
              return;
            }
            FragmentWhatsappVideoBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            View permissionContainer = binding.permissionContainer;
            Intrinsics.checkNotNullExpressionValue(permissionContainer, "bind.permissionContainer");
            permissionContainer.setVisibility(View.GONE);
            View recyclerView = binding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "bind.recyclerView");
            // The progress indicator is not touched in this branch; only the permission and list
            // views are hidden.
            recyclerView.setVisibility(View.GONE);
            LifecycleOwner owner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
            // The launched job belongs to the view lifecycle scope, so it is cancelled when the
            // fragment's view is destroyed.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new VideoEmptyStateCoroutine(800L, null, fragment));
          }
          return;
        }
    }
  }
}
