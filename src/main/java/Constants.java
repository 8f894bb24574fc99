/*
 * Gathers the program's shared constants in one class: title and version strings, a status font, a
 * plot color palette, two coordinate color schemes chosen by an int code, cursors, point-count and
 * stroke-width limits, default window bounds, and polar and rectangular grid settings. Static
 * helpers turn a possibly null string parameter into a String, double, int or boolean, falling
 * back to a supplied default.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;

/**
*  Just a class to hold many constants all in one place.
*/
public class Constants extends Object
{
	//---------------------------------------------------------------------------------	
	// Global constants

	public static final String TITLE  = "zMap";
	public static final String VER    = "2.2";
	public static final String AUTHOR = "Jordan P. Example";
	public static final Font   STATUS_FONT = new Font("SansSerif", Font.PLAIN, 10);

	/**
	 * Drawable.evaluate picks entry nth % 9 of this palette, so the tenth curve (nth 9) reuses
	 * BLUE.
	 */
	public static final Color[] COLORS = { Color.BLUE, Color.CYAN, Color.GRAY, Color.LIGHT_GRAY, 
		                                   Color.PINK, Color.ORANGE, Color.YELLOW, Color.MAGENTA, 
		                                   Color.RED };

	//---------------------------------------------------------------------------------	
	// Coordinates constants

	public static final int COLOR_DARK  = 0;
	/**
	 * Used when a scheme code equals COLOR_DARK; CoordinatesWithZoom.setCoordColor treats any
	 * other code as the light scheme below.
	 */
	public static final Color COLOR_BG   = Color.BLACK;
	public static final Color COLOR_AXIS = Color.GREEN;
	public static final Color COLOR_GRID = Color.gray;

	public static final int COLOR_LIGHT = 1;
	public static final Color COLOR_BG_LIGHT   = Color.white; 
	public static final Color COLOR_AXIS_LIGHT = new Color(0,0,100);
	public static final Color COLOR_GRID_LIGHT = Color.darkGray;
	
	public static final Cursor CURSOR_NORMAL = new Cursor(Cursor.DEFAULT_CURSOR);
	public static final Cursor CURSOR_WAIT   = new Cursor(Cursor.WAIT_CURSOR);
	
	//---------------------------------------------------------------------------------	
	// Plotting constants
	
	public static final int DELAY         = 0;
	public static final int N_POINTS      = 200;
	public static final int N_POINTS_MIN  = 2;
	public static final int N_POINTS_MAX  = 2000;
	public static final int WIDTH_DEFAULT = 2;
	public static final int WIDTH_MIN     = 1;
	public static final int WIDTH_MAX     = 6;
		                                                                    
	//---------------------------------------------------------------------------------	
	// Window constants

	public static final double DOMAIN_X_MIN = -11.0;  public static final double DOMAIN_X_MAX =  11.0;
	public static final double DOMAIN_Y_MIN = -11.0;  public static final double DOMAIN_Y_MAX =  11.0;

	public static final double RANGE_X_MIN  = -11.0;  public static final double RANGE_X_MAX  =  11.0;
	public static final double RANGE_Y_MIN  = -11.0;  public static final double RANGE_Y_MAX  =  11.0;
	
	//---------------------------------------------------------------------------------	
	// OptionsPolar constants
	
	public static final int    ARC_N      = 10;
	public static final int    ARC_N_MAX  = 1000;
	public static final int    RADII_N     = 10;
	public static final int    RADII_N_MAX = 1000;
	public static final double RADIUS_MIN = 1; 
	public static final double RADIUS_MAX = 10; 
	public static final double ANGLE_MIN  = 0; 
	/**
	 * Angles are in radians, so the default sweep is a half turn from 0 to pi.
	 */
	public static final double ANGLE_MAX  = Math.PI; 
	public static final double CENTER_X   = 0.0;
	public static final double CENTER_Y   = 0.0;
	
	//---------------------------------------------------------------------------------	
	// OptionsRectangles constants

	private static final long serialVersionUID = 6468428367223732991L;

	/**
	 * With these values, 11 horizontal lines spread over -10..10 sit (10-(-10))/(11-1) = 2 apart,
	 * the spacing DrawableLinesHoriz computes.
	 */
	public static final int    HORIZ_N     = 11;
	public static final int    HORIZ_N_MAX = 1000;
	public static final int    VERT_N      = 9;
	public static final int    VERT_N_MAX  = 1000;
	public static final double HORIZ_MIN  = -10;
	public static final double HORIZ_MAX  =  10;
	public static final double VERT_MIN   = -10;
	public static final double VERT_MAX   =  10;
	
	//---------------------------------------------------------------------------------	
	// Utility
	
	public static String getParamString(String value, String defValue)
	{
		// Only null falls back; an empty string is returned as is.
		return (value == null) ? defValue : value;
	}

	public static double getParamDouble(String value, double defValue)
	{
		// A null or unparsable value throws inside parseDouble and the catch returns defValue; for
		// example "1e3" gives 1000.0 and "abc" gives defValue.
		try {	return Double.parseDouble(value);	} 
		catch (Exception ex) {	return defValue;	}
	}
	
	public static int getParamInt(String value, int defValue)
	{
		// Integer.parseInt accepts no decimal point or surrounding spaces, so "3.5" or " 5"
		// returns defValue, as does null.
		try {	return Integer.parseInt(value);	} 
		catch (Exception ex) {	return defValue;	}
	}

	public static boolean getParamBoolean(String value, boolean defValue)
	{
		if (value != null) {
			// Lower-casing and trimming first makes " Yes" count as true.
			value = value.toLowerCase().trim();
			if (value.equals("true") || value.equals("yes") || value.equals("t")) {
				return true;
			} else if (value.equals("false") || value.equals("no") || value.equals("f")) {
				return false;
			}
		}
		// Reached for null or any word outside the two sets, such as "maybe" or "1".
		return defValue;
	}

}
