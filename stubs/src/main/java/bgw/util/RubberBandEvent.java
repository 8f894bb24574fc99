package bgw.util;

import java.awt.Rectangle;
import java.util.EventObject;

/**
 * Stands in for the bgw library's RubberBandEvent, which can't be had: the dragged box in pixels,
 * its width and height positive whichever way the drag went.
 */
public class RubberBandEvent extends EventObject
{
	private Rectangle box;

	public RubberBandEvent(Object source, Rectangle box)
	{
		super(source);
		this.box = box;
	}

	public int getX() { return box.x; }
	public int getY() { return box.y; }
	public int getWidth() { return box.width; }
	public int getHeight() { return box.height; }
	public Rectangle getRectangle() { return new Rectangle(box); }
}
