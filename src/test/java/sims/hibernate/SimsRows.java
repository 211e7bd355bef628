/*
 * Static builders for MetaData and SimsData rows used by the tests.
 */
package sims.hibernate;

/** Builds sample-store rows for the tests. */
public final class SimsRows {

	/**
	 * The key is used as both visible and short name, and position 1 puts every row into the
	 * filter list.
	 */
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

	/**
	 * Returns the same object so that calls can nest when a child row is built with its parent.
	 */
	public static <T extends SimsData> T row(T data, String name, SimsData parent) {
		data.setVisibleName(name);
		data.setParent(parent);
		return data;
	}
}
