package bgw.util;

import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * Stands in for the bgw library's JAppletFrame, which can't be had: a frame that an applet, or
 * an application when the applet is null, opens.
 */
public class JAppletFrame extends JFrame
{
	public JAppletFrame(JApplet applet, String title)
	{
		super(title);
	}

	public void centerWindow()
	{
		setLocationRelativeTo(null);
	}
}
