package app.status.ui;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;
import com.mr.statussaverallinone.util.ZoomImageView;

import e3.d2_2;
import e3.f1_2;
import e3.i2_2;
import e3.m2_2;
import e3.n1_2;
import e3.r1;
import e3.u0_2;
import e3.w1_2;

import f8.r0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import m8.DetailsBinding;
import n8.ViewUtils;

/**
 * Tapping a video thumbnail either toggles play and pause on a started player, or builds the
 * player, loads the item at the position and starts playback.
 */
public final class VideoImageClickListener implements View.OnClickListener
{
    public final DetailsActivity activity;
    public final ZoomImageView imageView;
    public final ImageView videoImage;
    public final DetailsActivity.ImageAdapter holder;
    public final int position;
    
    @Override
    public final void onClick(final View view) {
        final DetailsActivity activity = this.activity;
        final ZoomImageView imageView = this.imageView;
        final ImageView videoImage = this.videoImage;
        final DetailsActivity.ImageAdapter holder = this.holder;
        final int position = this.position;
        d9.j_2.f((Object)activity, "this$0");
        d9.j_2.f((Object)imageView, "$imageView");
        d9.j_2.f((Object)videoImage, "$videoImage");
        d9.j_2.f((Object)holder, "this$1");
        if (activity.playerStarted) {
            // Player already prepared: toggle between play and pause
            final e3.r_2 player = activity.player;
            if (player != null) {
                // s() reports whether the player is currently playing; if so the player is paused,
                // otherwise it resumes.
                final boolean s = ((e3.e_2)player).s();
                final e3.r_2 currentPlayer = activity.player;
                if (s) {
                    if (currentPlayer != null) {
                        ((e3.e_2)currentPlayer).h();
                    }
                }
                else if (currentPlayer != null) {
                    ((e3.e_2)currentPlayer).g();
                }
            }
        }
        else {
            ViewUtils.hide((View)imageView);
            ViewUtils.hide((View)videoImage);
            if (activity.player == null) {
                final e3.r_2.b_2 playerBuilder = new e3.r_2.b_2(activity);
                // A player builder can build only once; the flag is checked and then set before
                // building.
                e5.a_2.d(!playerBuilder.q);
                playerBuilder.q = true;
                activity.player = new u0_2(playerBuilder, null);
            }
            final DetailsBinding bind = activity.bind;
            if (bind == null) {
                d9.j_2.j("bind");
                throw (RuntimeException)null;
            }
            // The player must be attached to the view before preparing, so the first frames have a
            // surface to draw on.
            bind.playerView.setPlayer(activity.player);
            final Uri uri = holder.items.get(position).uri;
            final r1 emptyItem = r1.q;
            final r1.d_2.a_2 propertiesBuilder = new r1.d_2.a_2();
            final r1.f_2.a_2 optionsBuilder = new r1.f_2.a_2(null);
            final List<Object> emptyList = Collections.emptyList();
            final f8.w_2<Object> emptyImmutableList = r0_2.p;
            final r1.g_2.a_2 settingsBuilder = new r1.g_2.a_2();
            e5.a_2.d(optionsBuilder.b == null || optionsBuilder.a != null);
            r1.i_2 playbackProperties;
            // A null URI leaves the media item with no playback properties.
            if (uri != null) {
                playbackProperties = new r1.i_2(uri, null, (optionsBuilder.a != null) ? new r1.f_2(optionsBuilder, null) : null, null, (List)emptyList, null, emptyImmutableList, null, null);
            }
            else {
                playbackProperties = null;
            }
            final r1 mediaItem = new r1("", propertiesBuilder.a(), playbackProperties, settingsBuilder.a(), w1_2.S, null);
            final e3.r_2 playerToPrepare = activity.player;
            if (playerToPrepare != null) {
                final List<r1> singletonList = Collections.singletonList(mediaItem);
                final u0_2 exoPlayerImpl = (u0_2)playerToPrepare;
                exoPlayerImpl.u0();
                final ArrayList list = new ArrayList();
                for (int i = 0; i < singletonList.size(); ++i) {
                    list.add(exoPlayerImpl.q_2.b((r1)singletonList.get(i)));
                }
                exoPlayerImpl.u0();
                exoPlayerImpl.b0();
                exoPlayerImpl.U();
                ++exoPlayerImpl.H;
                // Any earlier playlist entries are removed, so the player only ever holds this one
                // item.
                if (!exoPlayerImpl.o.isEmpty()) {
                    exoPlayerImpl.k0(0, exoPlayerImpl.o.size());
                }
                final ArrayList list2 = new ArrayList();
                for (int j = 0; j < list.size(); ++j) {
                    final d2_2.c_2 sourceHolder = new d2_2.c_2((g4.x_2)list.get(j), exoPlayerImpl.p);
                    list2.add(sourceHolder);
                    exoPlayerImpl.o.add(j + 0, new u0_2.e_2(sourceHolder.b, sourceHolder.a.z));
                }
                exoPlayerImpl.M = exoPlayerImpl.M.d(0, list2.size());
                final m2_2 timeline = new m2_2(exoPlayerImpl.o, exoPlayerImpl.M);
                setItems: {
                    // A start index is resolvable only if the timeline is empty or has at least
                    // one window; otherwise the seek position is invalid and an exception is
                    // thrown.
                    if (timeline.s() || -1 < timeline.p) {
                        final int startIndex = timeline.c(exoPlayerImpl.G);
                        final i2_2 info = exoPlayerImpl.f0(exoPlayerImpl.j0, timeline, exoPlayerImpl.g0(timeline, startIndex, -9223372036854775807L));
                        final int state = info.e;
                        int newState;
                        // State 1 is idle, which stays as it is; otherwise the player goes to
                        // buffering (2), or ended (4) when there is nothing to play.
                        if (startIndex == -1 || state == 1) {
                            newState = state;
                        }
                        else {
                            newState = 2;
                            if (timeline.s() || startIndex >= timeline.p) {
                                newState = 4;
                            }
                        }
                        final i2_2 newInfo = info.f(newState);
                        ((e5.b0_2.b_2)exoPlayerImpl.k.s.h(17, new f1_2.a_2(list2, exoPlayerImpl.M, startIndex, e5.g0_2.J(-9223372036854775807L), null))).b();
                        exoPlayerImpl.s0(newInfo, 0, 1, false, !exoPlayerImpl.j0.b.a.equals(newInfo.b.a) && !exoPlayerImpl.j0.a.s(), 4, exoPlayerImpl.a0(newInfo), -1);
                        break setItems;
                    }
                    throw new n1_2(timeline, -1, -9223372036854775807L);
                }
            }
            final e3.r_2 player3 = activity.player;
            if (player3 != null) {
                ((u0_2)player3).e();
            }
            final e3.r_2 player4 = activity.player;
            if (player4 != null) {
                ((e3.e_2)player4).g();
            }
            activity.playerStarted = true;
            final e3.r_2 player5 = activity.player;
            if (player5 != null) {
                ((u0_2)player5).C(activity);
            }
            final DetailsBinding bind2 = activity.bind;
            if (bind2 == null) {
                d9.j_2.j("bind");
                throw (RuntimeException)null;
            }
            final ProgressBar progressbar = bind2.progressbar;
            d9.j_2.d((Object)progressbar, "bind.progressbar");
            ViewUtils.show((View)progressbar);
            final DetailsBinding bind3 = activity.bind;
            if (bind3 == null) {
                d9.j_2.j("bind");
                throw (RuntimeException)null;
            }
            // The progress bar's maximum is the clip duration, narrowed to int; clips longer than
            // Integer.MAX_VALUE wrap around.
            bind3.progressbar.setMax((int)q8.MediaUtils.INSTANCE.getDuration(holder.context, holder.items.get(position).uri));
        }
    }
    
    public VideoImageClickListener(final DetailsActivity activity, final ZoomImageView imageView, final ImageView videoImage, final DetailsActivity.ImageAdapter holder, final int position) {
        super();
        this.activity = activity;
        this.imageView = imageView;
        this.videoImage = videoImage;
        this.holder = holder;
        this.position = position;
    }
}
