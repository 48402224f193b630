/*
 * Tests an installer action that sets or removes one variable in one section of an INI file. Each
 * test builds the action's named inputs, runs the install or deinstall phase against a file in a
 * temporary folder, and compares the whole file text afterwards. Other tests check the
 * description, the text lookups, the entry point and how errors reach the installer as action
 * exceptions with a name, message and severity.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class setIniFileTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Values map to input names by position, so fewer values leave the later inputs out. For
	 * example, inputs("f.ini") gives only IniFileName. More than four values would run past names.
	 */
	private static Vector inputs(String... values)
	{
		String[] names = {"IniFileName", "SectionName", "VariableName", "Value"};
		Vector inputs = new Vector();
		for (int i = 0; i < values.length; i++)
			inputs.addElement(new OiilActionInputElement(names[i], values[i]));
		return inputs;
	}

	private File ini(String content) throws Exception
	{
		// Every call writes the same name, so a second call in one test would overwrite the first
		// file.
		File file = new File(tmp.getRoot(), "test.ini");
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private static String read(File file) throws Exception
	{
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private static void install(File file, String section, String variable, String value) throws Exception
	{
		OiilAction action = new setIniFile();
		action.installAction(inputs(file.getPath(), section, variable, value), new Vector());
	}

	private static void deinstall(File file, String section, String variable) throws Exception
	{
		OiilAction action = new setIniFile();
		// Deinstall passes an empty Value, because only the file, section and variable pick what
		// to remove.
		action.deinstallAction(inputs(file.getPath(), section, variable, ""), new Vector());
	}

	@Test
	public void installCreatesFileAndSection() throws Exception
	{
		File file = new File(tmp.getRoot(), "new.ini");
		install(file, "Main", "Key", "v");
		// Neither the file nor the section exists beforehand, so both must be created.
		assertEquals("[Main]\nKey=v\n", read(file));
	}

	@Test
	public void installAddsToSectionEnd() throws Exception
	{
		File file = ini("[Main]\nA=1\n[Other]\nB=2\n");
		install(file, "Main", "C", "3");
		// The new entry goes after the section's last entry, ahead of the next header.
		assertEquals("[Main]\nA=1\nC=3\n[Other]\nB=2\n", read(file));
	}

	@Test
	public void installReplacesEntryIgnoringCase() throws Exception
	{
		File file = ini("[main]\nKEY=old\nX=1\n");
		install(file, "Main", "Key", "new");
		// Section and key match ignoring case; the header keeps its text, while the entry is
		// rewritten with the given name.
		assertEquals("[main]\nKey=new\nX=1\n", read(file));
	}

	@Test
	public void installReplacesEntryWithSpacesAroundName() throws Exception
	{
		File file = ini("[Main]\nKey = old\nX=1\n");
		install(file, "Main", "Key", "new");
		// Spaces around the stored name still match, and the rewritten line has none.
		assertEquals("[Main]\nKey=new\nX=1\n", read(file));
	}

	@Test
	public void deinstallRemovesEntryAndEmptiedSectionAndFile() throws Exception
	{
		File file = ini("[Main]\nKey = v\nX=1\n[Other]\nkey=w\n");
		// Trace: removing Key leaves X in Main, removing key from Other empties it so its header
		// goes, and removing X empties the file, so the file is deleted.
		deinstall(file, "Main", "Key");
		assertEquals("[Main]\nX=1\n[Other]\nkey=w\n", read(file));
		deinstall(file, "Other", "Key");
		assertEquals("[Main]\nX=1\n", read(file));
		deinstall(file, "Main", "X");
		assertFalse(file.exists());
	}

	@Test
	public void description()
	{
		assertEquals("Set a variable value in INI file f.ini", new setIniFile().getDescription(inputs("f.ini")));
	}

	@Test
	public void errorsReachTheInstaller() throws Exception
	{
		// The parent folder "none" does not exist, so the file can't be created.
		File file = new File(tmp.getRoot(), "none/test.ini");
		try
		{
			install(file, "Main", "Key", "v");
			fail();
		}
		catch (OiilActionException e)
		{
			assertEquals("FileNotFoundException", e.getName());
			assertEquals("File " + file.getPath() + " is not found or cannot be created", e.getMessage());
			assertEquals(2, e.getSeverity());
		}
		try
		{
			deinstall(new File(tmp.getRoot(), "missing.ini"), "Main", "Key");
			fail();
		}
		catch (OiilDeinstallException e)
		{
			assertEquals("FileNotFoundException", e.getName());
		}
	}

	@Test
	public void missingInputReachesTheInstaller() throws Exception
	{
		OiilAction action = new setIniFile();
		try
		{
			// With no inputs, the NullPointerException comes back as an action exception, and its
			// null message is appended to the text.
			action.installAction(inputs(), new Vector());
			fail();
		}
		catch (OiilActionException e)
		{
			assertEquals("NullPointerException", e.getName());
			assertEquals("Null pointer exception null", e.getMessage());
		}
		try
		{
			action.deinstallAction(inputs(), new Vector());
			fail();
		}
		catch (OiilDeinstallException e)
		{
			assertEquals("Null pointer exception null", e.getMessage());
		}
	}

	@Test
	public void texts()
	{
		assertEquals("Ini File", OiActionIniRes.getString("IniFileName_name"));
		assertEquals("Full path of file to be edited or created", OiActionIniRes.getString("IniFileName_desc"));
		// A key that isn't found comes back unchanged.
		assertEquals("Unknown_desc", OiActionIniRes.getString("Unknown_desc"));
		assertEquals("Unknown", OiActionIniRes.getString("Unknown"));
	}

	@Test
	public void mainRunsDeinstall() throws Exception
	{
		File file = ini("[Main]\nKey=v\nX=1\n");
		// With these four arguments, main removes Key even though a value is given.
		setIniFile.main(new String[] {file.getPath(), "Main", "Key", "v"});
		assertEquals("[Main]\nX=1\n", read(file));
	}
}
