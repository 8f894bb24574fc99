import bgw.util.JAppletFrame;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.UIManager;

/**
* Class <CODE>ZMap</CODE> is a <CODE>JAppletFrame</CODE> wrapper of
* <CODE>ZMapper</CODE> which has its own <CODE>ZMapMenu</CODE> and
* can pop up and close independent of any applet.
* <p>
* If the <CODE>ZMapApplet</CODE> passed to the constructor is null, the frame
* runs as an application and closing the last such frame exits the program.
* Otherwise the applet reads the Parameters and passes them on via
* <CODE>setParameters</CODE>.
* @see ZMapApplet
* @see ZMapper
*/
public class ZMap extends JAppletFrame
{
	/**
	 * Number of open ZMap frames, shared by all instances. Each constructor adds one and close()
	 * takes one away. An application exits only when this reaches zero, so every path that hides a
	 * frame for good has to go through close().
	 */
	protected static int appCounter = 0;

	/**
	 * Null when running as an application. exit() and close() test this before calling
	 * System.exit, so an applet-owned frame is only ever hidden.
	 */
	private ZMapApplet applet = null;
	/**
	 * The drawing component and the menu are built once per frame, and the setGraph* methods
	 * update both together.
	 */
	private ZMapper mapper = null;
	private ZMapMenu menu = null;

	/**
	 * Sends the window's close button to ZMap.close(), so the shared frame count stays in step
	 * with the frames actually open.
	 */
	private static class WindowCloser extends WindowAdapter
	{
		final ZMap map;

		private WindowCloser(ZMap map)
		{
			this.map = map;
		}

		public void windowClosing(WindowEvent we)
		{
			// Hides the frame and decrements the count rather than disposing it directly.
			map.close();
		} //windowClosing(WindowEvent we)
	} //WindowCloser

	/**
	* Constructor for a frame, either loaded by the given applet or,
	* if applet is null, running as an application.
	* Method <CODE>setParameters</CODE> can be called next
	* to set the initial parameters.
	*
	* @param applet ZMapApplet
	* @see ZMapApplet
	*/
	public ZMap(ZMapApplet applet)
	{
		// The applet, which may be null, goes to JAppletFrame together with the window title.
		super(applet,"zMap 2.2");
		this.applet = applet;
		// The mapper is given the same applet reference, so it also knows which mode it runs in.
		mapper = new ZMapper(applet);
		// The menu is built with this frame and calls back into it, so the mapper must exist
		// before any menu action can arrive.
		menu = new ZMapMenu(this);

		// Gives the mapper a back-reference to this frame.
		mapper.setFrame(this);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add("Center", mapper);

		setJMenuBar(menu);  //add the menu

		validate();	//validate this ZMap frame after adding mapper and menu
		pack();  //pack the ZMap frame to allow for menu to show
		setVisible(true);   //show mapper frame for first time!

		appCounter++;		//add an application counter for closing mutiple windows

		//remove the default window listeners and add our own
		for(int i=0; i<getWindowListeners().length; i++)
			removeWindowListener(getWindowListeners()[i]);
		// With the default listeners removed, WindowCloser is the only handler, so a close runs
		// close() exactly once.
		addWindowListener(new WindowCloser(this));
		//set default close operation to "do nothing" to allow custom WindowListener
		//to handle this event
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		// Runs after the frame is visible, so the mapper draws into a laid-out component.
		mapper.redrawWindow();
		mapper.redrawGraph();	//set initial graph so menu/button will be correct
	} //ZMap(ZMapApplet applet)

	/***************************************************************************
	*  setting graph toggle functions
	***************************************************************************/

	/*
	* Sets horizontal lines state to given boolean state.
	* @param state boolean
	*/
	public void setGraphHoriz(boolean state)
	{
		// The menu check state is set first and the drawing second, so both always agree after
		// this call.
		menu.setGraphHoriz(state);		//set menu to given state
		mapper.setGraphHoriz(state);	//set mapper to given state
	} //setGraphHoriz

