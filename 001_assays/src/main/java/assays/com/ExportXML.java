package assays.com;

import java.io.File;

/**
 * Builds HTML option lists of the XML files in a directory.
 */

public final class ExportXML {

  public static String
  getFilesPrompter(String url,String label) {
    StringBuffer b = new StringBuffer();
    File myDir  = new File(url);
    String files[] = myDir.list();
    if (files != null) {
      int k;
      for (int i = 0; i < files.length; i++) {
        k = files[i].lastIndexOf('.');
        if (k > 0) {
          String s = files[i].substring(k + 1);
          if (s.equals("xml") || s.equals("XML"))
          b.append("<option value=\"").append(url + File.separatorChar + files[i])
                .append("\">").append(files[i]).append("</option>");
        }
      }
    }
    return b.toString();
  }

  public static String
  getFilesPrompter(File myDir) {
    StringBuffer b = new StringBuffer();
    if (myDir != null) {
      String files[] = myDir.list();
      if (files != null) {
        int k;
        String url = myDir.getAbsolutePath();
        for (int i = 0; i < files.length; i++) {
          k = files[i].lastIndexOf('.');
          if (k > 0) {
            String s = files[i].substring(k + 1);
            if (s.equals("xml") || s.equals("XML")) {
              b.append("<option value=\"").append(url + File.separatorChar + files[i])
                  .append("\">").append(files[i]).append("</option>");
            }
          }
        }
      }
    }
    return b.toString();
  }
}
