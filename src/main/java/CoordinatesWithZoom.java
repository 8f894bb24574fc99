import bgw.math.Coordinates;
import bgw.util.RubberBandEvent;
import bgw.util.RubberBandListener;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Stack;

import javax.swing.SwingUtilities;

/**
*  This is an instance of the Coordinates class that has additional
*   methods for convenience of holding the zoom stuff.
*
*  
*	pixel rectangle : from (0,width) to (0,height) 
*	world rectangle: The min values should always be <= the max values.
*	Since pixel y increases downwards while world y increases upwards,
*	this may look back to front, but that is correct. For example,
*	a world rectangle of xMin=-10 xMax=10 yMin=-10 yMax=10 and a 
*	pixel rectangle of X1=0,X2=width; Y1=0,Y2=height corresponds 
*	to the the point in pixel space (0,0) -> point in world space 
*	(xMin, yMax) and point in pixel space (width, height) -> point
*	in world space (xMax, yMin). Point (width, 0) -> world (xMax, yMax)
*	and point (0, height) -> world (xMin, yMin)
*/
public class CoordinatesWithZoom extends Coordinates
	implements RubberBandListener, MouseListener, MouseMotionListener
{
	//---------------------------------------------------------------------------------
	// Constants and variables
	
	public static final int DOMAIN = 0;
	/**
	 * The type indexes NAMES, so DOMAIN and RANGE must stay 0 and 1.
	 */
	public static final int RANGE  = 1;
	
	public static final String[] NAMES = { "Domain", "Range" };

	/**
	 * This holds double[4] entries of {xMin, xMax, yMin, yMax}, with the most recent view on top.
	 * Nothing caps its size.
	 */
	private Stack<double[]> zoomRecord = new Stack<double[]>();
	private int type          = -1;
	private ZMapper parent    = null;
	private ZMapPopupMenu popMenu = null;
	
	//---------------------------------------------------------------------------------
	// Constructor
	
	public CoordinatesWithZoom(ZMapper parent, int type)
	{
		super(Constants.COLOR_BG);

		//---------------------------------------------------------------------------------
		// Set defaults

		super.setAxisColors(Constants.COLOR_AXIS, Constants.COLOR_AXIS);
		super.setGridColor( Constants.COLOR_GRID );

		super.setStrokeSize( Constants.WIDTH_DEFAULT );
		super.setQuality( 0 );
		
		//---------------------------------------------------------------------------------
		// Do the assignments

		this.parent = parent;
		this.type = type;

		//---------------------------------------------------------------------------------
		// Create the fly up menu

		popMenu = new ZMapPopupMenu(this);

		//---------------------------------------------------------------------------------
		// Add the listeners for my hooks

		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		this.setRubberBandListener(this);
		
	} // Constructor

	//---------------------------------------------------------------------------------
	// Window size
	
	public void setWindowSize(double xMin, double xMax, double yMin, double yMax)
	{
		// The new window is stored in the parent's options first, so the options panel follows
		// zooms and pans. For any other type only the view changes.
		if (type == DOMAIN) {
			parent.getOptions().window.setDomainXMin(xMin);
			parent.getOptions().window.setDomainXMax(xMax);
			parent.getOptions().window.setDomainYMin(yMin);
			parent.getOptions().window.setDomainYMax(yMax);
		} else if (type == RANGE) {
			parent.getOptions().window.setRangeXMin(xMin);
			parent.getOptions().window.setRangeXMax(xMax);
			parent.getOptions().window.setRangeYMin(yMin);
			parent.getOptions().window.setRangeYMax(yMax);
		} 

		//---------------------------------------------------------------------------------
		// Resize the coordinate system and repaint it.

		super.setXSize(xMin, xMax);
		super.setYSize(yMin, yMax);
		
		super.repaint();
	}
	
	public void setCoordColor(int color)
	{
		if (color == Constants.COLOR_DARK) {
			super.setBackground(Constants.COLOR_BG);
			super.setAxisColors(Constants.COLOR_AXIS, Constants.COLOR_AXIS);
			super.setGridColor(Constants.COLOR_GRID);
		} else {
			super.setBackground(Constants.COLOR_BG_LIGHT);
			super.setAxisColors(Constants.COLOR_AXIS_LIGHT,
			                    Constants.COLOR_AXIS_LIGHT);
			super.setGridColor(Constants.COLOR_GRID_LIGHT);
		}
	}

	//---------------------------------------------------------------------------------
	// Zoom and Pan
	
	/**
	*  The rectangle being passed in is the size of my rectangle in pixel coordinates.
	*  This picks it up and converts it to the world coordinates.
	*/
	public void zoomIn(Rectangle r)
	{
		// In pixels y grows downwards, so the bottom edge (r.y + r.height) gives world yMin and
		// the top edge r.y gives world yMax.
		makeUndoRecord();
		setWindowSize(
			xToWorld(r.x), xToWorld(r.x + r.width),
			yToWorld(r.y + r.height), yToWorld(r.y)
		);
	}

	/**
	*  The point being picked is assumed to be in pixel coords. The view
	*  is moved so that this point becomes its center, keeping its size.
	*/
	public void reCenter(int x, int y)
	{
		// Every zoom and pan pushes the current view before it changes anything, so undoZoomPan
		// can restore it.
		makeUndoRecord();
		double wx = xToWorld(x);
		double wy = yToWorld(y);

		double[] xSize = getXSize();
		double[] ySize = getYSize();
		// The half-width and half-height keep the view's size. For example, a window from -11 to
		// 11 around a click at world x = 3 becomes -8 to 14.
		double dx = Math.abs(xSize[1] - xSize[0]) / 2.0;
		double dy = Math.abs(ySize[1] - ySize[0]) / 2.0;
		setWindowSize(wx-dx, wx+dx, wy-dy, wy+dy);
	}
	
	public void pan(String direction)
	{
		makeUndoRecord();

		double[] xSize = getXSize();
		double[] ySize = getYSize();

		// Each pan step is a third of the view. An unknown direction still pushes an undo record
		// and leaves the window as it was.
		double dx = Math.abs(xSize[1] - xSize[0]) / 3.0;
		double dy = Math.abs(ySize[1] - ySize[0]) / 3.0;

		double[] win = new double[] {xSize[0], xSize[1], ySize[0], ySize[1]};

		if (direction.equals("left")) {
			win[0] -= dx; win[1] -= dx;
		} else if (direction.equals("right")) {
			win[0] += dx; win[1] += dx;
		} else if (direction.equals("up")) {
			win[2] += dy; win[3] += dy;
		} else if (direction.equals("down")) {
			win[2] -= dy; win[3] -= dy;
		}

		setWindowSize(win[0], win[1], win[2], win[3]);
	}
	
	public void zoomIn()
	{
		makeUndoRecord();
		double wx = xToWorld(getWidth()/2);
		double wy = yToWorld(getHeight()/2);

		double[] xSize = getXSize();
		double[] ySize = getYSize();
		// The new half-extent is a third of the full extent, so the view shrinks to 2/3 of its
		// size. For example, a width of 22 becomes about 14.67.
		double dx = Math.abs(xSize[1] - xSize[0]) / 3.0;
		double dy = Math.abs(ySize[1] - ySize[0]) / 3.0;

		setWindowSize(wx - dx, wx + dx, wy - dy, wy + dy);
	}

	public void zoomOut()
	{
		double[] win = new double[4];

		double[] xSize = getXSize();
		double[] ySize = getYSize();

		makeUndoRecord();

		// Each side grows by a quarter of the extent, so the view grows to 1.5 times its size. For
		// example, -11 to 11 becomes -16.5 to 16.5. This does not undo zoomIn() exactly.
		win[0] = xSize[0] - .25*Math.abs(xSize[1]-xSize[0]);
		win[1] = xSize[1] + .25*Math.abs(xSize[1]-xSize[0]);
		win[2] = ySize[0] - .25*Math.abs(ySize[1]-ySize[0]);
		win[3] = ySize[1] + .25*Math.abs(ySize[1]-ySize[0]);

		setWindowSize(win[0], win[1], win[2], win[3]);
	}

	//---------------------------------------------------------------------------------
	// Stack routines

	public void makeUndoRecord()
	{
		double[] win = new double[4];
		
		win[0] = getXSize()[0];
		win[1] = getXSize()[1];
		win[2] = getYSize()[0];
		win[3] = getYSize()[1];
		
		zoomRecord.push(win);
		popMenu.setUndoMenuEnabled(true);
		parent.setUndoMenuEnabled(type, true);
	}
	
	public void undoZoomPan()
	{
		// With an empty stack this does nothing, so extra undo requests are harmless.
		if (zoomRecord == null || zoomRecord.size() == 0) return;
		double[] win = zoomRecord.pop();
		setWindowSize(win[0], win[1], win[2], win[3]);

		// The undo menus are switched off only when the last record has been used. makeUndoRecord
		// switches them back on.
		if (zoomRecord.size() == 0) {
			popMenu.setUndoMenuEnabled(false);
			parent.setUndoMenuEnabled(type, false);
		}
	}
	
	public void rubberBoxDragged(RubberBandEvent re)
	{
		String xs1 = OptionsTab.format(xToWorld(re.getX()));
		// The world y bounds come from the box's bottom and top edges because pixel y is inverted,
		// so the message shows (xMin, yMin) to (xMax, yMax).
		String ys1 = OptionsTab.format(yToWorld(re.getY()+re.getHeight()));
		String xs2 = OptionsTab.format(xToWorld(re.getX()+re.getWidth()));
		String ys2 = OptionsTab.format(yToWorld(re.getY()));

		parent.setPointerMsg(
			NAMES[type]+" rectangle from "+"("+xs1+", "+ys1+")"+
			" to "+"("+xs2+", "+ys2+")");
	}
	
	public void rubberBoxDefined(RubberBandEvent re)
	{
		Rectangle r = re.getRectangle();
		// Boxes of 10 pixels or less on either side count as stray clicks and are not zooms. The
		// repaint clears the rubber band.
		if (r.width > 10 && r.height > 10) {
			zoomIn(r);
		} else {
			repaint();
		}
	}
	
   //---------------------------------------------------------------------------------
	// Mouse and MouseMotion stuff

	public void mouseClicked(MouseEvent me)
	{
		if (SwingUtilities.isRightMouseButton(me)) {
			popMenu.show(this, me.getX(), me.getY());
		} else if (me.getClickCount() == 2) {
			reCenter(me.getX(), me.getY());
		} else if (me.getClickCount() == 1 && me.isControlDown() && type == DOMAIN) {
			double x = xToWorld(me.getX());
			double y = yToWorld(me.getY());
			addDot(x, y, 4);
			parent.addRangeDot(x, y);
		}
	}

	public void mouseEntered(MouseEvent me) {}
	public void mouseExited(MouseEvent me) {}
	public void mousePressed(MouseEvent me) {}
	public void mouseReleased(MouseEvent me) {}

	public void mouseMoved(MouseEvent me)
	{
		double re = xToWorld(me.getX());
		double im = yToWorld(me.getY());
		
		String xs = OptionsTab.format(re);
		String ys = OptionsTab.format(im);
		String z  = null;
		
		// The exact equality tests only drop the zero part when the pointer lands exactly on an
		// axis. When im is negative, ys already carries its minus sign.
		if (im == 0) {
			z = xs;
		} else if (re == 0) {
			z = ys+" i ";
		} else if (im > 0) {
			z = xs+" +"+ys+" i ";
		} else {
			z = xs+" "+ys+" i ";
		}
		
		parent.setPointerMsg(NAMES[type]+" pointer at "+z);
	}

	public void mouseDragged(MouseEvent me) {} // Rubberband does this

} // CoordinatesWithZoom
