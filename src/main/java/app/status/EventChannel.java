package app.status;

import a0.h_2;

/**
 * Holds an event channel, a flow reading from it and a separate shared flow.
 */
public final class EventChannel<E>
{
	/**
	 * Channel that events are sent to.
	 */
	public final o9.e_2<E> channel = h_2
	.b(-1, null, null, 6);
	/**
	 * Events of {@link #channel} read as a flow.
	 */
	public final p9.b_2<E> events = new p9.a_2<>(channel, true, null,
		0, null, 28);
	/**
	 * Shared flow created with buffer overflow set to SUSPEND.
	 */
	public final p9.f_2<E> state = new p9.h_2<>(0,
		0, o9.d_2.SUSPEND);

}
