package app.status;

/**
 * Base class of status selection states.
 */
public abstract class SavedStateBase
{
	/**
	 * The saved state argument is ignored; subclasses may pass null.
	 */
	public SavedStateBase(androidx.savedstate.a_2 outState) {

	}

	public SavedStateBase()
	{

	}
}
