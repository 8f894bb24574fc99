package bgw.math;

import bgw.util.RubberBandEvent;
import bgw.util.RubberBandListener;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * Stands in for the bgw library's Coordinates, which can't be had: a plane drawn in world
 * coordinates with a grid, the two axes through 0, lines and dots, and a rubber-band box dragged
 * with the left button. Pixel (0,0) is world (xMin, yMax) and (width, height) is (xMax, yMin).
 * Lines and dots are kept in world coordinates, so they follow a new window.
 */
public class Coordinates extends JPanel
{
	private static class Line
	{
		double[] x, y;
		Color color;
	}

	private double xMin = -10, xMax = 10, yMin = -10, yMax = 10;
	private Color xAxisColor = Color.GREEN, yAxisColor = Color.GREEN, gridColor = Color.GRAY;
	private int strokeSize = 1;
	private int quality = 0;

	// A drawing thread may add while the event thread paints.
	private final List<Line> lines = new CopyOnWriteArrayList<>();
	private final List<double[]> dots = new CopyOnWriteArrayList<>();

	private RubberBandListener rubberBandListener = null;
	private Point anchor = null;
	private Rectangle box = null;

	public Coordinates(Color background)
	{
		setBackground(background);
		MouseInputAdapter rubberBand = new MouseInputAdapter() {
			public void mousePressed(MouseEvent me)
			{
				anchor = SwingUtilities.isLeftMouseButton(me) ? me.getPoint() : null;
			}
			public void mouseDragged(MouseEvent me)
			{
				if (anchor == null) return;
				box = new Rectangle(anchor);
				box.add(me.getPoint());
				repaint();
				if (rubberBandListener != null)
					rubberBandListener.rubberBoxDragged(new RubberBandEvent(Coordinates.this, box));
			}
			public void mouseReleased(MouseEvent me)
			{
				Rectangle r = box;
				anchor = null;
				box = null;
				if (r != null && rubberBandListener != null)
					rubberBandListener.rubberBoxDefined(new RubberBandEvent(Coordinates.this, r));
			}
		};
		addMouseListener(rubberBand);
		addMouseMotionListener(rubberBand);
	}

	public void setRubberBandListener(RubberBandListener listener) { rubberBandListener = listener; }

	public void setAxisColors(Color x, Color y)
	{
		xAxisColor = x;
		yAxisColor = y;
		repaint();
	}

	public void setGridColor(Color color)
	{
		gridColor = color;
		repaint();
	}

	public void setStrokeSize(int pixels)
	{
		strokeSize = pixels;
		repaint();
	}

	/** 0 draws plain, any other value antialiased. */
	public void setQuality(int quality)
	{
		this.quality = quality;
		repaint();
	}

	public void setXSize(double min, double max)
	{
		xMin = min;
		xMax = max;
		repaint();
	}

	public void setYSize(double min, double max)
	{
		yMin = min;
		yMax = max;
		repaint();
	}

	public double[] getXSize() { return new double[] {xMin, xMax}; }
	public double[] getYSize() { return new double[] {yMin, yMax}; }

	public double xToWorld(int x) { return xMin + x * (xMax - xMin) / getWidth(); }
	public double yToWorld(int y) { return yMax - y * (yMax - yMin) / getHeight(); }

	private double xToPixel(double x) { return (x - xMin) * getWidth() / (xMax - xMin); }
	private double yToPixel(double y) { return (yMax - y) * getHeight() / (yMax - yMin); }

	/** One line through the points; a point that is NaN or infinite breaks it. */
	public void addPoints(double[] x, double[] y, Color color)
	{
		Line line = new Line();
		line.x = x;
		line.y = y;
		line.color = color;
		lines.add(line);
		repaint();
	}

	/** A filled dot, size in pixels. */
	public void addDot(double x, double y, int size)
	{
		dots.add(new double[] {x, y, size});
		repaint();
	}

	/** Removes all lines and dots. */
	public void clear()
	{
		lines.clear();
		dots.clear();
		repaint();
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g.create();
		if (quality != 0)
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g2.setColor(gridColor);
		double xStep = gridStep(xMax - xMin);
		for (long k = (long) Math.ceil(xMin / xStep); xStep > 0 && k * xStep <= xMax; k++)
			g2.draw(new Line2D.Double(xToPixel(k * xStep), 0, xToPixel(k * xStep), getHeight()));
		double yStep = gridStep(yMax - yMin);
		for (long k = (long) Math.ceil(yMin / yStep); yStep > 0 && k * yStep <= yMax; k++)
			g2.draw(new Line2D.Double(0, yToPixel(k * yStep), getWidth(), yToPixel(k * yStep)));

		g2.setColor(xAxisColor);
		g2.draw(new Line2D.Double(0, yToPixel(0), getWidth(), yToPixel(0)));
		g2.setColor(yAxisColor);
		g2.draw(new Line2D.Double(xToPixel(0), 0, xToPixel(0), getHeight()));

		g2.setStroke(new BasicStroke(strokeSize, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		for (Line line : lines) {
			Path2D.Double path = new Path2D.Double();
			boolean open = false;
			for (int i = 0; i < line.x.length; i++) {
				double px = xToPixel(line.x[i]);
				double py = yToPixel(line.y[i]);
				if (!Double.isFinite(px) || !Double.isFinite(py)) {
					open = false;
				} else if (open) {
					path.lineTo(px, py);
				} else {
					path.moveTo(px, py);
					open = true;
				}
			}
			g2.setColor(line.color);
			g2.draw(path);
		}

		g2.setColor(xAxisColor);
		for (double[] dot : dots)
			g2.fill(new Ellipse2D.Double(xToPixel(dot[0]) - dot[2] / 2, yToPixel(dot[1]) - dot[2] / 2, dot[2], dot[2]));

		if (box != null) {
			g2.setStroke(new BasicStroke(1));
			g2.draw(box);
		}
		g2.dispose();
	}

	/** A power of ten, halved until the span holds at least 8 steps. */
	private static double gridStep(double span)
	{
		double step = Math.pow(10, Math.floor(Math.log10(span)));
		while (span / step < 8) step /= 2;
		return step;
	}
}
