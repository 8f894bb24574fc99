/*
 * Holds the settings for a rectangular grid: a count and a from/to interval for the horizontal
 * lines, and the same for the vertical lines. The values are stored separately from the editable
 * fields. apply checks the counts and intervals and stores all six values only if every check
 * passes, then rewrites the fields and asks the parent to redraw. The setters update a value and
 * its field together without checks.
 */
import bgw.util.JIntegerField;
import bgw.util.JPanelBox;

import java.awt.BorderLayout;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OptionsRectangles extends OptionsTab
{
	// Horizontal Line Parameters
	private int hLinesNum = Constants.HORIZ_N;
	private double hLinesMin = Constants.HORIZ_MIN;
	private double hLinesMax = Constants.HORIZ_MAX;

	// Vertical Lines Parameters
	private int vLinesNum = Constants.VERT_N;
	private double vLinesMin = Constants.VERT_MIN;
	private double vLinesMax = Constants.VERT_MAX;

	// Horizontal Line Fields
	private JIntegerField horizNField = new JIntegerField(hLinesNum, 1, Constants.HORIZ_N_MAX, 1, null, 3);
	private JTextField horizMinField = new JTextField(format(hLinesMin));
	private JTextField horizMaxField = new JTextField(format(hLinesMax));

	// Vertical Line Fields
	private JIntegerField vertNField = new JIntegerField(vLinesNum, 1, Constants.VERT_N_MAX, 1, null, 3);
	private JTextField vertMinField = new JTextField(format(vLinesMin));
	private JTextField vertMaxField = new JTextField(format(vLinesMax));

	/**
	 * Stacks two boxes, horizontal lines above vertical, each built with the three-row helper so
	 * that From, To and Number of lines sit beside their fields.
	 */
	public OptionsRectangles(ZMapOptions parent)
	{
		super(parent);
		JPanel graphPanel = new JPanel(new BorderLayout());
		graphPanel.add("North", new JPanelBox(getParamPanel(" From: ", " To: ", " Number of lines: ",
				horizMinField, horizMaxField, horizNField), "Horizontal Lines"));
		graphPanel.add("South", new JPanelBox(getParamPanel(" From: ", " To: ", " Number of lines: ",
				vertMinField, vertMaxField, vertNField), "Vertical Lines"));
		add("Center", graphPanel);
	}

	/**
	 * Throws before anything is stored if a count is outside 1 to its maximum, if text does not
	 * parse, or if a minimum is not strictly below its maximum. For example, vertical lines from 3
	 * to 3 are rejected. The old settings stay, isOkay becomes false and an error dialog appears.
	 */
	public void apply()
	{
		try
		{
			int tmpLinesVertN = vertNField.getInt();
			int tmpLinesHorizN = horizNField.getInt();

			if (tmpLinesVertN < 1 || tmpLinesVertN > Constants.VERT_N_MAX)
				throw new Exception("Number of vertical points must be between 1 and 1000");
			if (tmpLinesHorizN < 1 || tmpLinesHorizN > Constants.HORIZ_N_MAX)
				throw new Exception("Number of horizontal points must be between 1 and 1000");

			double tmpLinesVertMin = parse(vertMinField.getText());
			double tmpLinesVertMax = parse(vertMaxField.getText());
			double tmpLinesHorizMin = parse(horizMinField.getText());
			double tmpLinesHorizMax = parse(horizMaxField.getText());

			if (tmpLinesVertMin >= tmpLinesVertMax)
				throw new Exception("Vertical line min must be less than its maximum.");
			if (tmpLinesHorizMin >= tmpLinesHorizMax)
				throw new Exception("Horizonal line minimum must be less than maximum.");

			vLinesMin = tmpLinesVertMin;
			vLinesMax = tmpLinesVertMax;
			hLinesMin = tmpLinesHorizMin;
			hLinesMax = tmpLinesHorizMax;
			vLinesNum = tmpLinesVertN;
			hLinesNum = tmpLinesHorizN;
			// Refreshing the fields puts the accepted numbers back in four-decimal form.
			setFieldsToValues();
			parent.redrawWindow();
			parent.redrawGraph();
			isOkay = true;
		}
		catch(Exception ex)
		{
			isOkay = false;
			JOptionPane.showMessageDialog(this, "Error: "+ex.getMessage());
		}
	}

	/**
	 * Sets the defaults through the setters with no validation and no redraw; isOkay is left as it
	 * is.
	 */
	public void reset()
	{
		setLinesHorizN(Constants.HORIZ_N);
		setLinesHorizMin(Constants.HORIZ_MIN);
		setLinesHorizMax(Constants.HORIZ_MAX);
		setLinesVertN(Constants.VERT_N);
		setLinesVertMin(Constants.VERT_MIN);
		setLinesVertMax(Constants.VERT_MAX);
	}
	

	/**
	 * The getters return the last applied or set values, never the live field text.
	 */
	public int getLinesVertN() { return vLinesNum; }
	public int getLinesHorizN() { return hLinesNum; }
	public void setLinesVertN(int linesVertN)
	{
		vLinesNum = linesVertN;
		vertNField.setInt(linesVertN);
	}
	public void setLinesHorizN(int linesHorizN)
	{
		hLinesNum = linesHorizN;
		horizNField.setInt(linesHorizN);
	}
	public void setLinesHorizMin(double x)
	{
		hLinesMin = x;
		horizMinField.setText(format(x));
	}
	public void setLinesHorizMax(double x)
	{
		hLinesMax = x;
		horizMaxField.setText(format(x));
	}
	public void setLinesVertMin(double x)
	{
		vLinesMin = x;
		vertMinField.setText(format(x));
	}
	public void setLinesVertMax(double x)
	{
		vLinesMax = x;
		vertMaxField.setText(format(x));
	}
	public double getLinesHorizMin() { return hLinesMin; }
	public double getLinesHorizMax() { return hLinesMax; }
	public double getLinesVertMin() { return vLinesMin; }
	public double getLinesVertMax() { return vLinesMax; }
	
	/**
	 * Copies the stored values into the fields; cancel calls it to throw away edits not yet
	 * applied.
	 */
	protected void setFieldsToValues()
	{
		setLinesVertN(vLinesNum);
		setLinesHorizN(hLinesNum);
		setLinesVertMin(vLinesMin);
		setLinesVertMax(vLinesMax);
		setLinesHorizMin(hLinesMin);
		setLinesHorizMax(hLinesMax);
	}
}
