// Example start, standing in for the installer, which can't be had here:
// java RunAction install|deinstall <file> <section> <variable> <value>
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;

public class RunAction
{
	public static void main(String[] argv)
	{
		String[] names = {"IniFileName", "SectionName", "VariableName", "Value"};
		Vector inputs = new Vector();
		/* Arguments after the phase, in order; fewer leave the later inputs out */
		for (int i = 1; i < argv.length && i <= names.length; i++)
			inputs.addElement(new OiilActionInputElement(names[i - 1], argv[i]));

		OiilAction action = new setIniFile();
		System.out.println(action.getDescription(inputs));
		try
		{
			if (argv[0].equals("install"))
				action.installAction(inputs, new Vector());
			else
				action.deinstallAction(inputs, new Vector());
		}
		catch (OiilActionException e)
		{
			System.out.println(e.getMessage());
			System.exit(1);
		}
	}
}
