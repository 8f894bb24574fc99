/*
 * Draws the index-th of evenly spaced vertical lines across the rectangle grid and maps its points
 * through the parser.
 */
import bgw.math.Coordinates;

public class DrawableLinesVert extends Drawable
{

	public DrawableLinesVert(ZMapper parent, Coordinates domain, Coordinates range)
	{
		super(parent, domain, range);
	}
	
	public void draw(int index, int nPoints)
	{
		OptionsRectangles lines = parent.getOptions().lines;
		double xMin = lines.getLinesVertMin();
		double xMax = lines.getLinesVertMax();
		double yMin = lines.getLinesHorizMin();
		double yMax = lines.getLinesHorizMax();
		double x = xMin;
		if (lines.getLinesVertN() > 1) {
			// From -10 to 10 with 9 lines, index 2 sits at x = -10+2*20/8 = -5; a single line uses
			// xMin.
			x = xMin + index * (xMax - xMin) / (lines.getLinesVertN()-1);
		}
		evaluate(parent.getParser(),
		             getLine(x, yMin, x, yMax, nPoints), index);
	}
	
	public String getName() { return "Vertical Lines"; }
	
	public int getMaxLoop()
	{
		return parent.getOptions().lines.getLinesVertN();
	} 

} // DrawableLinesVert
