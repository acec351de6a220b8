/*
 * Static helpers for media and UI: decoding a downscaled bitmap, formatting milliseconds as a
 * clock string, reading a video's duration, checking for a connected Wi-Fi or mobile network, and
 * pulsing views by scale. The pulse is a loop. animateViews gives each view a
 * ViewAnimationRunnable end action that calls animateViews again, and the shared animationCounter
 * decides whether a round shrinks or restores. The two-digit formatter is kept per thread.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class MediaUtils {

    public static final MediaUtils instance = new MediaUtils();
    /**
     * NumberFormat is not thread-safe, so each thread gets its own. The "00" pattern pads to two
     * digits, so 5 prints as "05".
     */
    public static final ThreadLocal<NumberFormat> numberFormat = new ThreadLocal<NumberFormat>() {
        @Override
        public NumberFormat initialValue() {
            NumberFormat fmt = NumberFormat.getInstance(Locale.US);
            if (fmt instanceof DecimalFormat) {
                ((DecimalFormat) fmt).applyPattern("00");
            }
            Intrinsics.checkNotNullExpressionValue(fmt, "fmt");
            return fmt;
        }
    };
    /**
     * Static pulse phase, bumped before each round; starting at 1 makes the first call even, so
     * the first round shrinks.
     */
    public static int animationCounter = 1;

    /**
     * Decodes the file twice: first only the bounds, to pick a power-of-two sample size, then the
     * pixels at that size. If the file can't be read, the bounds stay at -1, so no sampling
     * happens, and the null second decode makes the not-null check throw.
     */
    public Bitmap decodeSampledBitmap(String path, int width, int height) {
        final BitmapFactory.Options $this$run = new BitmapFactory.Options();
        $this$run.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, $this$run);
        final int outHeight = $this$run.outHeight;
        final int outWidth = $this$run.outWidth;

        int inSampleSize = 1;

        // Example: a 4000x3000 image asked for at 1000x1000 halves to 2000x1500. Both halves are
        // at least 1000, so the size becomes 2. Then 1500/2 = 750 is below 1000 and the loop
        // stops, giving sample size 2 and about a 2000x1500 bitmap.
        if (outHeight > height || outWidth > width) {
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width no smaller than the requested height and width.
            while ((halfHeight / inSampleSize) >= height
                && (halfWidth / inSampleSize) >= width) {
                inSampleSize *= 2;
            }
        }
        $this$run.inSampleSize = inSampleSize;
        $this$run.inJustDecodeBounds = false;
        Bitmap decodeFile = BitmapFactory.decodeFile(path, $this$run);
        Intrinsics.checkNotNullExpressionValue(decodeFile, "Options().run {\n        \u2026ile(path, this)\n        }");
        return decodeFile;
    }

    /**
     * Writes h:mm:ss when there is at least one whole hour, else m:ss, with a leading minus for
     * negatives. Hours and the leading minutes are not padded. Example: 3725000 gives 1:02:05, and
     * -65000 gives -1:05.
     */
    public String formatDuration(long duration) {
        StringBuilder stringBuilder = new StringBuilder();

        if (duration < 0L) {
            duration = -duration;
            stringBuilder.append("-");
        }

        long seconds = (duration / 1000L) % 60L;
        long minutes = (duration / 60000L) % 60L;
        int hours = (int) (duration / 3600000L);

        NumberFormat format;
        if (hours > 0) {
            stringBuilder.append((hours)).append(':');
            format = numberFormat.get();
            stringBuilder.append("").append(format == null ? null : format.format((minutes))).append(':');
            format = numberFormat.get();
            stringBuilder.append("").append(format == null ? null : format.format((seconds)));
        } else {
            stringBuilder.append((minutes)).append(':');
            format = numberFormat.get();
            stringBuilder.append("").append(format == null ? null : format.format((seconds)));
        }

        String result = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }

    /**
     * Returns the duration in milliseconds from the metadata, or 0 when the key is absent or
     * reading fails with a runtime or I/O error. A malformed number also lands in the
     * RuntimeException catch and yields 0. Other checked exceptions are rethrown unwrapped.
     */
    public long getVideoDuration(Context context, Uri video) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(video, "uri");
        MediaMetadataRetriever retriever = null;
        long duration = 0;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, video);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (time != null) {
                duration = Long.parseLong(time);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Checked exceptions can still arrive undeclared; only I/O failures are swallowed
            if (!(e instanceof IOException)) {
                throw rethrow(e);
            }
            e.printStackTrace();
        } finally {
            // release declares IOException here. It is rethrown unwrapped through rethrow, and it
            // would replace any exception already propagating from the try block.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException e) {
                    throw rethrow(e);
                }
            }
        }
        return duration;
    }

    /**
     * Returns true if any network whose type name is WIFI or MOBILE, ignoring case, is connected.
     * Other types never count. The two flags only go from 0 to 1, so the order of the networks
     * doesn't matter.
     */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Intrinsics.checkNotNull(cm);
        NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
        Intrinsics.checkNotNullExpressionValue(allNetworkInfo, "cm!!.allNetworkInfo");
        int wifi = 0, mobile = 0;
        for (NetworkInfo info : allNetworkInfo) {
            if (StringsKt.equals(info.getTypeName(), "WIFI", true)) {
                if (info.isConnected()) {
                    wifi = 1;
                }
            }
            if (StringsKt.equals(info.getTypeName(), "MOBILE", true)) {
                if (info.isConnected()) {
                    mobile = 1;
                }
            }
        }
        return (wifi != 0) || (mobile != 0);
    }

    /**
     * Even counts shrink to 0.9 after 1500 ms. Odd counts restore 1.0 after 800 ms, or at once
     * when delayed is false.
     */
    public void animateViews(List<? extends View> views, boolean delayed) {
        Intrinsics.checkNotNullParameter(views, "views");
        // The increment comes before the parity test, so each round's phase is the new counter
        // value. Because the counter is static, pulsing two lists at once advances the same phase.
        animationCounter++;
        float animationScale;
        long animationDuration;
        if (animationCounter % 2 == 0) {
            animationScale = .9f;
        } else {
            animationScale = 1f;
        }
        if (animationCounter % 2 == 0) {
            animationDuration = 1500L;
        } else if (delayed) {
            animationDuration = 800L;
        } else {
            animationDuration = 0L;
        }
        // Each view gets an end action that calls animateViews for the whole list. An empty list
        // registers no end action, so the loop stops.
        for (View view : views) {
            // The wait comes from the start delay. The scale change itself always runs for 200 ms.
            view.animate().scaleX(animationScale)
                    .scaleY(animationScale)
                    .setDuration(200L)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setStartDelay(animationDuration)
                    .withEndAction(new ViewAnimationRunnable(views, delayed));
        }
    }

    /**
     * Throws any Throwable without wrapping it. The cast to T is erased, so a checked exception
     * leaves a method that declares only T. The RuntimeException return type lets callers write
     * throw rethrow(e); the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
