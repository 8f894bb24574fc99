/*
 * Base panel for the option tabs: it keeps the owning dialog and an isOkay flag, and runs the
 * subclass methods for the dialog buttons. okay runs apply and hides the dialog only if apply left
 * isOkay true. cancel restores the fields from the stored values before hiding. It also builds the
 * label-and-field grids the tabs use, and supplies the shared four-decimal format and the strict
 * parse that apply relies on.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public abstract class OptionsTab extends JPanel
{
	/**
	 * Always four decimal places: format(2.5) gives 2.5000 and format(1.23456) gives 1.2346, with
	 * the default locale's decimal separator.
	 */
	public static final DecimalFormat FORMAT = new DecimalFormat("0.0000");
	
	/**
	 * Each apply writes this flag: true after full success, false after any rejected input. okay
	 * reads it right after calling apply.
	 */
	protected boolean isOkay = true;
	protected ZMapOptions parent = null;
	
	public OptionsTab(ZMapOptions parent)
	{
		super(new BorderLayout());
		this.parent = parent;
	}
	
	public void cancel()
	{
		setFieldsToValues();
		parent.setVisible(false);
	}
	
	public void okay()
	{
		apply();
		if (isOkay) parent.setVisible(false);
	}
		
	public abstract void reset();
	public abstract void apply();
	protected abstract void setFieldsToValues();

	public JPanel getWindowPanel(JTextField xMin, JTextField xMax, JTextField yMin, JTextField yMax)
	{
		JPanel panel = new JPanel(new GridLayout(1, 2));
		panel.add(
			getParamPanel(
				"x-min: ",
				"y-min: ",
				xMin,
				yMin
			)
		);
		
		panel.add(
			getParamPanel(
				"x-max: ",
				"y-max: ",
				xMax,
				yMax
			)
		);
		return panel;
	}
	public JPanel getParamPanel(String topLabel, String bottomLabel, Component topField, Component bottomField)
	{
		String[] lab = {topLabel, bottomLabel};
		Component[] comp = {topField, bottomField};
		return getParamPanel(lab, comp);
	}
	
	public JPanel getParamPanel(String lab1, String lab2, String lab3, Component comp1, Component comp2, Component comp3)
	{
		String[] lab = {lab1, lab2, lab3};
		Component[] comp = {comp1, comp2, comp3};
		return getParamPanel(lab, comp);
	}
	
	/**
	 * Puts a label column at West and a field column filling the rest. Each column gets one grid
	 * row per array entry, so the arrays need the same length for each label to sit beside its
	 * field.
	 */
	public JPanel getParamPanel(String[] labels, Component[] fields)
	{
		JPanel labelPanel = new JPanel(new GridLayout(labels.length, 1));
		for (int i = 0; i < labels.length; i++) labelPanel.add(new JLabel(labels[i]));
		
		JPanel fieldPanel = new JPanel(new GridLayout(fields.length, 1));
		for (int i = 0; i < fields.length; i++)
		{
			// empty label keeps the grid rows aligned
			if (fields[i] != null) fieldPanel.add(fields[i]);
			else fieldPanel.add(new JLabel());
		}
		
		JPanel panel = new JPanel(new BorderLayout());
		panel.add("West", labelPanel);
		panel.add("Center", fieldPanel);
		return panel;
	}
	
	public static String format(double x)
	{
		return FORMAT.format(x);
	}
	
	/**
	 * The whole text must be a number: "1.5abc", "1e3" and empty text throw ParseException. The
	 * decimal separator follows the default locale.
	 */
	public static double parse(String s) throws ParseException
	{
		ParsePosition pos = new ParsePosition(0);
		Number n = FORMAT.parse(s, pos);
		// The reported error offset is where parsing stopped: 1 for "1x", and 0 for text with no
		// leading number.
		if (n == null || pos.getIndex() < s.length())
			throw new ParseException("Unparseable number: \""+s+"\"", pos.getIndex());
		return n.doubleValue();
	}
}
