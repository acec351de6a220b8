package app.status;

import com.mr.statussaverallinone.R;

import kotlinx.coroutines.internal.Symbol;

/**
 * Shared constants: a marker object compared by identity and the styleable attribute order.
 */
public final class ResourceConstants
{
	/**
	 * Marker object named NO_DECISION
	 */
	public static final Object noDecision = new Symbol("NO_DECISION");
	/**
	 * Styleable attributes: isDelimiterVisible and text
	 */
	public static final int[] delimiterAttrs = {
		R.attr.isDelimiterVisible,
		R.attr.text};
}