	/*
	* Sets vertical lines state to given boolean state.
	* @param state boolean
	*/
	public void setGraphVert(boolean state)
	{
		menu.setGraphVert(state);		//set menu to given state
		mapper.setGraphVert(state);		//set mapper to given state
	} //setGraphVert

	/*
	* Sets polar radii state to given boolean state.
	* @param state boolean
	*/
	public void setGraphRadii(boolean state)
	{
		menu.setGraphRadii(state);		//set menu to given state
		mapper.setGraphRadii(state);	//set mapper to given state
	} //setGraphRadii

	/*
	* Sets polar arcs state to given boolean state.
	* @param state boolean
	*/
	public void setGraphArcs(boolean state)
	{
		menu.setGraphArcs(state);		//set menu to given state
		mapper.setGraphArcs(state);		//set mapper to given state
	} //setGraphArcs

	/*
	* Sets all mapper parameters and options, including the booleans which
	* indicate whether to show the vertical/horizontal/radii/arc lines.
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
		// Passed straight through to the mapper. The argument order puts vertical before
		// horizontal, and ZMap keeps no copy of these values.
		mapper.setParameters(function, nPoints,
								domainXMin, domainXMax,
								domainYMin, domainYMax,
								rangeXMin, rangeXMax,
								rangeYMin, rangeYMax,
								vLinesMin, vLinesMax, vLinesNum,
								hLinesMin, hLinesMax, hLinesNum,
								radiusMin, radiusMax, radiusNum,
								angleMin, angleMax, arcNum,
								centerX, centerY,
								vLinesShow, hLinesShow,
								radiusShow, arcShow);
	} //setParameters


	/***************************************************************************
	*  zoom/pan functions
	***************************************************************************/

	/*
	* Zooms mapper in by calling <CODE>zoomIn</CODE> on mapper.
	* @param coordinates int coordinates
	*/
	public void zoomIn(int coordinates)
	{
		// The frame only forwards this call. The meaning of coordinates is decided by the mapper.
		mapper.zoomIn(coordinates);
	} //zoomIn

	/*
	* Zooms mapper out by calling <CODE>zoomOut</CODE> on mapper.
	* @param coordinates int coordinates
	*/
	public void zoomOut(int coordinates)
	{
		mapper.zoomOut(coordinates);
	} //zoomOut

	/*
	* Pans mapper in the given direction by calling <CODE>pan</CODE> on mapper.
	* @param coordinates int coordinates, String direction
	*/
	public void pan(int coordinates, String direction)
	{
		mapper.pan(coordinates,direction);
	} //pan

	/*
	* Calls <CODE>zoomUndo</CODE> on mapper.
	*/
	public void undo(int coordinates)
	{
		// Undo reverts a zoom step in the mapper and takes the same coordinates selector as zoomIn
		// and zoomOut.
		mapper.zoomUndo(coordinates);
	} //undo

	/*
	* Calls <CODE>showOptions</CODE> on mapper to show the options.
	*/
	public void showOptions(int option)
	{
		mapper.showOptions(option);
	} //showOptions

	/*
	* Calls <CODE>showHelp</CODE> on mapper to show the help.
	*/
	public void showHelp()
	{
		mapper.showHelp();
	} //showHelp

	/*
	* Redraws the graph, typically after a zoom, parse, etc.
	*/
	public void redrawGraph()
	{
		mapper.redrawGraph();
	} //redrawGraph

	/*
	* Hides the frame and quits the program (only if not running as applet).
	*/
	public void exit()
	{
		// Hides the frame without touching appCounter.
		setVisible(false);
		// In applet mode the frame is hidden and the host keeps running.
		if(applet==null)	System.exit(0);
	} //exit

