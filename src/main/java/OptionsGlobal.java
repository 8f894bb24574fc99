/*
 * Holds the settings that apply to the whole drawing: points per line, line width, background
 * choice, and the x/y bounds of the domain (z-plane) and range (w-plane) windows. Each setting is
 * kept twice, as a stored value and as an editable field. The setters and setFieldsToValues copy
 * stored values into the fields. apply reads every field, checks it, records undo entries for
 * windows that changed, stores the values and asks the parent dialog to redraw. The getters return
 * stored values only, so field edits are not visible through them until apply succeeds.
 */
import bgw.util.JIntegerField;
import bgw.util.JPanelBox;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class OptionsGlobal extends OptionsTab
{
	// values
	private int nPoints = Constants.N_POINTS;
	private int drawWidth = Constants.WIDTH_DEFAULT;
	/**
	 * Holds Constants.COLOR_DARK or Constants.COLOR_LIGHT. Only apply and reset assign it;
	 * setFieldsToValues maps it back to the buttons, and any value other than COLOR_DARK selects
	 * the light button.
	 */
	private int coordColor = Constants.COLOR_DARK;
	
	// fields
	private JIntegerField pointsField = new JIntegerField(nPoints, Constants.N_POINTS_MIN, Constants.N_POINTS_MAX, 1, "#,###", 3);
	private JIntegerField drawWidthField = new JIntegerField(drawWidth, Constants.WIDTH_MIN, Constants.WIDTH_MAX, 1, null, 1);
	
	// Domain Parameters
	private double domainXMin = Constants.DOMAIN_X_MIN;
	private double domainXMax = Constants.DOMAIN_X_MAX;
	private double domainYMin = Constants.DOMAIN_Y_MIN;
	private double domainYMax = Constants.DOMAIN_Y_MAX;

	// Domain Fields
	private JTextField domainXMinField = new JTextField(format(domainXMin), 4);
	/**
	 * Field initializers run in declaration order, so these text fields read the bounds declared
	 * above them. If the bounds were moved below, format would see the default 0.0 and every field
	 * would start at zero.
	 */
	private JTextField domainXMaxField = new JTextField(format(domainXMax), 4);
	private JTextField domainYMinField = new JTextField(format(domainYMin), 4);
	private JTextField domainYMaxField = new JTextField(format(domainYMax), 4);

	// Range Parameters
	private double rangeXMin = Constants.RANGE_X_MIN;
	private double rangeXMax = Constants.RANGE_X_MAX;
	private double rangeYMin = Constants.RANGE_Y_MIN;
	private double rangeYMax = Constants.RANGE_Y_MAX;

	// Range Fields
	private JTextField rangeXMinField = new JTextField(format(rangeXMin), 4);
	private JTextField rangeXMaxField = new JTextField(format(rangeXMax), 4);
	private JTextField rangeYMinField = new JTextField(format(rangeYMin), 4);
	private JTextField rangeYMaxField = new JTextField(format(rangeYMax), 4);
	
	/**
	 * Both buttons start with dark selected, matching the initial coordColor; the ButtonGroup
	 * built in the constructor keeps only one of them selected.
	 */
	private JRadioButton bgColorDark = new JRadioButton("dark", true);
	private JRadioButton bgColorLight = new JRadioButton("light", false);

	/**
	 * Builds a two-row grid with the domain box above the range box in the North. Below it goes a
	 * label column with the points field, the width field and the colour buttons beside it in an
	 * East column, row for row.
	 */
	public OptionsGlobal(ZMapOptions parent)
	{
		super(parent);
	
		// panels
		JPanel windowPanel = new JPanel(new GridLayout(2, 1));
		JPanel otherPanel = new JPanel(new BorderLayout());
		JPanel otherLabelsPanel = new JPanel(new GridLayout(3, 1));
		JPanel otherFieldsPanel = new JPanel(new GridLayout(3, 1));
		JPanel otherRadioPanel = new JPanel(new GridLayout(1, 2));
		
		// main
		windowPanel.add(
			new JPanelBox(
				getWindowPanel(domainXMinField, domainXMaxField, domainYMinField, domainYMaxField),
				"z-plane (Domain)"
			)
		);
		windowPanel.add(
			new JPanelBox(
				getWindowPanel(rangeXMinField, rangeXMaxField, rangeYMinField, rangeYMaxField),
				"w-plane (Range)"
			)
		);
		
		// color group
		ButtonGroup colorButtons = new ButtonGroup();
		// The group makes the two buttons mutually exclusive; adding them to otherRadioPanel only
		// places them on screen.
		colorButtons.add(bgColorDark);
		colorButtons.add(bgColorLight);
		otherRadioPanel.add(bgColorDark);
		otherRadioPanel.add(bgColorLight);
		
		// others
		otherLabelsPanel.add(new JLabel("Points per Line (2 - 2000): ", SwingConstants.RIGHT));
		otherLabelsPanel.add(new JLabel("Line width:", SwingConstants.RIGHT));
		otherLabelsPanel.add(new JLabel("Background:", SwingConstants.RIGHT));
		otherFieldsPanel.add(pointsField);
		otherFieldsPanel.add(drawWidthField);
		otherFieldsPanel.add(otherRadioPanel);
		otherPanel.add("Center", otherLabelsPanel);
		otherPanel.add("East", otherFieldsPanel);
		
		add("North", windowPanel);
		add("South", otherPanel);
	}

	/**
	 * Reads and checks every input before changing any stored value. A bad entry throws, leaves
	 * all previous settings in place, sets isOkay false and shows the message in a dialog. The
	 * fields keep the rejected text until cancel or a setter rewrites them.
	 */
	public void apply()
	{
		try
		{
			int tmpPoints = pointsField.getInt();
			
			if (tmpPoints < Constants.N_POINTS_MIN || tmpPoints > Constants.N_POINTS_MAX)
				throw new Exception("Number of nPoints must be between 2 and 2000");
			
			int tmpWidth = drawWidthField.getInt();
			
			if (tmpWidth < Constants.WIDTH_MIN || tmpWidth > Constants.WIDTH_MAX)
				throw new Exception("Line width must be between 1 and 6");
			
			// parse rejects text that is not wholly a number; for example "abc" ends apply with
			// the dialog text Error: Unparseable number: "abc".
			double tmpDomainXMin = parse(domainXMinField.getText());
			double tmpDomainXMax = parse(domainXMaxField.getText());
			double tmpDomainYMin = parse(domainYMinField.getText());
			double tmpDomainYMax = parse(domainYMaxField.getText());
			double tmpRangeXMin = parse(rangeXMinField.getText());
			double tmpRangeXMax = parse(rangeXMaxField.getText());
			double tmpRangeYMin = parse(rangeYMinField.getText());
			double tmpRangeYMax = parse(rangeYMaxField.getText());
			
			// Bounds must be strictly increasing, so x-min 2 with x-max 2 is rejected and each
			// window keeps a nonzero width and height.
			if (tmpDomainXMin >= tmpDomainXMax)
				throw new Exception("Domain x-min must be less than x-max");
			if (tmpDomainYMin >= tmpDomainYMax)
				throw new Exception("Domain y-min must be less than y-max");
			if (tmpRangeXMin >= tmpRangeXMax)
				throw new Exception("Range x-min must be less than x-max");
			if (tmpRangeYMin >= tmpRangeYMax)
				throw new Exception("Range y-min must be less than y-max");

			// Undo records are made while the stored bounds still hold the old values, and only
			// for a window whose bounds differ by exact double comparison; applying identical
			// domain bounds adds no domain record.
			if ( domainXMin != tmpDomainXMin || domainXMax != tmpDomainXMax ||
				domainYMin != tmpDomainYMin || domainYMax != tmpDomainYMax)
				parent.makeUndoRecord(CoordinatesWithZoom.DOMAIN);

			if ( rangeXMin != tmpRangeXMin || rangeXMax != tmpRangeXMax ||
				rangeYMin != tmpRangeYMin || rangeYMax != tmpRangeYMax)
				parent.makeUndoRecord(CoordinatesWithZoom.RANGE);

			domainXMin = tmpDomainXMin;
			domainXMax = tmpDomainXMax;
			domainYMin = tmpDomainYMin;
			domainYMax = tmpDomainYMax;
			rangeXMin = tmpRangeXMin;
			rangeXMax = tmpRangeXMax;
			rangeYMin = tmpRangeYMin;
			rangeYMax = tmpRangeYMax;
			nPoints = tmpPoints;
			drawWidth = tmpWidth;
			// Only the dark button is tested, so any state where it is not selected yields
			// COLOR_LIGHT.
			coordColor = bgColorDark.isSelected() ? Constants.COLOR_DARK : Constants.COLOR_LIGHT;
			// Rewrites every field from the stored values, so the text is normalised to four
			// decimals: an entry of 1.23456 is stored as 1.23456 but shown as 1.2346.
			setFieldsToValues();
			parent.redrawGraph();
			parent.redrawWindow();
			isOkay = true;
		}
		catch(Exception ex)
		{
			isOkay = false;
			JOptionPane.showMessageDialog(this, "Error: "+ex.getMessage());
		}
	}

	/**
	 * Restores every default through the setters, so values and fields change together, with no
	 * validation and no undo record. It redraws only the window, not the graph, and marks the tab
	 * okay.
	 */
	public void reset()
	{
		setDomainXMin(Constants.DOMAIN_X_MIN);
		setDomainXMax(Constants.DOMAIN_X_MAX);
		setDomainYMin(Constants.DOMAIN_Y_MIN);
		setDomainYMax(Constants.DOMAIN_Y_MAX);
		setRangeXMin(Constants.RANGE_X_MIN);
		setRangeXMax(Constants.RANGE_X_MAX);
		setRangeYMin(Constants.RANGE_Y_MIN);
		setRangeYMax(Constants.RANGE_Y_MAX);
		setPoints(Constants.N_POINTS);
		setDrawWidth(Constants.WIDTH_DEFAULT);
		// Selecting the button does not change coordColor, so the next line sets it to match.
		bgColorDark.setSelected(true);
		coordColor = Constants.COLOR_DARK;
		isOkay = true;
		parent.redrawWindow();
	}
	
	public int getPoints() { return nPoints; }
	public int getDrawWidth() { return drawWidth; }
	public double getDomainXMin() { return domainXMin; }
	public double getDomainXMax() { return domainXMax; }
	public double getDomainYMin() { return domainYMin; }
	public double getDomainYMax() { return domainYMax; }
	public double getRangeXMin() { return rangeXMin; }
	public double getRangeXMax() { return rangeXMax; }
	public double getRangeYMin() { return rangeYMin; }
	// Constants.COLOR_DARK or COLOR_LIGHT
	public int getCoordColor() { return coordColor; }
	public double getRangeYMax() { return rangeYMax; }
	/**
	 * Each setter stores the value and pushes it into the matching field, with no range check and
	 * no redraw; doubles are shown through format.
	 */
	public void setPoints(int points)
	{
		nPoints = points;
		pointsField.setInt(points);
	}
	public void setDrawWidth(int drawWidth)
	{
		this.drawWidth = drawWidth;
		drawWidthField.setInt(drawWidth);
	}
	public void setDomainXMin(double x)
	{
		domainXMin = x;
		domainXMinField.setText(format(x));
	}
	public void setDomainXMax(double x)
	{
		domainXMax = x;
		domainXMaxField.setText(format(x));
	}
	public void setDomainYMin(double x)
	{
		domainYMin = x;
		domainYMinField.setText(format(x));
	}
	public void setDomainYMax(double x)
	{
		domainYMax = x;
		domainYMaxField.setText(format(x));
	}
	public void setRangeXMin(double x)
	{
		rangeXMin = x;
		rangeXMinField.setText(format(x));
	}
	public void setRangeXMax(double x)
	{
		rangeXMax = x;
		rangeXMaxField.setText(format(x));
	}
	public void setRangeYMin(double x)
	{
		rangeYMin = x;
		rangeYMinField.setText(format(x));
	}
	public void setRangeYMax(double x)
	{
		rangeYMax = x;
		rangeYMaxField.setText(format(x));
	}
	
	/**
	 * Calls each setter with its own current value, which copies the stored values back into the
	 * fields; cancel relies on this to drop edits that were never applied.
	 */
	protected void setFieldsToValues()
	{
		setDomainXMin(domainXMin);
		setDomainXMax(domainXMax);
		setDomainYMin(domainYMin);
		setDomainYMax(domainYMax);
		setRangeXMin(rangeXMin);
		setRangeXMax(rangeXMax);
		setRangeYMin(rangeYMin);
		setRangeYMax(rangeYMax);
		setPoints(nPoints);
		setDrawWidth(drawWidth);
		if (coordColor == Constants.COLOR_DARK) bgColorDark.setSelected(true);
		else bgColorLight.setSelected(true);
	}
}
