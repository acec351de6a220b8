package app.status;

/**
 * Base class of status selection states.
 */
public abstract class SavedStateBase
{
	/**
	 * The saved state argument is ignored; subclasses may pass null.
	 */
	public SavedStateBase(kotlin.jvm.internal.DefaultConstructorMarker outState) {

	}

	public SavedStateBase()
	{

	}
}
