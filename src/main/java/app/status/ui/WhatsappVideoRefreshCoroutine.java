package app.status.ui;

@x8.e_2(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappVideo$initView$1$4$1", f = "WhatsappVideo.kt", l = {}, m = "invokeSuspend")
public final class WhatsappVideoRefreshCoroutine extends x8.h_2 implements c9.p_2
{
    public final WhatsappVideoFragment fragment;

    @Override
    public Object o(final Object scope, final Object continuation) {
        final m9.c0_2 coroutineScope = (m9.c0_2)scope;
        final v8.d_2 completion = (v8.d_2)continuation;
        final WhatsappVideoFragment fragment = this.fragment;
        // The new instance is never used; refresh runs directly here, so o() and l() both trigger
        // one refresh each time they are called.
        new WhatsappVideoRefreshCoroutine(fragment, completion);
        final s8.g_2 unit = s8.g_2.a;
        androidx.savedstate.a_2.l(unit);
        WhatsappVideoFragment.getViewModel(fragment).refresh();
        return unit;
    }
    
    public WhatsappVideoRefreshCoroutine(final WhatsappVideoFragment fragment, final v8.d_2<? super WhatsappVideoRefreshCoroutine> continuation) {
        super(2, (v8.d_2)continuation);
        this.fragment = fragment;
    }

    @Override
    public final v8.d_2<s8.g_2> b(final Object o, final v8.d_2<?> continuation) {
        return (v8.d_2<s8.g_2>)(v8.d_2)new WhatsappVideoRefreshCoroutine(this.fragment, (v8.d_2)continuation);
    }
    
    @Override
    public final Object l(final Object result) {
        androidx.savedstate.a_2.l(result);
        WhatsappVideoFragment.getViewModel(this.fragment).refresh();
        return s8.g_2.a;
    }
}
