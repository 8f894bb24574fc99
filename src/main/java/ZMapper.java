import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.nfunk.jep.type.Complex;

/**
 * The mapper panel: the toolbar on top, the domain (z) and range (w) planes side by side, and a
 * status line at the bottom. It owns the options dialog, the parser and the four Drawables, and
 * draws them in a thread of its own.
 */
public class ZMapper extends JPanel implements Runnable
{
	private JApplet applet = null;
	/**
	 * Null when embedded in an applet; the graph switches and undo items then have no menu to
	 * keep in step.
	 */
	private ZMap frame = null;

	private ZMapToolbar bar = null;
	private ZMapOptions options = null;
	private Parser parser = new Parser();
	private CoordinatesWithZoom[] planes = null;
	/**
	 * In the order of the toolbar's switches: vertical, horizontal, radii, arcs.
	 */
	private Drawable[] drawables = null;
	private JLabel status = new JLabel(" ");

	/**
	 * The thread that should draw now; stop() sets it to null, which ends that thread's loop.
	 * thread is the last one started, which start() waits for.
	 */
	private volatile Thread drawer = null;
	private Thread thread = null;
	/**
	 * The drawing thread reads this after every line, so a change from setDelay slows or speeds a
	 * drawing already under way.
	 */
	private volatile int delay = Constants.DELAY;

	public ZMapper(JApplet applet)
	{
		super(new BorderLayout());
		this.applet = applet;

		// The planes need the options for their window, and the toolbar and options their icons
		// through getApplet().
		bar = new ZMapToolbar(this);
		options = new ZMapOptions(this);
		// The planes are indexed by the DOMAIN and RANGE constants, so their order here must match
		// those values.
		planes = new CoordinatesWithZoom[] {
			new CoordinatesWithZoom(this, CoordinatesWithZoom.DOMAIN),
			new CoordinatesWithZoom(this, CoordinatesWithZoom.RANGE)
		};
		CoordinatesWithZoom domain = planes[CoordinatesWithZoom.DOMAIN];
		CoordinatesWithZoom range  = planes[CoordinatesWithZoom.RANGE];
		drawables = new Drawable[] {
			new DrawableLinesVert(this, domain, range),
			new DrawableLinesHoriz(this, domain, range),
			new DrawableRadii(this, domain, range),
			new DrawableArcs(this, domain, range)
		};

		JPanel planePanel = new JPanel(new GridLayout(1, 2, 4, 0));
		planePanel.add(domain);
		planePanel.add(range);
		// Two 400-pixel planes plus the 4-pixel gap make 804.
		planePanel.setPreferredSize(new Dimension(804, 400));
		status.setFont(Constants.STATUS_FONT);

		// The tests reach the plane panel and the status line as components 1 and 2, so keep this
		// order.
		add("North", bar);
		add("Center", planePanel);
		add("South", status);
	}

	public JApplet getApplet() { return applet; }
	public void setFrame(ZMap frame) { this.frame = frame; }
	public ZMapToolbar getMapperBar() { return bar; }
	public ZMapOptions getMapperOptions() { return options; }
	public ZMapOptions getOptions() { return options; }
	public Parser getParser() { return parser; }

