// Stand-in for the installer's API, which can't be had here: finds an action's input by name.
package oracle.sysman.oii.oiix;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;

public class OiixVectorOps
{
	/* Position of the input named name, -1 when there is none */
	public static int vectIndexOf(Vector inputs, String name)
	{
		for (int i = 0; i < inputs.size(); i++)
		{
			if (name.equals(((OiilActionInputElement)inputs.elementAt(i)).getName()))
				return i;
		}
		return -1;
	}
}
