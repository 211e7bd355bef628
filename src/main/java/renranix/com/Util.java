package renranix.com;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

public final class Util {
	private static Logger log = Logger.getLogger(Util.class);

	/** Logs where, what and detail as one line. */
	public static void writeAccessLog(String where, String what, String detail) {
		log.info(where + " " + what + " " + detail);
	}

	public static String getYear(Date date) {
		return new SimpleDateFormat("yyyy").format(date);
	}

	/**
	 * True for "" (no value) and for a whole number in the int range. FilterObject puts an
	 * accepted value into its HQL without escaping, so nothing else may pass.
	 */
	public static boolean checkIntegerValue(String value) {
		if (value.equals(""))
			return true;
		try {
			Integer.parseInt(value);
			return true;
		} catch (NumberFormatException ex) {
			return false;
		}
	}

	/** True for "" (no value) and for a plain decimal number such as "-1.5" or "2e3". */
	public static boolean checkFloatValue(String value) {
		if (value.equals(""))
			return true;
		try {
			new BigDecimal(value);
			return true;
		} catch (NumberFormatException ex) {
			return false;
		}
	}
}
