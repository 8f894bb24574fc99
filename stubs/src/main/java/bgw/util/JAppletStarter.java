package bgw.util;

import java.awt.BorderLayout;

import javax.swing.JApplet;
import javax.swing.JButton;

/**
 * Stands in for the bgw library's JAppletStarter, which can't be had: an applet showing one
 * button; its first press calls run(), which builds the frame, and a later press shows it again.
 */
public abstract class JAppletStarter extends JApplet implements Runnable
{
	protected JButton start = null;
	protected boolean loaded = false;
	protected JAppletFrame frame = null;

	public abstract String getStartText();

	public void init()
	{
		start = new JButton(getStartText());
		start.addActionListener(e -> {
			if (loaded) frame.setVisible(true);
			else run();
		});
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add("Center", start);
	}
}
