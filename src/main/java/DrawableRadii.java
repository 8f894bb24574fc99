/*
 * Draws the index-th of evenly spaced rays from the polar center, each a straight segment between
 * the minimum and maximum radius, mapped through the parser.
 */
import bgw.math.Coordinates;

public class DrawableRadii extends Drawable
{

	public DrawableRadii(ZMapper parent, Coordinates domain, Coordinates range)
	{
		super(parent, domain, range);
	}
	
	public void draw(int index, int nPoints)
	{
		OptionsPolar polar = parent.getOptions().polar;
		double cx = polar.getCenterX();
		double cy = polar.getCenterY();
		double angleMin = polar.getAngleMin();
		double angleMax = polar.getAngleMax();
		double angle = angleMin;
		if (polar.getRadiiN() > 1) {
			// Angles 0 to pi over 10 rays give index 9 the angle pi; a single ray uses angleMin.
			angle = angleMin + index * (angleMax - angleMin) / (polar.getRadiiN()-1);
		}
		// Both ends lie on the same ray, at radiusMin and radiusMax.
		double x1 = cx + polar.getRadiusMin()*Math.cos(angle);
		double y1 = cy + polar.getRadiusMin()*Math.sin(angle);
		double x2 = cx + polar.getRadiusMax()*Math.cos(angle);
		double y2 = cy + polar.getRadiusMax()*Math.sin(angle);

		evaluate(parent.getParser(),
		             getLine(x1, y1, x2, y2, nPoints), index);
	}
	
	public String getName() { return "Radii"; }
	
	public int getMaxLoop()
	{
		return parent.getOptions().polar.getRadiiN();
	} 

} // DrawableRadii
