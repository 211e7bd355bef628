package assays.com;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Text conversions for pages and exports, and the application log.
 */
public final class Util {

  /**
   * Escapes text for HTML content and attribute values.
   * @return String the escaped text, "" for null
   */
  public static String
  getHTMLString(String text) {
    if (text == null)
      return "";
    StringBuffer sb = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char ch = text.charAt(i);
      switch (ch) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(ch);
      }
    }
    return sb.toString();
  }

  /**
   * Writes a line to the log of the named part of the application.
   */
  public static void
  writeLog(String source, String message, String detail) {
    Logger.getLogger(source).info(message + (detail == null || detail.equals("") ? "" : " " + detail));
  }

  /**
   * Formats a stored date value (yyyy-MM-dd, optionally followed by the time) for export.
   * @param attribute1 the display attribute of the parameter type: 1 keeps the time (HH:mm),
   * any other value gives the date only
   * @return String the formatted date; a value that is not a date is returned unchanged
   */
  public static String
  getDateStringForExport(String value, int attribute1) {
    if (value == null)
      return null;
    ParsePosition pos = new ParsePosition(0);
    Date date = new SimpleDateFormat(value.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(value, pos);
    if (date == null)
      return value;
    return new SimpleDateFormat(attribute1 == 1 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").format(date);
  }
}
