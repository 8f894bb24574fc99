import bgw.math.Coordinates;

import org.nfunk.jep.type.Complex;

/**
*  Drawable is an abstract class. Derived classes specialize in the particular
*   type of object to draw like radii vs. arcs vs. lines.
*/
public abstract class Drawable
{
	protected ZMapper parent  = null;

	private Coordinates domain = null;
	private Coordinates range  = null;

	//---------------------------------------------------------------------------------
	// Constructor

	public Drawable(ZMapper parent, Coordinates domain, Coordinates range)
	{
		this.parent = parent;
		this.domain = domain;
		this.range  = range;
	}

	//---------------------------------------------------------------------------------
	// The class must implement these abstract functions
	
	public abstract void draw(int index, int nPoints);
	public abstract int getMaxLoop();
	public abstract String getName();
	
	//---------------------------------------------------------------------------------
	// These are utility routines to collect the drawable points into arrays
	// and send them to be plotted.
	// nth plot used for coloring.
	
	public void evaluate(Parser parser, double[][] points, int nth)
	{
		int N = points[0].length;
		double[] u = new double[N];
		double[] v = new double[N];
		
		for (int i=0; i<N; i++) {
			double x = points[0][i];
			double y = points[1][i];
			Complex w = parser.getValueFor(x, y);
			// A point that fails to evaluate is plotted at 0 in the range, and the error goes to
			// the parent. The loop goes on for the remaining points.
			if (parser.hasError()) {
				parent.setError(parser.getError());
				u[i] = v[i] = 0;
			} else {
				u[i] = w.re(); 
				v[i] = w.im();
			}
		}

		domain.addPoints(points[0], points[1], Constants.COLORS[nth%Constants.COLORS.length]);
		  range.addPoints(u, v, Constants.COLORS[nth%Constants.COLORS.length]);
	}
	
	/**
	 * This returns N+1 points with both ends included. N must be above zero, or t comes out as
	 * NaN.
	 */
	public double[][] getLine(double x1, double y1, double x2, double y2, int N)
	{
		double[][] points = new double[2][N+1];

		for (int i=0; i<=N; i++) {
			double t = (double) i / N;
			points[0][i] = x1 + t*(x2-x1);
			points[1][i] = y1 + t*(y2-y1);
		}
		return points;
	}
	
	/**
	 * This sweeps linearly from angle1 to angle2 in radians and returns N+1 points.
	 */
	public double[][] getArc(double centerX, double centerY, double angle1, double angle2, double radius, int N)
	{
		double[][] points = new double[2][N+1];

		for (int i=0; i<=N; i++) {
			double t = (double) i / N;
			double angle = angle1 + t*(angle2-angle1);
			points[0][i] = centerX + radius*Math.cos(angle);
			points[1][i] = centerY + radius*Math.sin(angle);
		}
		return points;
	}
	
} // Drawable
