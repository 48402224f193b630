import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;

/**
 * Install sets or adds one variable in one section of an INI file. Deinstall removes it. The other
 * phases do nothing.
 */
public class setIniFile implements OiilAction 
{
	/**
	 * Parsing state is kept in fields shared by both actions, not in locals.
	 */
	private int index;
	private boolean variableFound = false;
	private boolean sectionFound = false;
	private String fileName;
	private String sectionName;
	private String variable;
	private String value;
	private String substr;
	private String line;		
	private String content;
	private StringBuffer buf;
	private BufferedReader iniFile;
	
	public setIniFile()
	{}

	public String getDescription(Vector inputs)
	{
		// If IniFileName is absent, retItem returns null and the text ends in "null".
		return "Set a variable value in INI file "+retItem(inputs,"IniFileName");
	}

	/***************************************************************************************************************************
	Perform install action
	****************************************************************************************************************************/
	public void installAction(Vector inputs, Vector outLogObjects) throws OiilActionException 
	{	  	    
	fileName = (String)retItem(inputs,"IniFileName");
	sectionName = (String)retItem(inputs,"SectionName");
	variable = (String)retItem(inputs,"VariableName");
	value = (String)retItem(inputs,"Value");
		
		try
		{
		    /* Create destination file if does not exist */
		    File file = new File(fileName);
		    // An empty file is created so that opening it for reading does not throw
		    // FileNotFoundException.
		    if (!file.exists())
		    {
		        RandomAccessFile newFile = new RandomAccessFile(fileName,"rw");
			newFile.close();
		    }

			/* Open iniFile for reading */
			iniFile = new BufferedReader(new InputStreamReader(new FileInputStream(fileName)));
			buf = new StringBuffer();
			while((line = iniFile.readLine()) != null)
			{
				/* If line equal to an empty string, then append it to output */
				if (line.equals(""))
				{
					buf.append(line + '\n');
					continue;
				}
			
				/* If found section, mark that it was found */
				if (line.equalsIgnoreCase("["+sectionName+"]"))
				{
					// Headers match only as a whole line, ignoring case; surrounding spaces
					// prevent a match.
					sectionFound = true;
					buf.append(line + '\n');
					// The inner loop consumes the section. On exit, line holds the next header or
					// null.
					line = iniFile.readLine();
					/* Search in this section till the next one starts or end of file is encountered */
					while (line != null && !line.startsWith("["))
					{
					    /* Get variable name which is left of '=' (whole line if there is none) */
		            	index = line.indexOf('=');
		       		    // The key is trimmed, as in deinstall, so "Key = v" matches "Key", in any case.
		       		    substr= (index == -1) ? line : line.substring(0,index);
		       		    substr= substr.trim();

		       		    /* If found the variable replace with new value */
		       		    if (variable.equalsIgnoreCase(substr))
		       		    {
		       		    	// The entry is rewritten with the caller's spelling of the name. Later
		       		    	// lines of the section are left to the outer loop.
		       		    	buf.append(variable + "=" + value + '\n');
		       		    	variableFound = true;
		       		    	break;
		       		    }
		       		    /* Otherwise keep original line */
		       		    else
		       		    {
		       		    	buf.append(line + '\n');
		       		    }
	            		line = iniFile.readLine();
					}
					/* If variable is still not found, the append it to the end of section */
					if (!variableFound)
					{
	            		// The new entry goes after the section's last line, before the next
	            		// header.
	            		buf.append(variable + "=" + value + '\n');
					}

				}
				/* If variable was found, go to next line */
				if (variableFound)
				{
					// continue skips appending line, which still holds the replaced entry.
					variableFound = false;
					continue;
				}
				/* If not at EOF, keep original line */
	       		 if ( line == null)
	       		    break;
	       		 else
		       		buf.append(line + '\n');
			}
			/* If section wasn't found, append it to the end of file */
			if (!sectionFound)
			{
				// With no matching header, a new section holding only this entry is added at the
				// end of the file.
				buf.append("["+ sectionName + "]" + '\n');
				buf.append(variable + "=" + value + '\n');
			}
            // The reader is closed before the writer truncates the same file.
            iniFile.close();

            /* Copy back new content to INI file */
            // The writer is closed even when the write fails.
            try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName))))
            {
			writer.write(buf.toString());
            }
			}
		catch (FileNotFoundException fnfe)
		{
			// FileNotFoundException is caught before IOException, which it extends. "%1%" in the
			// resource text is paired with fileName.
			int severity = 2;
			String[] variables = new String[1];
			String[] values = new String[1];
			variables[0] = new String("%1%");
			values[0] = new String(fileName);
			String exName = "FileNotFoundException";
			String errString = OiActionIniRes.getString("FileNotFoundException_desc");
			String exString = oracle.sysman.oii.oiix.OiixInstantiateString.processString(errString, variables, values);
			throw new OiilActionException(exName, exString, severity);
		}
        catch (IOException ioe)
        {
			int severity = 2;
			String[] variables = new String[1];
			String[] values = new String[1];
			variables[0] = new String("%1%");
			values[0] = new String(fileName);
			String exName = "IOException";
			String errString = OiActionIniRes.getString("IOException_desc");
			String exString = oracle.sysman.oii.oiix.OiixInstantiateString.processString(errString, variables, values);
			throw new OiilActionException(exName, exString, severity);
        }
		catch (NullPointerException npe)
		{
			// Reached when an input is missing, since retItem then returns null.
			int severity = 2;
			String[] variables = new String[1];
			String[] values = new String[1];
			variables[0] = new String("%1%");
			values[0] = String.valueOf(fileName);
			String exName = "NullPointerException";
			String errString = OiActionIniRes.getString("NullPointerException_desc");
			String exString = oracle.sysman.oii.oiix.OiixInstantiateString.processString(errString, variables, values);
			throw new OiilActionException(exName, exString, severity);
		}
		finally
		{
			// The reader is also closed when reading fails; closing it twice does nothing.
			try
			{
				if (iniFile != null) iniFile.close();
			}
			catch (IOException e) {}
		}
	}

	/**
	 * No backup is saved, so the undo and commit phases have nothing to use.
	 */
	public void  saveAndInstallAction(Vector inputs, Vector outLogObjects, Vector outBackupObjects) throws OiilActionException
	{}
	
	/***************************************************************************************************************************
	Perform save and deinstall action
	****************************************************************************************************************************/
	public void  saveAndDeinstallAction(Vector inputs, Vector inLogObjects, Vector outLogObjects, Vector outBackupObjects) throws OiilDeinstallException
	{}
	/***************************************************************************************************************************
	Perform deinstall action
	****************************************************************************************************************************/
	public void deinstallAction(Vector inputs, Vector inLogObjects) throws OiilDeinstallException 
	{	  	
		fileName = (String)retItem(inputs,"IniFileName");
		sectionName = (String)retItem(inputs,"SectionName");
		variable = (String)retItem(inputs,"VariableName");
		value = (String)retItem(inputs,"Value");
		// otherVariable records whether the section keeps any entry besides the one removed.
		boolean otherVariable = false;
		int sectionIndex = 0;
		String temp = "";
			
		variableFound = false;
		try
		{
		    File file = new File(fileName);
			iniFile = new BufferedReader(new InputStreamReader(new FileInputStream(fileName)));
			buf = new StringBuffer();
			while((line = iniFile.readLine()) != null)
			{
		        if (line.equals(""))
		        {
		        	buf.append(line + '\n');
			        continue;
		        }
			
				/* If found section, mark that it was found */
				if (line.equalsIgnoreCase("["+sectionName+"]"))
				{
					// This is the buffer length before the header, so truncating to it drops the
					// header and the section.
					sectionIndex = buf.length();
					// The section is held apart until it is known whether anything in it survives.
					StringBuffer tempBuf = new StringBuffer();
					tempBuf.append(line + '\n');					
					line = iniFile.readLine();	
					/* Search in this section till the next one starts or end of file is encountered */
					while (line != null && !line.startsWith("["))
					{
					    /* Get variable name which is left of '=' (whole line if there is none) */
		            	index = line.indexOf('=');
		       		    substr= (index == -1) ? line : line.substring(0,index);
		       		    // The key is trimmed, so "Key = v" matches "Key".
		       		    substr= substr.trim();

		       		    /* If found the variable then don't do anything */
		       		    if (variable.equalsIgnoreCase(substr))
		       		    {
		       		    	// Matching lines are not copied, so every entry with this name in the
		       		    	// section is removed.
		       		    	variableFound = true;
		       		    }
		       		    else
		       		    {
		       		    	otherVariable = true;
		       		    	tempBuf.append(line + '\n');
		       		    }
	            		line = iniFile.readLine();
					}
	       		    /* If the variable was the only entry of the section, drop the section */
					if (variableFound && !otherVariable)
					{
						// remove whole section
						temp = buf.toString();
						temp = temp.substring(0,sectionIndex);
						buf.setLength(0);
						buf.append(temp);
					}else{// other variables present, append them
						// The header is kept, with the entries that remain.
						buf.append(tempBuf.toString());					
					}

				}
				/* Reset the flag for the next section */
				if (variableFound)
				{
					// Reset so the next matching section starts fresh.
					variableFound = false;
				}
				/* If not at EOF, keep original line */
	       		 if ( line == null)
	       		    break;
	       		 else
		       		buf.append(line + '\n');

				
			}

            iniFile.close();

            // if buffer is empty, remove file otherwise write contents to file
            if(buf.length()!=0){
            	try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName))))
            	{
			writer.write(buf.toString());
            	}
            }else{
            	file.delete();
            }

			}
		catch (FileNotFoundException fnfe)
		{
			int severity = 2;
			String[] variables = new String[1];
			String[] values = new String[1];
			variables[0] = new String("%1%");
			values[0] = new String(fileName);
			String exName = "FileNotFoundException";
			String errString = OiActionIniRes.getString("FileNotFoundException_desc");
			String exString = oracle.sysman.oii.oiix.OiixInstantiateString.processString(errString, variables, values);
			throw new OiilDeinstallException(exName, exString, severity);
		}
        catch (IOException ioe)
        {
			int severity = 2;
			String[] variables = new String[1];
			String[] values = new String[1];
			variables[0] = new String("%1%");
			values[0] = new String(fileName);
			String exName = "IOException";
			String errString = OiActionIniRes.getString("IOException_desc");
			String exString = oracle.sysman.oii.oiix.OiixInstantiateString.processString(errString, variables, values);
			throw new OiilDeinstallException(exName, exString, severity);
        }
		catch (NullPointerException npe)
		{
			int severity = 2;
			String[] variables = new String[1];
			String[] values = new String[1];
			variables[0] = new String("%1%");
			values[0] = String.valueOf(fileName);
			String exName = "NullPointerException";
			String errString = OiActionIniRes.getString("NullPointerException_desc");
			String exString = oracle.sysman.oii.oiix.OiixInstantiateString.processString(errString, variables, values);
			throw new OiilDeinstallException(exName, exString, severity);
		}
		finally
		{
			// The reader is also closed when reading fails; closing it twice does nothing.
			try
			{
				if (iniFile != null) iniFile.close();
			}
			catch (IOException e) {}
		}
	}
	/***************************************************************************************************************************
	Undo Install Action
	****************************************************************************************************************************/
	public void  undoInstallAction(Vector inputs, Vector inLogObjects, Vector inBackupObjects) throws OiilUndoException
	{}
	/***************************************************************************************************************************
	Undo Deinstall Action
	****************************************************************************************************************************/
	public void undoDeinstallAction(Vector inputs, Vector inLogObjects, Vector inBackupObjects, Vector outLogObjects) throws OiilUndoException
	{}
	/***************************************************************************************************************************
	Commit Install Action
	****************************************************************************************************************************/
	public void  commitInstallAction(Vector inputs, Vector inLogObjects, Vector inBackupObjects, Vector outLogObjects) throws OiilCommitException
	{}
	/***************************************************************************************************************************
	Commit Deinstall Action
	****************************************************************************************************************************/
	public void  commitDeinstallAction(Vector inputs, Vector inLogObjects, Vector inBackupObjects) throws OiilCommitException
	{}


	public static void main(String[] argv)
	{

		setIniFile obj = new setIniFile();	
       Vector inputs = new Vector();
       Vector outlog = new Vector();

	   // Arguments in order: file, section, variable, value. Fewer than four throws
	   // ArrayIndexOutOfBoundsException.
	   String FileName = argv[0];	
	   String SectionName = argv[1];	
	   String VariableName = argv[2];	
	   String Value = argv[3];	

       inputs.addElement(new OiilActionInputElement("IniFileName",FileName));
       inputs.addElement(new OiilActionInputElement("SectionName",SectionName));
       inputs.addElement(new OiilActionInputElement("VariableName",VariableName));
       inputs.addElement(new OiilActionInputElement("Value",Value));
    
       try {
       // Only deinstallAction is run. Its errors are discarded.
       obj.deinstallAction(inputs, outlog);
       } catch (OiilDeinstallException e1){
       }	
    }

	private Object retItem(Vector inputs,String param)
	{
		int pos = oracle.sysman.oii.oiix.OiixVectorOps.vectIndexOf(inputs,param);
		// -1 means no input with this name; callers receive null.
		if (pos == -1) return null;

		OiilActionInputElement aie = (OiilActionInputElement)inputs.elementAt(pos);
		return aie.getObject();
	}
}
