package bgw.util;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Stands in for the bgw library's LookFeelMenu, which can't be had: an item for each installed
 * look and feel; choosing one sets it and updates the frame.
 */
public class LookFeelMenu extends JMenu
{
	public LookFeelMenu(JFrame frame)
	{
		super("Look & Feel");
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
			JMenuItem item = new JMenuItem(info.getName());
			item.addActionListener(e -> {
				try {
					UIManager.setLookAndFeel(info.getClassName());
					SwingUtilities.updateComponentTreeUI(frame);
				} catch (Exception ex) {
					JOptionPane.showMessageDialog(frame, "Error: "+ex.getMessage());
				}
			});
			add(item);
		}
	}
}
