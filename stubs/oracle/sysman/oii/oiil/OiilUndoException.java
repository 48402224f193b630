// Stand-in for the installer's API, which can't be had here: an error of the undo phases.
package oracle.sysman.oii.oiil;

public class OiilUndoException extends Exception
{}