	/**
	 * Puts every value into the toolbar, the option tabs and the graph switches, then redraws.
	 * Vertical comes before horizontal, as in ZMap.setParameters.
	 */
	public void setParameters(String function, int nPoints,
								double domainXMin, double domainXMax,
								double domainYMin, double domainYMax,
								double rangeXMin, double rangeXMax,
								double rangeYMin, double rangeYMax,
								double vLinesMin, double vLinesMax, int vLinesNum,
								double hLinesMin, double hLinesMax, int hLinesNum,
								double radiusMin, double radiusMax, int radiusNum,
								double angleMin, double angleMax, int arcNum,
								double centerX, double centerY,
								boolean vLinesShow, boolean hLinesShow,
								boolean radiusShow, boolean arcShow)
	{
		// The function goes first because redrawGraph reads it back from the toolbar.
		bar.setFunction(function);

		OptionsGlobal window = options.window;
		window.setPoints(nPoints);
		window.setDomainXMin(domainXMin);
		window.setDomainXMax(domainXMax);
		window.setDomainYMin(domainYMin);
		window.setDomainYMax(domainYMax);
		window.setRangeXMin(rangeXMin);
		window.setRangeXMax(rangeXMax);
		window.setRangeYMin(rangeYMin);
		window.setRangeYMax(rangeYMax);

		OptionsRectangles lines = options.lines;
		lines.setLinesVertMin(vLinesMin);
		lines.setLinesVertMax(vLinesMax);
		lines.setLinesVertN(vLinesNum);
		lines.setLinesHorizMin(hLinesMin);
		lines.setLinesHorizMax(hLinesMax);
		lines.setLinesHorizN(hLinesNum);

		OptionsPolar polar = options.polar;
		polar.setRadiusMin(radiusMin);
		polar.setRadiusMax(radiusMax);
		polar.setRadiiN(radiusNum);
		polar.setAngleMin(angleMin);
		polar.setAngleMax(angleMax);
		polar.setArcN(arcNum);
		polar.setCenterX(centerX);
		polar.setCenterY(centerY);

		setGraphVert(vLinesShow);
		setGraphHoriz(hLinesShow);
		setGraphRadii(radiusShow);
		setGraphArcs(arcShow);

		// The planes get their new windows before start() clears them and draws.
		redrawWindow();
		redrawGraph();
	}

	//---------------------------------------------------------------------------------
	// Drawing

	/**
	 * Both planes take their window, background and line width from the Window tab.
	 */
	public void redrawWindow()
	{
		OptionsGlobal window = options.window;
		for (CoordinatesWithZoom plane : planes) {
			plane.setCoordColor(window.getCoordColor());
			plane.setStrokeSize(window.getDrawWidth());
		}
		planes[CoordinatesWithZoom.DOMAIN].setWindowSize(window.getDomainXMin(), window.getDomainXMax(),
		                                                 window.getDomainYMin(), window.getDomainYMax());
		planes[CoordinatesWithZoom.RANGE].setWindowSize(window.getRangeXMin(), window.getRangeXMax(),
		                                                window.getRangeYMin(), window.getRangeYMax());
	}

	/**
	 * Reads the toolbar's function into the parser and draws the graph anew.
	 */
	public void redrawGraph()
	{
		parser.setFunction(bar.getFunction());
		start();
	}

	/**
	 * Ends any drawing under way, clears both planes and draws in a new thread.
	 */
	public void start()
	{
		// Waiting for the old thread to end keeps it from drawing onto the planes cleared below.
		// If the wait is interrupted, the flag is set again and the drawing starts anyway.
		stop();
		if (thread != null) {
			try { thread.join(); } catch (InterruptedException ex) { Thread.currentThread().interrupt(); }
		}
		for (CoordinatesWithZoom plane : planes) plane.clear();
		setCursor(Constants.CURSOR_WAIT);
		// run() compares drawer with its own thread, so this one assignment is what lets the new
		// thread draw.
		drawer = thread = new Thread(this, "zMap drawing");
		thread.start();
	}

	public void stop()
	{
		// Reading drawer once means the interrupt reaches the thread that was drawing, even if
		// drawer changes meanwhile.
		Thread old = drawer;
		drawer = null;
		if (old != null) old.interrupt();
	}

	public void setDelay(int delay) { this.delay = delay; }

	/**
	 * Draws each family ticked in the toolbar line by line, pausing the delay after each line,
	 * until it is done or stopped.
	 */
	public void run()
	{
		Thread me = Thread.currentThread();
		// The switches are read once, so a toggle made during a drawing counts only from the next
		// one. The order must match drawables.
		boolean[] shown = { bar.getGraphVert(), bar.getGraphHoriz(), bar.getGraphRadii(), bar.getGraphArcs() };
		int nPoints = options.window.getPoints();
		try {
			// The check before each line ends this loop after the current line, once stop(),
			// setError() or a newer start() has changed drawer.
			for (int d = 0; d < drawables.length && drawer == me; d++) {
				if (!shown[d]) continue;
				int max = drawables[d].getMaxLoop();
				for (int i = 0; i < max && drawer == me; i++) {
					setPointerMsg("Drawing "+drawables[d].getName()+": "+(i+1)+" of "+max);
					drawables[d].draw(i, nPoints);
					// An interrupt that arrives during draw() makes the next sleep throw at once.
					// With no delay, the drawer check alone ends the loop.
					if (delay > 0) Thread.sleep(delay);
				}
			}
			// After a stop or an error the status keeps the last line's message or the error.
			if (drawer == me) setPointerMsg("f(z) = "+parser.getFunction()+" drawn");
		} catch (InterruptedException ex) {
			// stop() interrupts the delay
		} finally {
			// start() waits for this thread to end before it sets drawer to the next one.
			drawer = null;
			// The normal cursor is what the tests wait on as the end of a drawing.
			setCursor(Constants.CURSOR_NORMAL);
		}
	}

