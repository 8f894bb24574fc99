/*
 * Shows a ZMapper inside the applet's own page area instead of in a separate frame. The fields
 * hold the same defaults as ZMapApplet, and init overrides them from any page Parameters. It then
 * places the mapper in the centre of a BorderLayout content pane, hands it every setting in one
 * setParameters call and starts it.
 */
import java.awt.BorderLayout;

import javax.swing.JApplet;

public class ZMapEmbedded extends JApplet
{
//data members
	//Parameter variables
		private String function = "z^2";
		/**
		 * The domain view starts as the square from -1.3 to 1.3 on both axes, and the range view
		 * as the larger square from -2.1 to 2.1.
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

		/**
		 * Line and polar settings come in min/max/count groups, declared here horizontal first but
		 * passed to setParameters vertical first.
		 */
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
		private double angleMax = 6.29;
		private int arcNum = 9;
		private double centerX = 0.0;
		private double centerY = 0.0;

		/**
		 * With these defaults only vertical and horizontal lines are drawn; radii and arcs start
		 * hidden.
		 */
		private boolean vLinesShow = true;
		private boolean hLinesShow = true;
		private boolean radiusShow = false;
		private boolean arcShow = false;

	/**
	 * Package-private and null until init runs; nothing else in this class assigns it.
	 */
	ZMapper mapper = null;

	/**
	* Creates the mapper inside the applet, reads the Parameters,
	* passes them to the mapper and starts it.
	*/
	public void init()
	{
		super.init();

		// Created before the Parameters are read so it exists when added to the content pane; the
		// applet itself is passed to the constructor.
		mapper = new ZMapper(this);

		System.out.println(
		"\nzMap 2.2 applet initializing ...\n");
		System.out.println(
		"\tzMap 2.2, Copyright (C) 2007"+
		" Jane Q. Author (www.author.example/~author/)");
		System.out.println("\tJEP Parser by 'Singular Systems' "+
		"(www.singularsys.com/jep/)\n");
		// Must run before setParameters below, otherwise the mapper receives only the field
		// defaults.
		getParameters();
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add("Center", mapper);
		// Argument order must match ZMapper.setParameters exactly: vLines before hLines, and the
		// show flags last as vertical, horizontal, radii, arcs; swapping two adjacent doubles or
		// ints would still compile but exchange settings.
		mapper.setParameters(this.function, this.nPoints,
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
		// Called only after the parameters are set; unlike the ZMap frame, no setFrame or redraw
		// calls are made here.
		mapper.start();
	} //init()


	/**
	* If no Parameter found, then data members not changed.
	*/
	private void getParameters()
	{
		// Each lookup passes the current field as the fallback, so a page can override any subset;
		// giving only nPoints=800 keeps function z^2 and every window unchanged.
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
} //ZMapEmbedded
