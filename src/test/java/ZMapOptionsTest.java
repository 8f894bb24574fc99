/*
 * Opens the options dialog from the toolbar or showOptions and edits its fields as a user would,
 * reading results from the planes, the toolbar and the error dialogs. A rejected Apply or Okay
 * leaves the dialog up and changes nothing; Cancel drops the edits, Okay applies and hides, Reset
 * returns to the defaults.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JTextField;

import bgw.util.JIntegerField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The options dialog: its three tabs and the Okay, Apply, Reset and Cancel buttons.
 */
public class ZMapOptionsTest extends TestSupport
{
	private ZMap map;
	private ZMapper mapper;
	private ZMapOptions options;

	@Before
	public void open() throws Exception
	{
		map = new ZMap(null);
		mapper = mapperOf(map);
		options = mapper.getOptions();
		waitDrawn(mapper);
	}

	@After
	public void dispose()
	{
		options.dispose();
		map.dispose();
	}

	@Test
	public void windowTabRejectsBadBoundsAndAppliesGoodOnes() throws Exception
	{
		CoordinatesWithZoom domain = plane(mapper, CoordinatesWithZoom.DOMAIN);
		tool(mapper, "Global options").doClick();
		assertTrue(options.isVisible());
		// domain x-min, y-min, x-max, y-max, then the same for the range
		List<JTextField> fields = all(options.window, JTextField.class);

		// x-min 12 against the default x-max 11 must fail, together with a point count of 50 and a
		// light background that must not be applied.
		fields.get(0).setText("12");
		all(options.window, JIntegerField.class).get(0).setValue(50);
		button(options.window, "light").doClick();
		assertEquals("Error: Domain x-min must be less than x-max", dismissDialog(() -> button(options, "Apply").doClick()));
		// Index 5 is the range y-min; an empty field is refused too.
		fields.get(5).setText("");
		assertTrue(dismissDialog(() -> button(options, "Okay").doClick()).startsWith("Error: "));
		fields.get(5).setText("-11");
		fields.get(0).setText("-1e3");
		// A number with an exponent is refused.
		assertEquals("Error: Unparseable number: \"-1e3\"", dismissDialog(() -> button(options, "Apply").doClick()));
		// After three rejected applies the dialog is still up, and the window, point count and
		// undo state are unchanged.
		assertTrue(options.isVisible());
		assertEquals(-11.0, domain.getXSize()[0], 0);
		assertEquals(200, options.window.getPoints());
		assertFalse(tool(mapper, "Domain undo zoom/pan").isEnabled());

		button(options, "Cancel").doClick();
		// Cancel puts the applied value back, written with four decimals.
		assertEquals("-11.0000", fields.get(0).getText());
		assertFalse(options.isVisible());
		mapper.showOptions(1);
		button(options, "Apply").doClick();
		// The Lines tab's Apply keeps the default background, so the light choice went with
		// Cancel.
		assertEquals(Constants.COLOR_BG, domain.getBackground());

		mapper.showOptions(0);
		fields.get(0).setText("-5");
		button(options.window, "light").doClick();
		button(options, "Okay").doClick();
		assertFalse(options.isVisible());
		assertEquals(-5.0, domain.getXSize()[0], 0);
		assertEquals(Constants.COLOR_BG_LIGHT, domain.getBackground());
		// An applied window change is an undo record on the domain alone.
		assertTrue(tool(mapper, "Domain undo zoom/pan").isEnabled());
		assertFalse(tool(mapper, "Range undo zoom/pan").isEnabled());

		// Reset acts on the plane at once, without Apply or Okay.
		button(options, "Reset").doClick();
		assertEquals(-11.0, domain.getXSize()[0], 0);
		assertEquals(Constants.COLOR_BG, domain.getBackground());
	}

	@Test
	public void linesCountAndLineWidthChangeTheDrawing() throws Exception
	{
		CoordinatesWithZoom range = plane(mapper, CoordinatesWithZoom.RANGE);
		tool(mapper, "Rectangle options").doClick();
		// With one line per family, the first plot colour must appear and none of the second.
		for (JIntegerField count : all(options.lines, JIntegerField.class)) count.setValue(1);
		button(options, "Apply").doClick();
		waitDrawn(mapper);
		BufferedImage one = image(range);
		int thin = count(one, Constants.COLORS[0], 0, one.getHeight());
		assertTrue(thin > 0);
		assertEquals(0, count(one, Constants.COLORS[1], 0, one.getHeight()));

		tool(mapper, "Global options").doClick();
		// The Window tab's second integer field is the line width: at 6, the first colour covers
		// more than twice the pixels.
		all(options.window, JIntegerField.class).get(1).setValue(6);
		button(options, "Apply").doClick();
		waitDrawn(mapper);
		BufferedImage wide = image(range);
		assertTrue(count(wide, Constants.COLORS[0], 0, wide.getHeight()) > 2 * thin);
	}

	@Test
	public void polarTabDrawsItsArcsAndRejectsAReversedSweep() throws Exception
	{
		CoordinatesWithZoom domain = plane(mapper, CoordinatesWithZoom.DOMAIN);
		mapper.setGraphVert(false);
		mapper.setGraphHoriz(false);
		mapper.setGraphArcs(true);
		tool(mapper, "Polar options").doClick();
		// radius from, to, angle from, to, center x, y
		List<JTextField> fields = all(options.polar, JTextField.class);
		// Index 3 is the angle's upper end; -1 puts it below the lower end.
		fields.get(3).setText("-1");
		assertEquals("Error: Angle min must be less than max", dismissDialog(() -> button(options, "Apply").doClick()));
		// 6.2832 is about 2π, so the arcs close into full circles.
		fields.get(3).setText("6.2832");
		button(options, "Okay").doClick();
		waitDrawn(mapper);
		// Full circles now reach below the real axis.
		BufferedImage img = image(domain);
		assertTrue(plotted(img, domain.getHeight() / 2 + 4, domain.getHeight()) > 0);
	}
}