	/**
	 * Shows the error on the status line and ends the drawing, so it stays there.
	 */
	public void setError(Exception ex)
	{
		drawer = null;
		setPointerMsg("Error: "+ex.getMessage());
	}

	public void setPointerMsg(String msg)
	{
		status.setText(msg);
	}

	/**
	 * f at x + iy, drawn as a dot on the range plane.
	 */
	public void addRangeDot(double x, double y)
	{
		Complex w = parser.getValueFor(x, y);
		// On an error no dot is drawn, and setError ends any drawing under way.
		if (parser.hasError()) {
			setError(parser.getError());
		} else {
			planes[CoordinatesWithZoom.RANGE].addDot(w.re(), w.im(), 4);
		}
	}

	//---------------------------------------------------------------------------------
	// Graph switches: the toolbar box and, with a frame, the menu item

	public void setGraphVert(boolean state)
	{
		bar.setGraphVert(state);
		if (frame != null) frame.getMenu().setGraphVert(state);
	}

	public void setGraphHoriz(boolean state)
	{
		bar.setGraphHoriz(state);
		if (frame != null) frame.getMenu().setGraphHoriz(state);
	}

	public void setGraphRadii(boolean state)
	{
		bar.setGraphRadii(state);
		if (frame != null) frame.getMenu().setGraphRadii(state);
	}

	public void setGraphArcs(boolean state)
	{
		bar.setGraphArcs(state);
		if (frame != null) frame.getMenu().setGraphArcs(state);
	}

	//---------------------------------------------------------------------------------
	// Zoom and pan: 0 is the domain plane, 1 the range plane

	public void zoomIn(int coordinates) { planes[coordinates].zoomIn(); }
	public void zoomOut(int coordinates) { planes[coordinates].zoomOut(); }
	public void pan(int coordinates, String direction) { planes[coordinates].pan(direction); }
	public void zoomUndo(int coordinates) { planes[coordinates].undoZoomPan(); }
	public void makeUndoRecord(int coordinates) { planes[coordinates].makeUndoRecord(); }

	public void setUndoMenuEnabled(int coordinates, boolean state)
	{
		bar.setUndoButtonEnabled(coordinates, state);
		if (frame != null) frame.getMenu().setUndoButtonEnabled(coordinates, state);
	}

	//---------------------------------------------------------------------------------
	// Dialogs

	/**
	 * Shows the options at tab 0 Window, 1 Lines or 2 Polar.
	 */
	public void showOptions(int tab)
	{
		options.setSelectedIndex(tab);
		options.setLocationRelativeTo(this);
		options.setVisible(true);
	}

	public void showHelp()
	{
		// The tests look for "Ctrl+click" and "drag a box" in this text.
		JOptionPane.showMessageDialog(this,
			"Type f(z) in the toolbar's field, using z, and press Enter or Draw.\n"+
			"The grid is drawn on the z-plane (Domain, left) and its image under f\n"+
			"on the w-plane (Range, right). Stop ends a drawing; the slider slows it.\n"+
			"H-lines, V-lines, Radii and Arcs choose the families drawn; the Options\n"+
			"set their bounds and counts, the windows, points per line and colours.\n\n"+
			"On a plane: drag a box to zoom into it, double-click to center there,\n"+
			"right-click for zoom, pan and undo, and Ctrl+click on the Domain to map\n"+
			"that point. The status line shows the number under the pointer.",
			"zMap Help", JOptionPane.INFORMATION_MESSAGE);
	}

} // ZMapper
