// Stand-in for the installer's API, which can't be had here: an action's error, with its name,
// text and severity.
package oracle.sysman.oii.oiil;

public class OiilActionException extends Exception
{
	private String name;
	private int severity;

	public OiilActionException(String name, String text, int severity)
	{
		super(text);
		this.name = name;
		this.severity = severity;
	}

	public String getName()
	{
		return name;
	}

	public int getSeverity()
	{
		return severity;
	}
}
