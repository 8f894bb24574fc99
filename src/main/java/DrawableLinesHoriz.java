/*
 * Draws the index-th of evenly spaced horizontal lines across the rectangle grid and maps its
 * points through the parser.
 */
import bgw.math.Coordinates;

public class DrawableLinesHoriz extends Drawable
{

	public DrawableLinesHoriz(ZMapper parent, Coordinates domain, Coordinates range)
	{
		super(parent, domain, range);
	}
	
	public void draw(int index, int nPoints)
	{
		OptionsRectangles lines = parent.getOptions().lines;
		// The line's width comes from the vertical-line bounds.
		double xMin = lines.getLinesVertMin();
		double xMax = lines.getLinesVertMax();
		double yMin = lines.getLinesHorizMin();
		double yMax = lines.getLinesHorizMax();
		double y = yMin;
		if (lines.getLinesHorizN() > 1) {
			// From -10 to 10 with 11 lines, index 3 sits at y = -10+3*20/10 = -4.
			y = yMin + index * (yMax - yMin) / (lines.getLinesHorizN()-1);
		}
		evaluate(parent.getParser(),
		             getLine(xMin, y, xMax, y, nPoints), index);
	}
	
	public String getName() { return "Horizontal Lines"; }
	
	public int getMaxLoop()
	{
		return parent.getOptions().lines.getLinesHorizN();
	} 

} // DrawableLinesHoriz
