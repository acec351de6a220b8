package app.status;

import java.util.ArrayList;

public final class StatusSelection extends MediaEvent
{
	public final StatusFile selected;
	public final ArrayList<StatusFile> statusList;
	/**
	 * Selected status together with the list it belongs to.
	 */
	public StatusSelection(final StatusFile selected,final ArrayList<StatusFile> statusList)
	{
		// Passes null because no saved state is restored here.
		super(null);
		this.selected = selected;
		// The list is kept by reference, so later changes to it show through this object.
		this.statusList = statusList;
	}

}
