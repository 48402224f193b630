// Stand-in for the installer's API, which can't be had here: an error of the commit phases.
package oracle.sysman.oii.oiil;

public class OiilCommitException extends Exception
{}
