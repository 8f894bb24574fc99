package bgw.util;

/**
 * Stands in for the bgw library's RubberBandListener, which can't be had: told of a box dragged
 * on a bgw.math.Coordinates plane.
 */
public interface RubberBandListener
{
	public void rubberBoxDragged(RubberBandEvent re);
	public void rubberBoxDefined(RubberBandEvent re);
}
