package bgw.util;

import java.text.ParseException;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Stands in for the bgw library's JIntegerField, which can't be had: an integer from min to max,
 * edited in a spinner; pattern, when not null, is a DecimalFormat pattern for the text.
 */
public class JIntegerField extends JSpinner
{
	public JIntegerField(int value, int min, int max, int step, String pattern, int columns)
	{
		super(new SpinnerNumberModel(value, min, max, step));
		if (pattern != null) setEditor(new JSpinner.NumberEditor(this, pattern));
		((JSpinner.DefaultEditor) getEditor()).getTextField().setColumns(columns);
	}

	/**
	 * Takes in what is typed first; text that is no number in range leaves the last value.
	 */
	public int getInt()
	{
		try { commitEdit(); } catch (ParseException ex) {}
		return ((Number) getValue()).intValue();
	}

	public void setInt(int value)
	{
		setValue(value);
	}
}
