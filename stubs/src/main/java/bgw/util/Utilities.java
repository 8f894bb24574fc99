package bgw.util;

import java.net.URL;

import javax.swing.JApplet;

/**
 * Stands in for the bgw library's Utilities, which can't be had.
 */
public class Utilities
{
	/**
	 * The file's URL from the class path, through the applet's class loader when there is an
	 * applet; null when it is not there.
	 */
	public static URL getURLFor(String file, JApplet applet)
	{
		Class<?> owner = (applet != null) ? applet.getClass() : Utilities.class;
		return owner.getClassLoader().getResource(file);
	}
}
