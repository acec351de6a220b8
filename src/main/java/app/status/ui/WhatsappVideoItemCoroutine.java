package app.status.ui;

import android.content.Context;

import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

import app.status.SavedStateBase;
import app.status.StatusSelection;

@x8.e_2(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappVideo$initView$1$1", f = "WhatsappVideo.kt", l = {}, m = "invokeSuspend")
public final class WhatsappVideoItemCoroutine extends x8.h_2 implements c9.p_2
{
    public Object item;
    public final WhatsappVideoFragment fragment;
    
    @Override
    public final Object l(final Object result) {
        androidx.savedstate.a_2.l(result);
        final SavedStateBase savedStateBase = (SavedStateBase)this.item;
        final WhatsappVideoFragment fragment = this.fragment;
        // Only StatusSelection events carry a selected item and the list to page through; any
        // other event type is ignored.
        if (savedStateBase instanceof StatusSelection) {
            final DetailsActivity.Companion s = DetailsActivity.Companion;
            final Context context = fragment.requireContext();
            final StatusSelection selection = (StatusSelection)savedStateBase;
            // Passes the whole list along with the selection so the details screen can page
            // through neighbouring statuses in "video" mode.
            s.start(context, selection.selected, selection.statusList, "video");
        }
        return s8.g_2.a;
    }

    @Override
    public Object o(final Object value, final Object continuation) {
        final SavedStateBase clicked = (SavedStateBase)value;
        final v8.d_2 completion = (v8.d_2)continuation;
        final WhatsappVideoItemCoroutine coroutine = new WhatsappVideoItemCoroutine(this.fragment, completion);
        // The clicked event must be stored before l() runs, because the body reads it from this
        // field.
        coroutine.item = clicked;
        final s8.g_2 unit = s8.g_2.a;
        coroutine.l(unit);
        return unit;
    }
    
    public WhatsappVideoItemCoroutine(final WhatsappVideoFragment fragment, final v8.d_2<? super WhatsappVideoItemCoroutine> continuation) {
        super(2, (v8.d_2)continuation);
        this.fragment = fragment;
    }

    @Override
    public final v8.d_2<s8.g_2> b(final Object item, final v8.d_2<?> continuation) {
        final WhatsappVideoItemCoroutine whatsappVideoItemCoroutine = new WhatsappVideoItemCoroutine(this.fragment, (v8.d_2)continuation);
        whatsappVideoItemCoroutine.item = item;
        return (v8.d_2<s8.g_2>)(v8.d_2)whatsappVideoItemCoroutine;
    }
}
