// Stand-in for the installer's API, which can't be had here: an error of the deinstall phase.
package oracle.sysman.oii.oiil;

public class OiilDeinstallException extends OiilActionException
{
	public OiilDeinstallException(String name, String text, int severity)
	{
		super(name, text, severity);
	}
}