	/*
	* Hides the frame. If no applet is present and this was the last open
	* frame, then the application terminates.
	*/
	public void close()
	{
		setVisible(false);
		// Example: with two frames open, closing one leaves the count at 1 and the program
		// running. Closing the second brings it to 0, and the program exits.
		appCounter--;
		// Both conditions are required. Frames owned by an applet still count down here, but they
		// never exit the program.
		if(appCounter==0 && applet==null) System.exit(0);
	} //close()


	/**
	* Returns the ZMapApplet which created this window or null if not applet.
	*/
	public ZMapApplet getApplet()
	{
		return applet;
	} //getApplet()

	/**
	* The window's associated ZMapMenu.
	*/
	public ZMapMenu getMenu()
	{
		return menu;
	} //getMenu()

	/**
	* Creates a new ZMap window copying the attributes of this current one.
	* @see ZMap
	*/
	public void makeNewWindow()
	{
		// The new frame shares this frame's applet, so it closes and exits under the same mode
		// rules. Its constructor has already added one to appCounter.
		ZMap zmap = new ZMap(getApplet());
		// State is read back from the mapper's bar and option panels, not from stored parameters.
		// The copy therefore reflects any edits the user made since startup. Vertical comes before
		// horizontal here, matching setParameters.
		zmap.mapper.setParameters(
								mapper.getMapperBar().getFunction(),
								mapper.getMapperOptions().window.getPoints(),
								mapper.getMapperOptions().window.getDomainXMin(),
								mapper.getMapperOptions().window.getDomainXMax(),
								mapper.getMapperOptions().window.getDomainYMin(),
								mapper.getMapperOptions().window.getDomainYMax(),
								mapper.getMapperOptions().window.getRangeXMin(),
								mapper.getMapperOptions().window.getRangeXMax(),
								mapper.getMapperOptions().window.getRangeYMin(),
								mapper.getMapperOptions().window.getRangeYMax(),
								mapper.getMapperOptions().lines.getLinesVertMin(),
								mapper.getMapperOptions().lines.getLinesVertMax(),
								mapper.getMapperOptions().lines.getLinesVertN(),
								mapper.getMapperOptions().lines.getLinesHorizMin(),
								mapper.getMapperOptions().lines.getLinesHorizMax(),
								mapper.getMapperOptions().lines.getLinesHorizN(),
								mapper.getMapperOptions().polar.getRadiusMin(),
								mapper.getMapperOptions().polar.getRadiusMax(),
								mapper.getMapperOptions().polar.getRadiiN(),
								mapper.getMapperOptions().polar.getAngleMin(),
								mapper.getMapperOptions().polar.getAngleMax(),
								mapper.getMapperOptions().polar.getArcN(),
								mapper.getMapperOptions().polar.getCenterX(),
								mapper.getMapperOptions().polar.getCenterY(),
								mapper.getMapperBar().getGraphVert(),
								mapper.getMapperBar().getGraphHoriz(),
								mapper.getMapperBar().getGraphRadii(),
								mapper.getMapperBar().getGraphArcs());
	} //makeNewWindow()


	/**
	* Runs as an application. Each call to this creates a new frame.
	*/
	public static void main(String[] args)
	{
		System.out.println(
		"\nzMap 2.2 program initializing ...\n");
		System.out.println(
		"\tzMap 2.2, Copyright (C) 2007"+
		" Jane Q. Author (www.author.example/~author/)");
		System.out.println("\tJEP Parser by 'Singular Systems' "+
		"(www.singularsys.com/jep/)\n");

		try
		{	//set Look and Feel to default for system
			// Asks for the platform's native look and feel before any Swing component is created,
			// so the first frame uses it.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e)
		{
			// A failure here is only reported. The program continues with the default look and
			// feel.
			System.err.println(
			"Could not choose Default System L&F (WTF) ???");
		}
		finally
		{
			// Placed in finally so a frame is always created, whether or not the look and feel
			// could be set. Passing null selects application mode.
			ZMap zmap = new ZMap(null);
			zmap.centerWindow();
		} //finally
	} //main(String[] args)
} //ZMap
