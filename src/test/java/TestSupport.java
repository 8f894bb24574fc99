import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Finds what a user sees in a zMap window, acts on it, and waits for the drawing.
 */
class TestSupport
{
	/**
	 * The mapper is the first component in the window's content pane.
	 */
	static ZMapper mapperOf(ZMap map) { return (ZMapper) map.getContentPane().getComponent(0); }

	static CoordinatesWithZoom plane(ZMapper mapper, int type)
	{
		// Component 1 of the mapper is the plane panel, whose children follow the DOMAIN and RANGE
		// constants.
		return (CoordinatesWithZoom) ((Container) mapper.getComponent(1)).getComponent(type);
	}

	static String status(ZMapper mapper) { return ((JLabel) mapper.getComponent(2)).getText(); }

	/** Waits until the drawing under way has ended and gives the status line. */
	static String waitDrawn(ZMapper mapper) throws InterruptedException
	{
		// This waits at most 400 * 25 ms = 10 s. run() sets the normal cursor in its finally, so
		// it marks the end of the drawing.
		for (int i = 0; i < 400 && mapper.getCursor() != Constants.CURSOR_NORMAL; i++) Thread.sleep(25);
		if (mapper.getCursor() != Constants.CURSOR_NORMAL) throw new AssertionError("still drawing");
		return status(mapper);
	}

	/** The first component of that type, depth first, menus included, whose text is text (any with null). */
	static <T extends Component> T find(Component root, Class<T> type, String text)
	{
		if (type.isInstance(root) && (text == null || text.equals(textOf(root)))) return type.cast(root);
		// A JMenu's items are reached through getMenuComponents, not getComponents.
		Component[] children = (root instanceof JMenu) ? ((JMenu) root).getMenuComponents()
			: (root instanceof Container) ? ((Container) root).getComponents() : new Component[0];
		for (Component child : children) {
			T found = find(child, type, text);
			if (found != null) return found;
		}
		return null;
	}

	/** Every component of exactly that class, depth first. */
	static <T extends Component> List<T> all(Component root, Class<T> type)
	{
		List<T> found = new ArrayList<>();
		// Only the exact class matches and subclasses are skipped, so the field indices the tests
		// use stay fixed.
		if (root.getClass() == type) found.add(type.cast(root));
		if (root instanceof Container)
			for (Component child : ((Container) root).getComponents()) found.addAll(all(child, type));
		return found;
	}

	static String textOf(Component c)
	{
		if (c instanceof AbstractButton) return ((AbstractButton) c).getText();
		if (c instanceof JLabel) return ((JLabel) c).getText();
		return null;
	}

	static AbstractButton button(Component root, String text) { return find(root, AbstractButton.class, text); }

	/** The item of that text in the named menu of a menu bar. */
	static AbstractButton menuItem(Component bar, String menu, String item)
	{
		// The search stays inside the named menu, so an item such as "Zoom In" that appears under
		// both Domain and Range resolves to the right one.
		for (Component c : find(bar, JMenu.class, menu).getMenuComponents()) {
			AbstractButton found = find(c, AbstractButton.class, item);
			if (found != null) return found;
		}
		return null;
	}

	static AbstractButton tool(ZMapper mapper, String tip)
	{
		// Toolbar buttons are told apart by their tooltips, and only the toolbar's direct children
		// are searched.
		for (Component c : mapper.getMapperBar().getComponents())
			if (c instanceof AbstractButton && tip.equals(((AbstractButton) c).getToolTipText())) return (AbstractButton) c;
		return null;
	}

	/** Runs the action on the event thread, closes the message dialog it opens and gives its text. */
	static String dismissDialog(Runnable action) throws Exception
	{
		// This uses invokeLater because a modal message dialog would block invokeAndWait until it
		// closed.
		SwingUtilities.invokeLater(action);
		// The dialog gets at most 200 * 25 ms = 5 s to appear.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				JOptionPane pane = (w instanceof JDialog && w.isShowing()) ? find(w, JOptionPane.class, null) : null;
				if (pane != null) {
					Object message = pane.getMessage();
					// The message is either a String or a component whose labels hold the text.
					StringBuilder text = new StringBuilder(message instanceof String ? (String) message : "");
					if (message instanceof Component) collectLabels((Component) message, text);
					// Disposing the dialog on the event thread returns the blocked call that
					// opened it.
					SwingUtilities.invokeAndWait(w::dispose);
					return text.toString();
				}
			}
			Thread.sleep(25);
		}
		throw new AssertionError("no dialog opened");
	}

	private static void collectLabels(Component c, StringBuilder text)
	{
		if (c instanceof JLabel) text.append(((JLabel) c).getText());
		if (c instanceof Container) for (Component child : ((Container) c).getComponents()) collectLabels(child, text);
	}

	/** The component painted on the event thread, as the screen shows it. */
	static BufferedImage image(JComponent c) throws Exception
	{
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		// Painting waits on the event thread, so the image is complete on return and doesn't race
		// with Swing.
		SwingUtilities.invokeAndWait(() -> {
			Graphics g = img.getGraphics();
			c.paint(g);
			g.dispose();
		});
		return img;
	}

	/** Pixels of that colour in rows y0 to y1-1. */
	static int count(BufferedImage img, Color color, int y0, int y1)
	{
		int n = 0;
		for (int y = y0; y < y1; y++)
			for (int x = 0; x < img.getWidth(); x++)
				if (img.getRGB(x, y) == color.getRGB()) n++;
		return n;
	}

	/** Pixels of any plot colour but gray, which the grid uses too, in rows y0 to y1-1. */
	static int plotted(BufferedImage img, int y0, int y1)
	{
		int n = 0;
		for (Color c : Constants.COLORS) if (!c.equals(Constants.COLOR_GRID)) n += count(img, c, y0, y1);
		return n;
	}

	static void mouse(Component c, int id, int modifiers, int x, int y, int clicks, int button)
	{
		// dispatchEvent hands the event to the component at once, bypassing the event queue.
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), modifiers, x, y, clicks, false, button));
	}

	static void leftDrag(Component c, int x1, int y1, int x2, int y2)
	{
		int left = InputEvent.BUTTON1_DOWN_MASK;
		mouse(c, MouseEvent.MOUSE_PRESSED, left, x1, y1, 1, MouseEvent.BUTTON1);
		// A drag carries the button-down mask and the release carries none, as with a real mouse.
		mouse(c, MouseEvent.MOUSE_DRAGGED, left, x2, y2, 0, MouseEvent.NOBUTTON);
		mouse(c, MouseEvent.MOUSE_RELEASED, 0, x2, y2, 1, MouseEvent.BUTTON1);
	}

	/** A page's parameters, as an applet host hands them on. */
	static AppletStub stub(Map<String, String> parameters)
	{
		return new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			// A name the map doesn't hold gives null, as an absent page parameter does.
			public String getParameter(String name) { return parameters.get(name); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		};
	}
}
