package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

/**
 * {@link ViewOutlineProvider} that takes the outline from the chip's
 * drawable, or makes the outline transparent when the chip has none.
 */
public class ChipOutlineProvider extends ViewOutlineProvider
{
	public final Chip chip;

	public ChipOutlineProvider(final Chip chip)
	{
		this.chip = chip;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void getOutline(final View view, final Outline outline)
	{
		// Outline alpha 0 when the chip has no drawable keeps the view from casting a shadow from
		// an empty or default outline.
		final ChipDrawable delegate = (ChipDrawable) chip.getChipDrawable();
		if (delegate != null)
			delegate.getOutline(outline);
		else
			outline.setAlpha(0);
	}
}
