import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class OiActionIniRes
{
   /**
    * Loaded once when the class initialises; the base name "libRes" resolves to the libRes class.
    */
   static ResourceBundle rb = ResourceBundle.getBundle("libRes");
   public static String getString(String key)
   {
  	   String retString = "";
  	   try
  	   {	    
  		  /* if description ends with "_desc", try to get runtime string first by appending "_runtime" at the end of the name */
  	      if (key.endsWith("_desc"))
  	      {
  	    	  try{
  	    	      // For a "_desc" key, the "_runtime" variant is preferred, and the plain key is
  	    	      // used if it is absent.
  	    	      retString = rb.getString(key + "_runtime");
  	    	  }
  	    	  catch(MissingResourceException e)
  	    	  {
  	    		  retString = rb.getString(key);
  	    	  }
  	      }   
  	      else
  	      {  
  	    	  retString = rb.getString(key);
  	      } 
  	   }
  	   catch(MissingResourceException e)
  	   {  
  		   // A key missing from the bundle is returned as is, so callers never see
  		   // MissingResourceException.
  		   retString = key;
  	   }
  	   return retString;
   }
}
