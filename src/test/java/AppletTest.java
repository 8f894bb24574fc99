/*
 * Hands each applet the same page parameters through a stub, as a browser would, and checks what
 * reaches the drawing. ZMapApplet opens a ZMap window from its Start button, while ZMapEmbedded
 * puts its ZMapper straight into its content pane.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The two applets, handed a page's parameters as a host does.
 */
public class AppletTest extends TestSupport
{
	/**
	 * nPoints "abc" can't be read, so the applet's default of 400 stays; arcShow "yes" ticks the
	 * arcs, and radii, with no parameter, stay off.
	 */
	private static final Map<String, String> PAGE =
		Map.of("function", "z^3", "nPoints", "abc", "arcShow", "yes", "domainXMax", "2");

	@Test
	public void startButtonOpensAWindowDrawnWithTheParameters() throws Exception
	{
		ZMapApplet applet = new ZMapApplet();
		applet.setStub(stub(PAGE));
		applet.init();
		JButton start = find(applet.getContentPane(), JButton.class, "Start ZMap");
		// The click runs on the event thread and returns only when done, so the window already
		// exists for findFrame.
		SwingUtilities.invokeAndWait(start::doClick);
		ZMap frame = findFrame(applet);
		try {
			ZMapper mapper = mapperOf(frame);
			assertEquals("f(z) = z^3 drawn", waitDrawn(mapper));
			assertEquals(400, mapper.getOptions().window.getPoints());
			assertEquals(2.0, mapper.getOptions().window.getDomainXMax(), 0);
			assertTrue(frame.getMenu().getGraphArcs());
			assertFalse(mapper.getMapperBar().getGraphRadii());

			// After Close, a second Start must show that same window again.
			frame.close();
			SwingUtilities.invokeAndWait(start::doClick);
			assertTrue(frame.isShowing());
		} finally {
			// Disposed in finally, so a failed check leaves no window open.
			frame.dispose();
		}
	}

	private static ZMap findFrame(ZMapApplet applet)
	{
		for (Window w : Window.getWindows())
			if (w instanceof ZMap && ((ZMap) w).getApplet() == applet) return (ZMap) w;
		throw new AssertionError("no window");
	}

	@Test
	public void embeddedAppletDrawsTheMapperWithTheParameters() throws Exception
	{
		ZMapEmbedded applet = new ZMapEmbedded();
		applet.setStub(stub(PAGE));
		applet.init();
		ZMapper mapper = (ZMapper) applet.getContentPane().getComponent(0);
		assertEquals("f(z) = z^3 drawn", waitDrawn(mapper));
		assertEquals(400, mapper.getOptions().window.getPoints());
		assertTrue(mapper.getMapperBar().getGraphArcs());
	}
}
