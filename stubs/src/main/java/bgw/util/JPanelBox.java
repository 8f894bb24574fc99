package bgw.util;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Stands in for the bgw library's JPanelBox, which can't be had: a component in a titled border.
 */
public class JPanelBox extends JPanel
{
	public JPanelBox(Component inside, String title)
	{
		super(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder(title));
		add("Center", inside);
	}
}
