package app.util;

import kotlin.jvm.functions.Function1;

/**
 * Base of the app's singletons: keeps the one-argument creator that builds the held value.
 */
public class SingletonHolder<T, A> {

    /**
     * Stored only; the constructor never calls it.
     */
    public final Function1<? super A, ? extends T> creator;

    public SingletonHolder(Function1<? super A, ? extends T> creator) {
        this.creator = creator;
    }
}
