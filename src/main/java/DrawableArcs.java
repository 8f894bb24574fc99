/*
 * Draws the index-th concentric arc about the polar center over the angle range and maps its
 * points through the parser.
 */
import bgw.math.Coordinates;

public class DrawableArcs extends Drawable
{

	public DrawableArcs(ZMapper parent, Coordinates domain, Coordinates range)
	{
		super(parent, domain, range);
	}
	
	public void draw(int index, int nPoints)
	{
		OptionsPolar polar = parent.getOptions().polar;
		double cx = polar.getCenterX();
		double cy = polar.getCenterY();
		double radiusMin = polar.getRadiusMin();
		double radiusMax = polar.getRadiusMax();
		double angleMin  = polar.getAngleMin();
		double angleMax  = polar.getAngleMax();
		double radius = radiusMin;
		if (polar.getArcN() > 1) {
			// Radii are evenly spaced: min 1, max 10 and ten arcs give index 3 a radius of 1+3*9/9
			// = 4; a single arc uses radiusMin, avoiding division by zero.
			radius = radiusMin + index * (radiusMax - radiusMin) / (polar.getArcN()-1);
		}
		if (radius > 0) {
			evaluate(parent.getParser(),
			             getArc(cx, cy, angleMin, angleMax, radius, nPoints), index);
		}
	}
	
	public String getName() { return "Arcs"; }
	
	public int getMaxLoop()
	{
		return parent.getOptions().polar.getArcN();
	} 

} // DrawableArcs
