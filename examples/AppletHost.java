import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Hosts one applet of the built jar in a window, doing a browser's part and no more:
 *   java -cp target/zmap-2.2-jar-with-dependencies.jar examples/AppletHost.java ZMapApplet function=z^3
 * The first argument names the applet's class; each name=value after it is a page parameter.
 */
@SuppressWarnings("removal")
public class AppletHost
{
	public static void main(String[] args) throws Exception
	{
		Map<String, String> parameters = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			// Only the first '=' splits, so a value may itself hold '='; an argument with no '='
			// or one that starts with '=' is skipped.
			if (eq > 0) parameters.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		// The applet's class needs a public constructor without arguments.
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		// The document base, code base and context are null here, so the applet gets nothing from
		// them.
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter(String name) { return parameters.get(name); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		});

		JFrame window = new JFrame(args[0]);
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.add(applet);
		window.setSize(1000, 560);
		// init and start run before the window shows, in the order a browser calls them.
		applet.init();
		applet.start();
		window.setVisible(true);
	}
}
