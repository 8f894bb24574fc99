/*
 * Drives a fresh ZMap window's planes through menus, toolbar and mouse events, each test starting
 * once the first drawing has ended. Both planes start on -11 to 11 on each axis, which the tests
 * use to turn pixels into numbers and back. Zoom, box, pan and double-click each leave one undo
 * record, and Ctrl+click marks a point on the domain and its image on the range.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JMenuBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The planes: zoom, pan and undo, mapping a point, and the pointer readout.
 */
public class CoordinatesWithZoomTest extends TestSupport
{
	private ZMap map;
	private ZMapper mapper;
	private CoordinatesWithZoom domain;

	@Before
	public void open() throws Exception
	{
		map = new ZMap(null);
		mapper = mapperOf(map);
		domain = plane(mapper, CoordinatesWithZoom.DOMAIN);
		waitDrawn(mapper);
	}

	@After
	public void dispose()
	{
		map.dispose();
	}

	@Test
	public void zoomPanAndUndoChangeThatPlanesWindowAndWindowTab() throws Exception
	{
		JMenuBar bar = map.getJMenuBar();
		OptionsGlobal window = mapper.getOptions().window;
		menuItem(bar, "Domain", "Zoom In").doClick();
		double zoomedXMin = window.getDomainXMin();
		// Zoom In keeps two thirds of the width: 22 becomes 44/3, and the range stays at -11.
		assertEquals(44.0 / 3, window.getDomainXMax() - zoomedXMin, 1e-9);
		assertEquals(-11.0, window.getRangeXMin(), 0);
		assertTrue(menuItem(bar, "Domain", "Undo Zoom/Pan").isEnabled());
		assertTrue(tool(mapper, "Domain undo zoom/pan").isEnabled());
		assertFalse(tool(mapper, "Range undo zoom/pan").isEnabled());

		// Screen y grows downward, so row 200 gives the box's y-min and row 100 its y-max.
		double[] box = { domain.xToWorld(100), domain.xToWorld(300), domain.yToWorld(200), domain.yToWorld(100) };
		leftDrag(domain, 100, 100, 300, 200);
		assertArrayEquals(box, new double[] { window.getDomainXMin(), window.getDomainXMax(),
		                                      window.getDomainYMin(), window.getDomainYMax() }, 1e-9);
		// Only five pixels wide, this drag changes neither the window nor the undo records, as the
		// undo count below shows.
		leftDrag(domain, 100, 100, 105, 200);  // a stray box is no zoom
		assertEquals(box[0], domain.getXSize()[0], 1e-9);

		tool(mapper, "Domain zoom out").doClick();
		menuItem(bar, "Domain", "Pan Left").doClick();
		mouse(domain, MouseEvent.MOUSE_CLICKED, 0, domain.getWidth() / 2, 0, 2, MouseEvent.BUTTON1);
		// Zoom out, pan left and the double-click made three records; undoing them returns to the
		// box, and two more undos step back through Zoom In to the start.
		for (int i = 0; i < 3; i++) tool(mapper, "Domain undo zoom/pan").doClick();
		assertArrayEquals(box, new double[] { domain.getXSize()[0], domain.getXSize()[1],
		                                      domain.getYSize()[0], domain.getYSize()[1] }, 1e-9);
		menuItem(bar, "Domain", "Undo Zoom/Pan").doClick();
		assertEquals(zoomedXMin, window.getDomainXMin(), 0);
		menuItem(bar, "Domain", "Undo Zoom/Pan").doClick();
		assertEquals(-11.0, window.getDomainXMin(), 0);
		assertFalse(menuItem(bar, "Domain", "Undo Zoom/Pan").isEnabled());
		assertFalse(tool(mapper, "Domain undo zoom/pan").isEnabled());
	}

	@Test
	public void drawnLinesFollowTheWindow() throws Exception
	{
		CoordinatesWithZoom range = plane(mapper, CoordinatesWithZoom.RANGE);
		BufferedImage before = image(range);
		tool(mapper, "Range zoom out").doClick();
		tool(mapper, "Range undo zoom/pan").doClick();
		BufferedImage after = image(range);
		// Zooming out and undoing must redraw the lines exactly where they were.
		for (int y = 0; y < after.getHeight(); y += 5)
			for (int x = 0; x < after.getWidth(); x += 5)
				assertEquals(before.getRGB(x, y), after.getRGB(x, y));
		menuItem(map.getJMenuBar(), "Range", "Zoom Out").doClick();
		assertTrue(plotted(image(range), 0, range.getHeight()) < plotted(before, 0, before.getHeight()));
	}

