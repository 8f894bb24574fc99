import org.nfunk.jep.JEP;
import org.nfunk.jep.type.Complex;

/**
 * Wraps JEP with complex support; expressions are in the variable z.
 */
public class Parser
{
	private JEP parser = new JEP();
	private String function = "z";
	
	public Parser()
	{
		parser.addStandardFunctions();
		parser.addStandardConstants();
		
		parser.addComplex();
		
		parser.setAllowUndeclared(true);
		parser.setImplicitMul(true);
		
		// Parsed once here so getValueFor works before setFunction is called.
		parser.parseExpression(function);
	}
	
	public String getFunction() { return function; }
	
	public synchronized void setFunction(String function)
	{
		// An identical string skips re-parsing.
		if (!this.function.equals(function))
		{
			this.function = function;
			parser.parseExpression(this.function);
			System.out.println("Function set to: "+this.function);
		}
	}
	
	public synchronized Complex getValueFor(double re, double im)
	{
		// Rebinds z on each call, then evaluates the last parsed expression. The drawing thread and
		// a Ctrl+click on the event thread share this parser, so one call runs at a time.
		parser.addVariable("z", re, im);
		return parser.getComplexValue();
	}
	
	public boolean hasError() { return parser.hasError(); }
	
	public Exception getError() { return new Exception(parser.getErrorInfo()); }
}
