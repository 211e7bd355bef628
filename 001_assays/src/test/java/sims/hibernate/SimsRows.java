package sims.hibernate;

import java.util.GregorianCalendar;

import org.hibernate.Session;

/** Builds sample-store rows for the tests. */
public final class SimsRows {

	public static MetaData meta(int level, String key, String longName, String upload, int view) {
		MetaData md = new MetaData();
		md.setLevel(level);
		md.setVisibleName(key);
		md.setShortName(key);
		md.setLongName(longName);
		md.setUploadName(upload);
		md.setViewColumnNumber(view);
		md.setPositionInFilter(1);
		return md;
	}

	/** Saves a record of the given level with its name, parent and, for a Top, its age. */
	public static <T extends SimsData> T save(Session s, T data, String name, SimsData parent, int... ymd) {
		data.setVisibleName(name);
		data.setParent(parent);
		if (ymd.length == 3)
			((Top) data).setAge(new GregorianCalendar(ymd[0], ymd[1] - 1, ymd[2]).getTime());
		s.save(data);
		return data;
	}
}