	@Test
	public void ctrlClickOnTheDomainMapsThatPointOntoTheRange() throws Exception
	{
		mapper.setGraphVert(false);
		mapper.setGraphHoriz(false);
		find(mapper.getMapperBar(), JTextField.class, null).setText("z + 4 + 3i");
		mapper.redrawGraph();
		waitDrawn(mapper);
		CoordinatesWithZoom range = plane(mapper, CoordinatesWithZoom.RANGE);
		// Domain pixel at a quarter of each side is z = -5.5 + 5.5i; f(z) = -1.5 + 8.5i.
		int x = domain.getWidth() / 4, y = domain.getHeight() / 4;
		double re = domain.xToWorld(x) + 4, im = domain.yToWorld(y) + 3;
		// Range pixel of w = -1.5 + 8.5i in the -11 to 11 window: u is 9.5/22 of the width, v
		// 2.5/22 of the height.
		int u = (int) Math.round((re + 11) / 22 * range.getWidth());
		int v = (int) Math.round((11 - im) / 22 * range.getHeight());
		// Before the click this pixel must not already have the axis colour, or the checks below
		// would prove nothing.
		assertFalse(image(range).getRGB(u, v) == Constants.COLOR_AXIS.getRGB());

		mouse(domain, MouseEvent.MOUSE_CLICKED, InputEvent.CTRL_DOWN_MASK, x, y, 1, MouseEvent.BUTTON1);
		assertEquals(Constants.COLOR_AXIS.getRGB(), image(domain).getRGB(x, y));
		assertEquals(Constants.COLOR_AXIS.getRGB(), image(range).getRGB(u, v));

		// Ctrl+clicks while a long drawing runs leave it to end as drawn.
		mapper.getOptions().window.setPoints(2000);
		mapper.getOptions().lines.setLinesVertN(400);
		mapper.setGraphVert(true);
		SwingUtilities.invokeAndWait(mapper::redrawGraph);
		for (int i = 0; i < 5000 && mapper.getCursor() != Constants.CURSOR_NORMAL; i++) {
			SwingUtilities.invokeLater(() -> mouse(domain, MouseEvent.MOUSE_CLICKED, InputEvent.CTRL_DOWN_MASK, x, y, 1, MouseEvent.BUTTON1));
			Thread.sleep(1);
		}
		assertEquals("f(z) = z + 4 + 3i drawn", waitDrawn(mapper));
	}

	@Test
	public void pointerAndBoxShowTheirComplexNumbers() throws Exception
	{
		int x = domain.getWidth() * 3 / 4, y = domain.getHeight() / 4;
		mouse(domain, MouseEvent.MOUSE_MOVED, 0, x, y, 0, MouseEvent.NOBUTTON);
		String re = OptionsTab.format(domain.xToWorld(x)), im = OptionsTab.format(domain.yToWorld(y));
		// The sign is written apart from the number, so mirroring the row about the middle keeps
		// the digits and turns " +" into " -".
		assertEquals("Domain pointer at "+re+" +"+im+" i ", status(mapper));
		mouse(domain, MouseEvent.MOUSE_MOVED, 0, x, domain.getHeight() - y, 0, MouseEvent.NOBUTTON);
		assertEquals("Domain pointer at "+re+" -"+im+" i ", status(mapper));

		CoordinatesWithZoom range = plane(mapper, CoordinatesWithZoom.RANGE);
		int left = InputEvent.BUTTON1_DOWN_MASK;
		mouse(range, MouseEvent.MOUSE_PRESSED, left, x, y, 1, MouseEvent.BUTTON1);
		mouse(range, MouseEvent.MOUSE_DRAGGED, left, 0, 0, 0, MouseEvent.NOBUTTON);
		// The drag ends at pixel (0, 0), which is -11 + 11i; the range window equals the domain's,
		// so the pressed point reads as the same re and im, and the lesser corner comes first.
		assertEquals("Range rectangle from (-11.0000, "+im+") to ("+re+", 11.0000)", status(mapper));
	}
}
