// Stand-in for the installer's API, which can't be had here: fills variables into a text.
package oracle.sysman.oii.oiix;

public class OiixInstantiateString
{
	/* text with each variables[i] replaced by values[i] */
	public static String processString(String text, String[] variables, String[] values)
	{
		for (int i = 0; i < variables.length; i++)
			text = text.replace(variables[i], values[i]);
		return text;
	}
}
