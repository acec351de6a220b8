package app.status;

import app.flow.ChannelAsFlow;
import app.flow.Flow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Holds an event channel, a flow reading from it and a separate shared flow.
 */
public final class EventChannel<E>
{
	/**
	 * Channel that events are sent to.
	 */
	public final Channel<E> channel = ChannelKt
	.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
	/**
	 * Events of {@link #channel} read as a flow.
	 */
	public final Flow<E> events = new ChannelAsFlow<>(channel, true, null,
		0, null, 28);
	/**
	 * Shared flow created with buffer overflow set to SUSPEND.
	 */
	public final MutableSharedFlow<E> state = SharedFlowKt.MutableSharedFlow(0,
		0, BufferOverflow.SUSPEND);

}
