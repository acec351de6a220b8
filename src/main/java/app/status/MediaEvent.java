package app.status;

/**
 * Base class of status selection states.
 */
public abstract class MediaEvent
{
	/**
	 * The saved state argument is ignored; subclasses may pass null.
	 */
	public MediaEvent(kotlin.jvm.internal.DefaultConstructorMarker outState) {

	}

	/**
	 * Same as the marker constructor; neither has anything to initialise.
	 */
	public MediaEvent()
	{

	}
}
