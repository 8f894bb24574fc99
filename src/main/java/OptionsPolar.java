/*
 * Holds the settings for a polar grid: how many radii and arcs to draw, the radius and angle
 * intervals, and a centre given as real and imaginary parts. Each setting is kept as a stored
 * value plus an editable field. apply validates all field text before storing anything, then
 * refreshes the fields and asks the parent to redraw. The setters write the value and the field
 * together without checks.
 */
import bgw.util.JIntegerField;
import bgw.util.JPanelBox;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OptionsPolar extends OptionsTab
{
	// main parameters
	private int arcNum = Constants.ARC_N;
	private int radiusNum = Constants.RADII_N;
	private double radiusMin = Constants.RADIUS_MIN;
	private double radiusMax = Constants.RADIUS_MAX;
	private double angleMin = Constants.ANGLE_MIN;
	private double angleMax = Constants.ANGLE_MAX;
	/**
	 * The centre is unconstrained: apply accepts any number that parses here.
	 */
	private double centerX = Constants.CENTER_X;
	private double centerY = Constants.CENTER_Y;
	
	// fields
	private JIntegerField arcNField = new JIntegerField(arcNum, 1, Constants.ARC_N_MAX, 1, null, 3);
	private JIntegerField radiiNField = new JIntegerField(radiusNum, 1, Constants.RADII_N_MAX, 1, null, 3);
	private JTextField radiusMinField = new JTextField(format(radiusMin));
	private JTextField radiusMaxField = new JTextField(format(radiusMax));
	private JTextField angleMinField = new JTextField(format(angleMin));
	private JTextField angleMaxField = new JTextField(format(angleMax));
	private JTextField centerXField = new JTextField(format(centerX));
	private JTextField centerYField = new JTextField(format(centerY));

	/**
	 * Lays out a Radii box above an Arcs box in the North, each with a from/to column beside a
	 * count column, and puts the centre box in the middle. An empty label with a null field gives
	 * each count column a blank second row, so it lines up with the two-row from/to column.
	 */
	public OptionsPolar(ZMapOptions parent)
	{
		super(parent);
		JPanel radiiPanel = new JPanel(new GridLayout(1, 2));
		radiiPanel.add(
			getParamPanel(
				" From: ",
				" To: ",
				radiusMinField,
				radiusMaxField
			)
		);
		radiiPanel.add(
			getParamPanel(
				" # of radii: ",
				"",
				radiiNField,
				null
			)
		);
		
		JPanel anglePanel = new JPanel(new GridLayout(1, 2));
		anglePanel.add(
			getParamPanel(
				" From: ",
				" To: ",
				angleMinField,
				angleMaxField
			)
		);
		anglePanel.add(
			getParamPanel(
				" # of arcs: ",
				"",
				arcNField,
				null
			)
		);
		
		JPanel polarPanel = new JPanel(new BorderLayout());
		polarPanel.add("North", new JPanelBox(radiiPanel, "Radii"));
		polarPanel.add("South", new JPanelBox(anglePanel, "Arcs"));
		
		add("North", polarPanel);
		add("Center", new JPanelBox(
			getParamPanel(
				" Real component (x): ",
				" Imaginary component (y): ",
				centerXField,
				centerYField
			),
			"Center of Circle"
		));
	}

	/**
	 * Checks run in this order: the counts, then all six numbers, then the intervals. The first
	 * failure throws, nothing stored changes, isOkay becomes false and the message is shown. No
	 * undo record is made here.
	 */
	public void apply()
	{
		try
		{
			int tmpArcN = arcNField.getInt();
			int tmpRadiiN = radiiNField.getInt();
			
			if (tmpArcN < 1 || tmpArcN > Constants.ARC_N_MAX)
				throw new Exception("Number of arcs must be between 1 and 1000");
			if (tmpRadiiN < 1 || tmpRadiiN > Constants.RADII_N_MAX)
				throw new Exception("Number of radii must be between 1 and 1000");
				
			double tmpRadiusMin = parse(radiusMinField.getText());
			double tmpRadiusMax = parse(radiusMaxField.getText());
			double tmpAngleMin = parse(angleMinField.getText());
			double tmpAngleMax = parse(angleMaxField.getText());
			double tmpCenterX = parse(centerXField.getText());
			double tmpCenterY = parse(centerYField.getText());
			
			if (tmpRadiusMin >= tmpRadiusMax)
				throw new Exception("Radius min must be less than max");
			// Intervals must be strictly increasing, so an angle range from 1 to 1 is rejected.
			// The numbers are not otherwise bounded; a negative radius minimum passes.
			if (tmpAngleMin >= tmpAngleMax)
				throw new Exception("Angle min must be less than max");
			
			radiusMin = tmpRadiusMin;
			radiusMax = tmpRadiusMax;
			angleMin = tmpAngleMin;
			angleMax = tmpAngleMax;
			centerX = tmpCenterX;
			centerY = tmpCenterY;
			arcNum = tmpArcN;
			radiusNum = tmpRadiiN;
			// Puts the accepted numbers back into the fields in four-decimal form before the
			// redraws.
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
	 * Restores the defaults through the setters only; unlike apply, it does not validate, redraw
	 * or change isOkay.
	 */
	public void reset()
	{
		setArcN(Constants.ARC_N);
		setRadiiN(Constants.RADII_N);
		setRadiusMin(Constants.RADIUS_MIN);
		setRadiusMax(Constants.RADIUS_MAX);
		setAngleMin(Constants.ANGLE_MIN);
		setAngleMax(Constants.ANGLE_MAX);
		setCenterX(Constants.CENTER_X);
		setCenterY(Constants.CENTER_Y);
	}
	
	public int getRadiiN() { return radiusNum; }
	public int getArcN() { return arcNum; }
	public double getAngleMax() { return angleMax; }
	public double getAngleMin() { return angleMin; }
	public double getRadiusMin() { return radiusMin; }
	public double getRadiusMax() { return radiusMax; }
	public double getCenterX() { return centerX; }
	public double getCenterY() { return centerY; }
	/**
	 * Each setter stores the value and mirrors it into its field, with no range check.
	 */
	public void setArcN(int arcN)
	{
		arcNum = arcN;
		arcNField.setInt(arcN);
	}
	public void setRadiiN(int radiiN)
	{
		radiusNum = radiiN;
		radiiNField.setInt(radiiN);
	}
	public void setAngleMax(double angle)
	{
		angleMax = angle;
		angleMaxField.setText(format(angle));
	}
	public void setAngleMin(double angle)
	{
		angleMin = angle;
		angleMinField.setText(format(angle));
	}
	public void setRadiusMin(double radius)
	{
		radiusMin = radius;
		radiusMinField.setText(format(radius));
	}
	public void setRadiusMax(double radius)
	{
		radiusMax = radius;
		radiusMaxField.setText(format(radius));
	}
	public void setCenterX(double x)
	{
		centerX = x;
		centerXField.setText(format(x));
	}
	public void setCenterY(double y)
	{
		centerY = y;
		centerYField.setText(format(y));
	}
	
	/**
	 * Writes every stored value back into its field; cancel uses this to discard edits that were
	 * never applied.
	 */
	protected void setFieldsToValues()
	{
		setArcN(arcNum);
		setRadiiN(radiusNum);
		setRadiusMin(radiusMin);
		setRadiusMax(radiusMax);
		setAngleMin(angleMin);
		setAngleMax(angleMax);
		setCenterX(centerX);
		setCenterY(centerY);
	}
}
