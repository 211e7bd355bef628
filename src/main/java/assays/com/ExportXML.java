/*
 * Lists the .xml or .XML files of a directory as HTML option elements for a select box. The
 * File-based variants start with a blank option. Given "*", they scan each immediate child of the
 * directory instead of one named subdirectory. The getFilesPrompter variants use the full path as
 * the option value, while getFileNamesPrompter uses the name without its extension. Files appear
 * in the order File.list returns them, which is not sorted.
 */
package assays.com;

import java.io.File;

/**
 * Builds HTML option lists of the XML files in a directory.
 */

public final class ExportXML {

  /**
   * Returns an empty string when dirPath cannot be listed, because list then returns null; unlike
   * the File-based variants, this one adds no blank option.
   */
  public static String
  getFilesPrompter(String dirPath,String label) {
    StringBuffer b = new StringBuffer();
    File myDir  = new File(dirPath);
    String files[] = myDir.list();
    if (files != null) {
      int k;
      for (int i = 0; i < files.length; i++) {
        k = files[i].lastIndexOf('.');
        // k > 0 skips names that start with a dot and names with no dot. Only the exact extensions
        // xml and XML match, so "a.Xml" is left out.
        if (k > 0) {
          String s = files[i].substring(k + 1);
          if (s.equals("xml") || s.equals("XML"))
          b.append("<option value=\"").append(dirPath + File.separatorChar + files[i])
                .append("\">").append(files[i]).append("</option>");
        }
      }
    }
    return b.toString();
  }

   
    /**
     * Appends options for subDir's XML files, with the absolute path as the value. A null subDir,
     * or a plain file whose list() returns null, adds nothing.
     */
    private static void appendFiles(StringBuffer buffer, File subDir) {
        
        if (subDir == null)
            return;
        String[] children = subDir.list();
        
        if (children != null) {
            String path=subDir.getAbsolutePath();
            for (int i=0; i<children.length; i++) {
                int dotIndex = children[i].lastIndexOf('.');
                if (dotIndex > 0) {
                    String ext = children[i].substring(dotIndex+1);
                    if (ext.equals("xml") || ext.equals("XML")) {
                        buffer.append("<option value=\"").append(path + File.separatorChar  + children[i]).append("\">");
		                buffer.append(children[i]).append("</option>");
                    }
                }
            }
        }
        
    }
    
    public static String getFilesPrompter(File filesDir, String subDir){
        StringBuffer buffer = new StringBuffer();
		buffer.append("<option value=\"\">   </option>");
		// "*" walks one level only: each child goes to appendFiles, so plain files at this level
		// add nothing and deeper folders are not searched.
		if (subDir.equals("*")) {
		    String[] children = filesDir.list();
		    if (children != null) {
		        for (int i=0; i<children.length; i++) {
		            File subDirFile = new File(filesDir, children[i]);
		            appendFiles(buffer, subDirFile);
		        }
		    }
		} else {
		    File subDirFile = new File(filesDir, subDir);
		    appendFiles(buffer, subDirFile);
		}
		return buffer.toString();
	}
    
    /**
     * Lists the XML files directly inside technDir, after the blank option.
     */
    public static String getFilesPrompter(File technDir){
        StringBuffer buffer = new StringBuffer();
		buffer.append("<option value=\"\">   </option>");
	    appendFiles(buffer, technDir); 
		return buffer.toString();
	}
    
	private static void appendFileNames(StringBuffer buffer, File subDir) {
        if (subDir == null)
            return;
        String[] children = subDir.list();
        if (children != null) {
            for (int i=0; i<children.length; i++) {
                int dotIndex = children[i].lastIndexOf('.');
                if (dotIndex > 0) {
                    String ext = children[i].substring(dotIndex+1);
                    if (ext.equals("xml") || ext.equals("XML")) {
                        // The value drops the extension while the label keeps it; for example,
                        // "run1.xml" gives the value "run1" and the label "run1.xml".
                        buffer.append("<option value=\"").append(children[i].substring(0, dotIndex)).append("\">");
	                	buffer.append(children[i]).append("</option>");
                    }
                }
            }
        }
    }
    
    public static String getFileNamesPrompter(File filesDir, String subDir){
        StringBuffer buffer = new StringBuffer();
		buffer.append("<option value=\"\">   </option>");
		// Follows the same "*" rule as getFilesPrompter, but each option carries the bare file
		// name instead of the path.
		if (subDir.equals("*")) {
		    String[] children = filesDir.list();
		    if (children != null) {
		        for (int i=0; i<children.length; i++) {
		            File subDirFile = new File(filesDir, children[i]);
		            appendFileNames(buffer, subDirFile);
		        }
		    }
		} else {
		    File subDirFile = new File(filesDir, subDir);
		    appendFileNames(buffer, subDirFile);
		}
		return buffer.toString();
    }
}
