import bgw.util.JAppletStarter;

/**
* Class <CODE>ZMapApplet</CODE> reads Parameters and passes them to its frame
* (<CODE>ZMap</CODE> object).
* <p>
* Parameters:
* <ul>
* <li> ["function": String] function to plot
* <li> ["nPoints": int] number of points
* <li> ["domainXMin","domainXMax","domainYMin","domainYMax": double] initial view window on Domain plane
* <li> ["rangeXMin","rangeXMax","rangeYMin","rangeYMax": double] initial view window on Range plane
* <li> ["hLinesMin","hLinesMax": double] extent of horizontal lines
* <li> ["hLinesNum": int] number of horizontal lines
* <li> ["vLinesMin","vLinesMax": double] extent of vertical lines
* <li> ["vLinesNum": int] number of vertical lines
* <li> ["radiusMin","radiusMax": double] extent of radii
* <li> ["radiusNum": int] number of radii
* <li> ["angleMin","angleMax": double] extent of arcs
* <li> ["arcNum": int] number of arcs
* <li> ["centerX","centerY": double] polar center
* <li> ["hLinesShow","vLinesShow": boolean] whether to draw horizontal/vertical lines
* <li> ["radiusShow","arcShow": boolean] whether to draw radii/arcs
* </ul>
* @see ZMapper
* @see ZMap
*/
public class ZMapApplet extends JAppletStarter
{
//data members
	//Parameter variables
		private String function = "z^2";
		/**
		 * These defaults are kept whenever the page leaves the matching parameter out or gives one
		 * that cannot be read.
		 */
		private int nPoints = 400;
		private double domainXMin = -1.3;
		private double domainXMax =  1.3;
		private double domainYMin = -1.3;
		private double domainYMax =  1.3;
		private double rangeXMin = -2.1;
		private double rangeXMax =  2.1;
		private double rangeYMin = -2.1;
		private double rangeYMax =  2.1;

		private double hLinesMin = -1.0;	//horizontal lines
		private double hLinesMax = 1.0;
		private int hLinesNum = 19;
		private double vLinesMin = -1.0;	//vertical lines
		private double vLinesMax = 1.0;
		private int vLinesNum = 9;

		private double radiusMin = 0.1;	//radius of first circle
		private double radiusMax = 1.0;
		private int radiusNum = 9;
		private double angleMin = 0.0;
		/**
		 * 6.29 is slightly above 2π (about 6.283), so by default the arcs cover a full turn.
		 */
		private double angleMax = 6.29;
		private int arcNum = 9;
		private double centerX = 0.0;
		private double centerY = 0.0;

		/**
		 * By default only the rectangular grid is shown. Radii and arcs stay off unless a
		 * parameter enables them.
		 */
		private boolean vLinesShow = true;
		private boolean hLinesShow = true;
		private boolean radiusShow = false;
		private boolean arcShow = false;

/**
* Initializes the applet and reads its Parameters.
*/
	public void init()
	{
		// JAppletStarter's init must run first, because run() later uses its start button and
		// loaded flag.
		super.init();  //for JAppletStarter
		System.out.println(
		"\nzMap 2.2 applet initializing ...\n");
		System.out.println(
		"\tzMap 2.2, Copyright (C) 2007"+
		" Jane Q. Author (www.author.example/~author/)");
		System.out.println("\tJEP Parser by 'Singular Systems' "+
		"(www.singularsys.com/jep/)\n");
		// Parameters are read here, before run(), so the frame receives the page's values rather
		// than the defaults.
		getParameters();
	} //init()

	//return start button text
	public String getStartText()
	{
		return "Start ZMap";
	}

	/**
	* Creates and shows this applet's frame with the applet's Parameters.
	*/
	public void run()
	{
		// The applet stores the frame it starts. The ZMap constructor adds one to the shared frame
		// count and shows the window.
		frame = new ZMap(this);
		// The frame is centred before the parameters are set, so it first appears with the
		// mapper's own initial graph.
		frame.centerWindow();
		((ZMap)frame).setParameters(this.function, this.nPoints,
				this.domainXMin, this.domainXMax,
				this.domainYMin, this.domainYMax,
				this.rangeXMin, this.rangeXMax,
				this.rangeYMin, this.rangeYMax,
				this.vLinesMin, this.vLinesMax, this.vLinesNum,
				this.hLinesMin, this.hLinesMax, this.hLinesNum,
				this.radiusMin, this.radiusMax, this.radiusNum,
				this.angleMin, this.angleMax, this.arcNum,
				this.centerX, this.centerY,
				this.vLinesShow, this.hLinesShow,
				this.radiusShow, this.arcShow);
		// Resets the button label once the frame exists.
		start.setText(this.getStartText());
		// Marks the frame as started for JAppletStarter.
		loaded = true;
	} //run()

	/**
	* If no Parameter found, then data members not changed.
	*/
	private void getParameters()
	{
		// Each helper receives the raw parameter, which is null when absent, together with the
		// current value. It returns the current value when the parameter gives nothing usable, so
		// missing entries keep the defaults above.
		function = Constants.getParamString(getParameter("function"),function);
		nPoints = Constants.getParamInt(getParameter("nPoints"),nPoints);
		domainXMin = Constants.getParamDouble(getParameter("domainXMin"),domainXMin);
		domainXMax = Constants.getParamDouble(getParameter("domainXMax"),domainXMax);
		domainYMin = Constants.getParamDouble(getParameter("domainYMin"),domainYMin);
		domainYMax = Constants.getParamDouble(getParameter("domainYMax"),domainYMax);
		rangeXMin = Constants.getParamDouble(getParameter("rangeXMin"),rangeXMin);
		rangeXMax = Constants.getParamDouble(getParameter("rangeXMax"),rangeXMax);
		rangeYMin = Constants.getParamDouble(getParameter("rangeYMin"),rangeYMin);
		rangeYMax = Constants.getParamDouble(getParameter("rangeYMax"),rangeYMax);

		hLinesMin = Constants.getParamDouble(getParameter("hLinesMin"),hLinesMin);
		hLinesMax = Constants.getParamDouble(getParameter("hLinesMax"),hLinesMax);
		hLinesNum = Constants.getParamInt(getParameter("hLinesNum"),hLinesNum);
		vLinesMin = Constants.getParamDouble(getParameter("vLinesMin"),vLinesMin);
		vLinesMax = Constants.getParamDouble(getParameter("vLinesMax"),vLinesMax);
		vLinesNum = Constants.getParamInt(getParameter("vLinesNum"),vLinesNum);
		radiusMin = Constants.getParamDouble(getParameter("radiusMin"),radiusMin);
		radiusMax = Constants.getParamDouble(getParameter("radiusMax"),radiusMax);
		radiusNum = Constants.getParamInt(getParameter("radiusNum"),radiusNum);
		angleMin = Constants.getParamDouble(getParameter("angleMin"),angleMin);
		angleMax = Constants.getParamDouble(getParameter("angleMax"),angleMax);
		arcNum = Constants.getParamInt(getParameter("arcNum"),arcNum);
		centerX = Constants.getParamDouble(getParameter("centerX"),centerX);
		centerY = Constants.getParamDouble(getParameter("centerY"),centerY);

		vLinesShow = Constants.getParamBoolean(getParameter("vLinesShow"),vLinesShow);
		hLinesShow = Constants.getParamBoolean(getParameter("hLinesShow"),hLinesShow);
		radiusShow = Constants.getParamBoolean(getParameter("radiusShow"),radiusShow);
		arcShow = Constants.getParamBoolean(getParameter("arcShow"),arcShow);
	} //getParameters()
} //ZMapApplet
