/*
 * Supplies English text for the INI-file action as a key-to-string table: input labels under
 * "_name" keys, and descriptions and error messages under "_desc" keys. OiActionIniRes loads it by
 * the base name "libRes" and reads it through getContents.
 */
import java.util.ListResourceBundle;

public class libRes extends ListResourceBundle
{
   public Object[][]getContents()
   {  return contents;  }

   /**
    * Each row is {key, text}. The action replaces "%1%" with the file name. No "_runtime" keys
    * exist here, so "_desc" lookups fall back to the plain entry.
    */
   static final Object[][] contents =
   {
         {"setIniFile_desc",
          "Set a variable to a specified value"},

         {"IniFileName_name",
          "Ini File"},
         {"IniFileName_desc",
         "Full path of file to be edited or created"},

         {"SectionName_name",
          "Section"},
         {"SectionName_desc",
         "Section header where variable can be found"},

         {"VariableName_name",
         "Variable"},
         {"VariableName_desc",
         "Variable to be added or modified"},

         {"Value_name",
         "Value"},
         {"Value_desc",
         "Value that variable will be set to"},
         
         {"IOException_desc",
         "Error while reading from file %1%"},
         
         {"FileNotFoundException_desc",
         "File %1% is not found or cannot be created"},
         
         {"NullPointerException_desc",
         "Null pointer exception %1%"}
   };
}
