package sims.hibernate;

import java.util.Comparator;

/** Orders field descriptions by the long name the filter form shows. */
public final class FilterMetaData implements Comparator<TempMetaData> {
	public int compare(final TempMetaData data1, final TempMetaData data2) {
		return data1.getLongName().compareTo(data2.getLongName());
	}
}
