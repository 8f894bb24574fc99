import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * How the applets read a page's parameters: a value that can't be read keeps its default.
 */
public class ConstantsTest
{
	@Test
	public void unreadableParametersKeepTheirDefaults()
	{
		// Only null falls back to the default; an empty string is returned as given.
		assertEquals("", Constants.getParamString("", "z"));
		assertEquals("z", Constants.getParamString(null, "z"));
		assertEquals(7, Constants.getParamInt("7", 3));
		// An integer must be whole, so "7.5" keeps the default.
		assertEquals(3, Constants.getParamInt("7.5", 3));
		assertEquals(2.0, Constants.getParamDouble("1e5x", 2.0), 0);
		// Booleans are trimmed and read without regard to case, and a word that isn't understood
		// keeps the default.
		assertTrue(Constants.getParamBoolean(" Yes ", false));
		assertFalse(Constants.getParamBoolean("F", true));
		assertTrue(Constants.getParamBoolean("maybe", true));
	}
}
