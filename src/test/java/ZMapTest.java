/*
 * Opens a ZMap window with no applet before each test, waits for its first drawing and disposes of
 * it afterwards. Tests act through the function field, toolbar, menus and slider, and judge by the
 * status line, pixel counts on the painted planes and whether toolbar and menu agree. The look and
 * feel is global, so it is set back to Metal at the end.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JMenuBar;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The application window: start, drawing, stop, families, windows, help and look and feel.
 */
public class ZMapTest extends TestSupport
{
	private ZMap map;
	private ZMapper mapper;

	@Before
	public void open() throws Exception
	{
		map = new ZMap(null);
		mapper = mapperOf(map);
		waitDrawn(mapper);
	}

	@After
	public void dispose()
	{
		map.dispose();
	}

	@Test
	public void startShowsMenuToolbarAndTheToolbarsFunctionDrawn() throws Exception
	{
		JMenuBar menu = map.getJMenuBar();
		assertEquals(5, menu.getMenuCount());
		assertTrue(map.isShowing());
		assertEquals("f(z) = 0.1*z^2 +0.5*z drawn", status(mapper));
		CoordinatesWithZoom range = plane(mapper, CoordinatesWithZoom.RANGE);
		assertTrue(plotted(image(range), 0, range.getHeight()) > 0);
	}

	@Test
	public void drawTakesTheFieldByEnterDrawButtonAndMenu() throws Exception
	{
		JTextField field = find(mapper.getMapperBar(), JTextField.class, null);
		field.setText("z^");
		field.postActionEvent();
		// An unfinished expression ends the drawing with an error on the status line instead of a
		// "drawn" line.
		assertTrue(waitDrawn(mapper).startsWith("Error: "));

		// A blank field draws z and writes z back into the field.
		field.setText("  ");
		tool(mapper, "Start drawing").doClick();
		assertEquals("f(z) = z drawn", waitDrawn(mapper));
		assertEquals("z", field.getText());
		// f(z) = z over equal windows: the range shows what the domain shows.
		BufferedImage domain = image(plane(mapper, CoordinatesWithZoom.DOMAIN));
		BufferedImage range = image(plane(mapper, CoordinatesWithZoom.RANGE));
		for (int y = 0; y < domain.getHeight(); y += 7)
			for (int x = 0; x < domain.getWidth(); x += 3)
				assertEquals(domain.getRGB(x, y), range.getRGB(x, y));

		field.setText("z*z");
		button(map.getJMenuBar(), "Draw").doClick();
		assertEquals("f(z) = z*z drawn", waitDrawn(mapper));
	}

	@Test
	public void stopEndsADelayedDrawingAfterItsFirstLine() throws Exception
	{
		// At 1000 the slider slows each line enough for Stop to land after the first of the nine
		// vertical lines.
		find(mapper.getMapperBar(), JSlider.class, null).setValue(1000);
		tool(mapper, "Start drawing").doClick();
		for (int i = 0; i < 200 && !status(mapper).endsWith("1 of 9"); i++) Thread.sleep(10);
		tool(mapper, "Stop drawing").doClick();
		assertEquals("Drawing Vertical Lines: 1 of 9", waitDrawn(mapper));
		// 300 ms later the status still reads the first line, so the thread stopped rather than
		// going on.
		Thread.sleep(300);
		assertEquals("Drawing Vertical Lines: 1 of 9", status(mapper));
		BufferedImage range = image(plane(mapper, CoordinatesWithZoom.RANGE));
		assertTrue(count(range, Constants.COLORS[0], 0, range.getHeight()) > 0);
		assertEquals(0, count(range, Constants.COLORS[1], 0, range.getHeight()));
	}

	@Test
	public void onlyTickedFamiliesAreDrawnAndToolbarAndMenuAgree() throws Exception
	{
		CoordinatesWithZoom domain = plane(mapper, CoordinatesWithZoom.DOMAIN);
		int below = domain.getHeight() / 2 + 4;
		assertTrue(plotted(image(domain), below, domain.getHeight()) > 0);

		// These clicks untick H-lines and V-lines and tick Radii, as the menu checks below
		// confirm.
		button(mapper.getMapperBar(), "H-lines").doClick();
		button(mapper.getMapperBar(), "V-lines").doClick();
		button(mapper.getMapperBar(), "Radii").doClick();
		waitDrawn(mapper);
		// The radii sweep 0 to pi: nothing below the real axis.
		BufferedImage img = image(domain);
		// A margin of eight rows above the axis must show the radii, and the rows under it
		// nothing.
		assertTrue(plotted(img, 0, below - 8) > 0);
		assertEquals(0, plotted(img, below, domain.getHeight()));
		assertFalse(map.getMenu().getGraphHoriz());
		assertTrue(map.getMenu().getGraphRadii());

		button(map.getJMenuBar(), "Arcs").doClick();
		assertTrue(mapper.getMapperBar().getGraphArcs());
	}

	@Test
	public void newCopiesTheWindowAndCloseClosesOnlyThatOne() throws Exception
	{
		find(mapper.getMapperBar(), JTextField.class, null).setText("z^3");
		mapper.getOptions().lines.setLinesVertN(4);
		int open = ZMap.appCounter;
		// New opens a copy that takes over the function and options, and raises appCounter by one;
		// Close lowers it again for the copy alone.
		button(map.getJMenuBar(), "New").doClick();
		ZMap copy = (ZMap) Arrays.stream(Window.getWindows())
			.filter(w -> w instanceof ZMap && w != map && w.isShowing()).findFirst().get();
		try {
			assertEquals(open + 1, ZMap.appCounter);
			assertEquals("z^3", mapperOf(copy).getMapperBar().getFunction());
			assertEquals(4, mapperOf(copy).getOptions().lines.getLinesVertN());

			button(copy.getJMenuBar(), "Close").doClick();
			assertFalse(copy.isShowing());
			assertTrue(map.isShowing());
			assertEquals(open, ZMap.appCounter);
		} finally {
			// Disposed in finally, so a failed check leaves no copy open.
			copy.dispose();
		}
	}

	@Test
	public void helpAndAboutShowTheirDialogs() throws Exception
	{
		// The toolbar, the Help menu and About each open a message dialog, which dismissDialog
		// finds and closes.
		assertTrue(dismissDialog(() -> tool(mapper, "ZMap help").doClick()).contains("Ctrl+click"));
		assertTrue(dismissDialog(() -> menuItem(map.getJMenuBar(), "Help", "Help").doClick()).contains("drag a box"));
		assertTrue(dismissDialog(() -> button(map.getJMenuBar(), "About").doClick()).contains("Version 2.2"));
	}

	@Test
	public void lookAndFeelMenuRestylesTheWindow() throws Exception
	{
		String before = mapper.getMapperBar().getUI().getClass().getName();
		try {
			// The change runs on the event thread; a new UI class on the toolbar shows the window
			// was restyled.
			SwingUtilities.invokeAndWait(() -> button(map.getJMenuBar(), "Nimbus").doClick());
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			assertNotEquals(before, mapper.getMapperBar().getUI().getClass().getName());
		} finally {
			// Metal is restored even when a check fails, since every later test shares the look
			// and feel.
			SwingUtilities.invokeAndWait(() -> button(map.getJMenuBar(), "Metal").doClick());
		}
	}
}
