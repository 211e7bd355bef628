package sims.hibernate;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.hibernate.HibernateException;

/**
 * Management data for transform header of input file to fields of the classes.
 */
public final class MetadataManager implements Comparator<TempMetaData> {
	//--------- public methods
	public MetadataManager() {
		// jbInit has an empty body, and any exception from it is only printed. The maps stay null
		// until buildPersonData, buildSampleData and buildAliquotData run, and the getters below
		// dereference them directly.
		try {
			jbInit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	//--------- World variable
	/** Collection of information on the description, visualization
	 * and the sorting of the specimen properties */
	private HashMap<String, TempMetaData> aliquotData = null;
	
	/** Collection of information on the description, visualization
	 * and the sorting of the sample properties */
	private HashMap<String, TempMetaData> sampleData = null;
	
	/** Collection of information on the description, visualization
	 * and the sorting of the person properties */
	private HashMap<String, TempMetaData> personData = null;
	
	/** Quantity of views of the aliquot properties */
	private int aliquotViewSize = 0;
	
	/** Quantity of views of the sample properties */
	private int sampleViewSize = 0;
	
	/** Quantity of views of the person properties */
	private int personViewSize = 0;
	
	//--------- methods
	/**
	 * Creates and fills the common part for all levels of the temporary
	 * description of metadata (TempMetaData).
	 * @param level - a level of transformation.
	 * 0 - Top
	 * 1 - Middle
	 * 2 - Bottom
	 * @param dataMap data collection.
	 */
	private void buildCommonData(final int level, final HashMap<String, TempMetaData> dataMap) {
		TempMetaData meta;
		
		// Each common field takes its upload name from VocabulName by the same index used as its
		// value row, e.g. dataFiles uses upload name 6 and row 6. creator, createDate, modifier
		// and modifDate get no row here and keep what TempMetaData starts with.
		meta = new TempMetaData(level, "visibleName",
								VocabulName.getUploadName(0));
		meta.setValueRowNumber(0);
		dataMap.put("visibleName", meta);
		
		meta = new TempMetaData(level, "comment",
								VocabulName.getUploadName(1));
		meta.setValueRowNumber(1);
		dataMap.put("comment", meta);
		
		meta = new TempMetaData(level, "creator",
								VocabulName.getUploadName(2));
		dataMap.put("creator", meta);
		
		meta = new TempMetaData(level, "createDate",
								VocabulName.getUploadName(3));
		dataMap.put("createDate", meta);
		
		meta = new TempMetaData(level, "modifier",
								VocabulName.getUploadName(4));
		dataMap.put("modifier", meta);
		
		meta = new TempMetaData(level, "modifDate",
								VocabulName.getUploadName(5));
		dataMap.put("modifDate", meta);
		
		meta = new TempMetaData(level, "protocolFiles",
								VocabulName.getUploadName(7));
		meta.setValueRowNumber(7);
		dataMap.put("protocolFiles", meta);
		
		meta = new TempMetaData(level, "protocolFilesType",
								VocabulName.getUploadName(9));
		meta.setValueRowNumber(9);
		dataMap.put("protocolFilesType", meta);
		
		meta = new TempMetaData(level, "dataFiles",
								VocabulName.getUploadName(6));
		meta.setValueRowNumber(6);
		dataMap.put("dataFiles", meta);
		
		meta = new TempMetaData(level, "dataFilesType",
								VocabulName.getUploadName(8));
		meta.setValueRowNumber(8);
		dataMap.put("dataFilesType", meta);
	}
	
	/**
	 * It created and data is completed on the aliquots.
	 * @param aliquotMD collection of a class MetaData describing specimens.
	 */
	public void buildAliquotData(final List aliquotMD) {
		TempMetaData meta;
		MetaData metadata;
		Iterator iter;
		String key;
		int i, m, n, done;
		
		int viewSize = 0;
		// The map is replaced, not cleared, so entries from an earlier build are dropped.
		aliquotData = new HashMap<String, TempMetaData>(aliquotMD.size() + 10);
		
		buildCommonData(2, aliquotData);
		
		for (iter=aliquotMD.iterator(); iter.hasNext();) {
			metadata = (MetaData) iter.next();
			key = metadata.getVisibleName();
			// A key that matches a common field from buildCommonData completes that entry instead
			// of replacing it. A key repeated in the list completes the same entry again.
			meta = aliquotData.get(key);
			if (meta != null) {
				meta.completeData(metadata);
			}
			else {
				meta = new TempMetaData(2, metadata);
				aliquotData.put(key, meta);
			}
			
			// A zero from getRowNumber is treated as unknown and resolved by the table below. Keys
			// the table does not name keep row 0, the same row as visibleName. Here sample maps to
			// 10 and qualityFileName to 11.
			m = VocabulName.getRowNumber(key);
			if (m == 0) {
				m = (key.equals("visibleName"))     ? 0 :
					(key.equals("comment"))         ? 1 :
					(key.equals("creator"))         ? 2 :
					(key.equals("createDate"))      ? 3 :
					(key.equals("modifier"))        ? 4 :
					(key.equals("modifDate"))       ? 5 :
					(key.equals("dataFiles"))       ? 6 :
					(key.equals("protocolFiles"))   ? 7 :
					(key.equals("qualityFileName")) ? 11 :
					(key.equals("sample"))          ? 10 :
					0;
			}
			meta.setValueRowNumber(m);
			
			// viewSize is taken only from the listed MetaData. A common field absent from the list
			// is numbered only if its view number lies within that range.
			n = metadata.getViewColumnNumber();
			if (n > viewSize) {
				viewSize = n;
			}
		}
		
		// Compacts the sparse view numbers 1..viewSize into consecutive actual columns starting at
		// 1, so view numbers 2, 5, 5, 9 become 1, 2, 3, 4. Entries with equal view numbers are
		// numbered in HashMap iteration order, which is unspecified. Entries with view 0 or below
		// are not numbered. Actual columns are stored as bytes, so they must stay within 1..127.
		for (done=0, i=1; i<=viewSize; i++) {
			for (iter=aliquotData.values().iterator(); iter.hasNext();) {
				meta = (TempMetaData) iter.next();
				if (meta.getViewColumnNumber() == i) {
					done++;
					meta.setActualColumnNumber((byte) done);
				}
			}
		}
		// This counts the numbered entries, and getAliquotKeyArray sizes its array by it.
		aliquotViewSize = done;
	}

	/**
	 * It created and data is completed on the samples.
	 * @param sampleMD collection of a class MetaData describing samples.
	 */
	public void buildSampleData(final List sampleMD) {
		TempMetaData meta;
		MetaData metadata;
		Iterator iter;
		String key;
		int i, m, n, done;
		
		int viewSize = 0;
		sampleData = new HashMap<String, TempMetaData>(sampleMD.size() + 10);
		
		buildCommonData(1, sampleData);
		
		for (iter=sampleMD.iterator(); iter.hasNext();) {
			metadata = (MetaData) iter.next();
			key = metadata.getVisibleName();
			meta = sampleData.get(key);
			if (meta != null) {
				meta.completeData(metadata);
			}
			else {
				meta = new TempMetaData(1, metadata);
				sampleData.put(key, meta);
			}
			
			// Same fallback as for aliquots, but at this level person takes row 10.
			m = VocabulName.getRowNumber(key);
			if (m == 0) {
				m = (key.equals("visibleName")) ? 0 :
					(key.equals("comment"))     ? 1 :
					(key.equals("creator"))     ? 2 :
					(key.equals("createDate"))  ? 3 :
					(key.equals("modifier"))    ? 4 :
					(key.equals("modifDate"))   ? 5 :
					(key.equals("dataFiles"))   ? 6 :
					(key.equals("protocolFiles")) ? 7 :
					(key.equals("person"))      ? 10 :
					0;
			}
			meta.setValueRowNumber(m);
			
			n = metadata.getViewColumnNumber();
			if (n > viewSize) {
				viewSize = n;
			}
		}
		
		for (done=0, i=1; i<=viewSize; i++) {
			for (iter=sampleData.values().iterator(); iter.hasNext();) {
				meta = (TempMetaData) iter.next();
				if (meta.getViewColumnNumber() == i) {
					done++;
					meta.setActualColumnNumber((byte) done);
				}
			}
		}
		sampleViewSize = done;
	}

	/**
	 * It created and data is completed on the persons.
	 * @param personMD collection of a class MetaData describing persons.
	 */
	public void buildPersonData(final List personMD) {
		TempMetaData meta;
		MetaData metadata;
		Iterator iter;
		String key;
		int i, m, n, done;
		
		int viewSize = 0;
		personData = new HashMap<String, TempMetaData>(personMD.size() + 10);
		
		buildCommonData(0, personData);
		
		for (iter=personMD.iterator(); iter.hasNext();) {
			metadata = (MetaData) iter.next();
			key = metadata.getVisibleName();
			meta = personData.get(key);
			if (meta != null) {
				meta.completeData(metadata);
			}
			else {
				meta = new TempMetaData(0, metadata);
				personData.put(key, meta);
			}
			
			// Same fallback, but at this level relations1 takes row 11.
			m = VocabulName.getRowNumber(key);
			if (m == 0) {
				m = (key.equals("visibleName")) ? 0 :
					(key.equals("comment"))     ? 1 :
					(key.equals("creator"))     ? 2 :
					(key.equals("createDate"))  ? 3 :
					(key.equals("modifier"))    ? 4 :
					(key.equals("modifDate"))   ? 5 :
					(key.equals("dataFiles"))   ? 6 :
					(key.equals("protocolFiles")) ? 7 :
					(key.equals("relations1"))  ? 11 :
					0;
			}
			meta.setValueRowNumber(m);
			
			n = metadata.getViewColumnNumber();
			if (n > viewSize) {
				viewSize = n;
			}
		}
		
		for (done=0, i=1; i<=viewSize; i++) {
			for (iter=personData.values().iterator(); iter.hasNext();) {
				meta = (TempMetaData) iter.next();
				if (meta.getViewColumnNumber() == i) {
					done++;
					meta.setActualColumnNumber((byte) done);
				}
			}
		}
		personViewSize = done;
	}
	
	/**
	 * Returns the full name of a parameter.
	 * @param type the level of processing. 0 - Top. 1 - Middle. 2 - Bottom.
	 * @param key variable name of a parameter.
	 * @return The full name of a parameter.
	 */
	public String getLongName(final int type, final String key) {
		TempMetaData  metadata = null;
		switch (type) {
			case 0:
				metadata = personData.get(key);
				break;
			case 1:
				metadata = sampleData.get(key);
				break;
			case 2:
				metadata = aliquotData.get(key);
				break;
			default:
				break;
		}
		// An unknown key returns the key itself. An unknown type finds nothing and so does the
		// same.
		return (metadata != null) ? metadata.getLongName() : key;
	}
	
	/**
	 * Returns the full name of a specimen property.
	 * @param key variable name of a parameter.
	 * @return The full name of a parameter.
	 */
	public String getAliquotLongName(final String key) {
		TempMetaData  metadata = aliquotData.get(key);
		return (metadata != null) ? metadata.getLongName() : key;
	}
	
	/**
	 * Returns the full name of a sample property.
	 * @param key variable name of a parameter.
	 * @return The full name of a parameter.
	 */
	public String getSampleLongName(final String key) {
		TempMetaData  metadata = sampleData.get(key);
		return (metadata != null) ? metadata.getLongName() : key;
	}
	
	/**
	 * Returns the full name of a person property.
	 * @param key variable name of a parameter.
	 * @return The full name of a parameter.
	 */
	public String getPersonLongName(final String key) {
		TempMetaData  metadata = personData.get(key);
		return (metadata != null) ? metadata.getLongName() : key;
	}
	
	/**
	 * Returns the full name of a parameter.
	 * @param sort the level of processing: "person, sample, aliquot".
	 * @param key variable name of a parameter.
	 * @return The full name of a parameter.
	 */
	public String getPropertyLongName(final String sort, final String key) {
		// An unknown sort yields an empty string, whereas the per-level getters fall back to the
		// key. sort must not be null.
		return (sort.equals("person")) ? getPersonLongName(key) :
			(sort.equals("sample"))    ? getSampleLongName(key) :
			(sort.equals("aliquot"))   ? getAliquotLongName(key) :
			"";
	}
	
	
	/**
	 * Returns the short name of a specimen property.
	 * @param key variable name of a parameter.
	 * @return The short name of a parameter.
	 */
	public String getAliquotShortName(final String key) {
		TempMetaData  metadata = aliquotData.get(key);
		return (metadata != null) ? metadata.getShortName() : key;
	}
	
	/**
	 * Returns the short name of a sample property.
	 * @param key variable name of a parameter.
	 * @return The short name of a parameter.
	 */
	public String getSampleShortName(final String key) {
		TempMetaData  metadata = sampleData.get(key);
		return (metadata != null) ? metadata.getShortName() : key;
	}
	
	/**
	 * Returns the short name of a person property.
	 * @param key variable name of a parameter.
	 * @return The short name of a parameter.
	 */
	public String getPersonShortName(final String key) {
		TempMetaData  metadata = personData.get(key);
		return (metadata != null) ? metadata.getShortName() : key;
	}
	
    /**
	 * Returns the upload name of a specimen property.
	 * @param key variable name of a parameter.
	 * @return The upload name of a parameter.
	 */
    public String getAliquotUploadName(final String key) {
    	TempMetaData metadata = aliquotData.get(key);
    	return (metadata != null) ? metadata.getUploadName() : key;
    }
	/**
	 * Returns the upload name of a sample property.
	 * @param key variable name of a parameter.
	 * @return The upload name of a parameter.
	 */
	public String getSampleUploadName(final String key) {
		TempMetaData metadata = sampleData.get(key);
		return (metadata != null) ? metadata.getUploadName() : key;
	}
	
	/**
	 * Returns the upload name of a person property.
	 * @param key variable name of a parameter.
	 * @return The upload name of a parameter.
	 */
	public String getPersonUploadName(final String key) {
		TempMetaData metadata = personData.get(key);
		return (metadata != null) ? metadata.getUploadName() : key;
	}
	
	/**
	 * Returns the short name of a property.
	 * @param sort the level of processing: "person, sample, aliquot".
	 * @param key variable name of a parameter.
	 * @return The short name of a parameter.
	 */
	public String getPropertyShortName(final String sort, final String key) {
		return (sort.equals("person")) ? getPersonShortName(key) :
			(sort.equals("sample"))    ? getSampleShortName(key) :
			(sort.equals("aliquot"))   ? getAliquotShortName(key) :
			"";
	}
	
	/**
	 * Simple test - is sorted the aliquot parameter.
	 * @param key The given parameter.
	 * @return Is it possible to sort the given parameter.
	 */
	public boolean getAliquotSortable(final String key) {
		TempMetaData metadata = aliquotData.get(key);
		return (metadata != null) ? metadata.isSortable() : false;
	}
	
	/**
	 * Simple test - is sorted the sample parameter.
	 * @param key The given parameter.
	 * @return Is it possible to sort the given parameter.
	 */
	public boolean getSampleSortable(final String key) {
		TempMetaData metadata = sampleData.get(key);
		return (metadata != null) ? metadata.isSortable() : false;
	}
	
    /**
	 * Simple test - is sorted the person parameter.
	 * @param key The given parameter.
	 * @return Is it possible to sort the given parameter.
	 */
	public boolean getPersonSortable(final String key) {
		TempMetaData metadata = personData.get(key);
		return (metadata != null) ? metadata.isSortable() : false;
	}
	
	/**
	 * Simple test - is sorted this property.
	 * @param sort the level of processing: "person, sample, aliquot".
	 * @param key The given parameter.
	 * @return Is it possible to sort the given parameter.
	 */
	public boolean getPropertySortable(final String sort, final String key) {
		// An unknown sort yields false.
		return (sort.equals("person")) ? getPersonSortable(key) :
			(sort.equals("sample"))    ? getSampleSortable(key) :
			(sort.equals("aliquot"))   ? getAliquotSortable(key) :
			false;
	}
	
	/**
	 * Returns the number of columns of View of an aliquot parameter.
	 * @param key variable name of a parameter.
	 * @return The number of columns of View.
	 */
	public int getAliquotViewColumnNumber(final String key) {
		TempMetaData metadata = aliquotData.get(key);
		// A 0 means the property is absent or not displayed.
		return (metadata != null) ? metadata.getActualColumnNumber() : 0;
	}
	
	/**
	 * Returns the number of columns of View of a sample parameter.
	 * @param key variable name of a parameter.
	 * @return The number of columns of View.
	 */
	public int getSampleViewColumnNumber(final String key) {
		TempMetaData metadata = sampleData.get(key);
		return (metadata != null) ? metadata.getActualColumnNumber() : 0;
	}
	
	/**
	 * Returns the number of columns of View of a person parameter.
	 * @param key variable name of a parameter.
	 * @return The number of columns of View.
	 */
	public int getPersonViewColumnNumber(final String key) {
		TempMetaData metadata = personData.get(key);
		return (metadata != null) ? metadata.getActualColumnNumber() : 0;
	}
	
	/**
	 * Returns the number of columns of View of a parameter.
	 * @param sort the level of processing: "person, sample, aliquot".
	 * @param key variable name of a parameter.
	 * @return The number of columns of View.
	 */
	public int getPropertyViewColumnNumber(final String sort,
			final String key) {
		return (sort.equals("person")) ? getPersonViewColumnNumber(key) :
			(sort.equals("sample"))    ? getSampleViewColumnNumber(key) :
			(sort.equals("aliquot"))   ? getAliquotViewColumnNumber(key) :
			0;
	}
	
	/**
	 * Forms a display list of the specimen properties on key names.
	 * @return Is an array display list of the specimen properties: list[display_column] = property.
	 */
	public String[] getAliquotKeyArray() {
		TempMetaData metadata;
		
		// The array is sized from aliquotViewSize, so it matches only after buildAliquotData or
		// normalizeAliquotData. Actual columns are 1-based, hence the -1. Slots with no property
		// stay null.
		String[] keyArray = new String[aliquotViewSize];
		for (final Iterator iter=aliquotData.values().iterator(); iter.hasNext();) {
			metadata = (TempMetaData) iter.next();
			if (metadata.getActualColumnNumber() > 0) {
				keyArray[metadata.getActualColumnNumber() - 1] = metadata.getVisibleName();
			}
		}
		return keyArray;
	}
	
    /**
     * Forms the given display lists of the specimen properties on indexes of the file title row.
	 * @return Is an array of the relations from index: list[parameter_index] = display_column.
	 */
	public byte[] getAliquotIndexArray() {
		TempMetaData metadata;
		
		// Indexed by value row, so every displayed entry's row must be below
		// VocabulName.getTotalCount(). Entries sharing a row overwrite each other, and the last in
		// HashMap order wins. A 0 means the row is not displayed.
		byte[] indexArray = new byte[VocabulName.getTotalCount()];
		for (final Iterator iter=aliquotData.values().iterator(); iter.hasNext();) {
			metadata = (TempMetaData) iter.next();
			if (metadata.getActualColumnNumber() > 0) {
				indexArray[metadata.getValueRowNumber()] = metadata.getActualColumnNumber();
			}
		}
		return indexArray;
	}
	
    /**
	 * Forms a display list of the sample properties on key names.
	 * @return Is an array display list of the sample properties: list[display_column] = property.
	 */
	public String[] getSampleKeyArray() {
		TempMetaData metadata;
		
		String[] keyArray = new String[sampleViewSize];
		for (final Iterator iter=sampleData.values().iterator(); iter.hasNext();) {
			metadata = (TempMetaData) iter.next();
			if (metadata.getActualColumnNumber() > 0) {
				keyArray[metadata.getActualColumnNumber() - 1] = metadata.getVisibleName();
			}
		}
		return keyArray;
	}
	
    /**
	 * Forms the given display lists of the sample properties on indexes of the file title row.
	 * @return Is an array of the relations from index: list[parameter_index] = display_column.
	 */
	public byte[] getSampleIndexArray() {
		TempMetaData metadata;
		
		byte[] indexArray = new byte[VocabulName.getTotalCount()];
		for (final Iterator iter=sampleData.values().iterator(); iter.hasNext();) {
			metadata = (TempMetaData) iter.next();
			if (metadata.getActualColumnNumber() > 0) {
				indexArray[metadata.getValueRowNumber()] = metadata.getActualColumnNumber();
			}
		}
		return indexArray;
	}
	
    /**
	 * Forms a display list of the person properties on key names.
	 * @return Is an array display list of the person properties: list[display_column] = property.
	 */
	public String[] getPersonKeyArray() {
		TempMetaData metadata;
		
		String[] keyArray = new String[personViewSize];
		for (final Iterator iter=personData.values().iterator(); iter.hasNext();) {
			metadata = (TempMetaData) iter.next();
			if (metadata.getActualColumnNumber() > 0) {
				keyArray[metadata.getActualColumnNumber() - 1] = metadata.getVisibleName();
			}
		}
		return keyArray;
	}
	
    /**
	 * Forms the given display lists of the person properties on indexes of the file title row.
	 * @return Is an array of the relations from index: list[parameter_index] = display_column.
	 */
	public byte[] getPersonIndexArray() {
		TempMetaData metadata;
		
		byte[] indexArray = new byte[VocabulName.getTotalCount()];
		for (final Iterator iter=personData.values().iterator(); iter.hasNext();) {
			metadata = (TempMetaData) iter.next();
			if (metadata.getActualColumnNumber() > 0) {
				indexArray[metadata.getValueRowNumber()] = metadata.getActualColumnNumber();
			}
		}
		return indexArray;
	}
	
	/**
	 * Checks existing of given parameter by key with given level.
	 * @param level identifier of a level: 0 - Top, 1 - Middle, 2 - Bottom
	 * @param key variable name of a parameter.
	 * @return Is returned <code>true</code> if the given parameter there is.
	 */
	public boolean hasField(final int level, final String key) {
		switch (level) {
			case 0:
				return personData.containsKey(key);

			case 1:
				return sampleData.containsKey(key);
				
			case 2:
				return aliquotData.containsKey(key);
			default :
				return false;
		}
	}
	
	/**
	 * Checks does given parameter by key belongs to required with given level.
	 * @param level identifier of a level: 0 - Top, 1 - Middle, 2 - Bottom
	 * @param key variable name of a parameter.
	 * @return Is returned <code>true</code> if the given parameter is required.
	 */
	public boolean isRequired(final int level, final String key) {
		TempMetaData  metadata = null;
		switch (level) {
			case 0:
				metadata = personData.get(key);
				break;
			case 1:
				metadata = sampleData.get(key);
				break;
			case 2:
				metadata = aliquotData.get(key);
				break;
			default:
				break;
		}
		return (metadata != null) ? metadata.isRequired() : false;
	}
	
	/**
	 * Checks existing of given aliquot parameter by key.
	 * @param key variable name of a parameter.
	 * @return whether the given parameter exists and is user-defined.
	 */
	public boolean hasBottomField(final String key) {
		TempMetaData metadata = aliquotData.get(key);
		return (metadata!=null) && metadata.isUserDef();
	}
	
	/**
	 * Checks existing of given sample parameter by key.
	 * @param key variable name of a parameter.
	 * @return whether the given parameter exists and is user-defined.
	 */
	public boolean hasMiddleField(final String key) {
		TempMetaData metadata = sampleData.get(key);
		return (metadata != null) && metadata.isUserDef();
	}
	
	/**
	 * Checks existing of given person parameter by key.
	 * @param key variable name of a parameter.
	 * @return whether the given parameter exists and is user-defined.
	 */
	public boolean hasTopField(final String key) {
		TempMetaData metadata = personData.get(key);
		return (metadata != null) && metadata.isUserDef();
	}
	
	/**
	 * Returns descriptions of the given specimen parameter.
	 * @param key variable name of a parameter.
	 * @return The description of the given parameter.
	 */
	public TempMetaData getAliquotMetaData(final String key) {
		return aliquotData.get(key);
	}
	
	/**
	 * Returns descriptions of the given sample parameter.
	 * @param key variable name of a parameter.
	 * @return The description of the given parameter.
	 */
	public TempMetaData getSampleMetaData(final String key) {
		return sampleData.get(key);
	}
	
	/**
	 * Returns descriptions of the given person parameter.
	 * @param key variable name of a parameter.
	 * @return The description of the given parameter.
	 */
	public TempMetaData getPersonMetaData(final String key) {
		return personData.get(key);
	}
	
	/**
	 * Returns descriptions of the specimen parameters.
	 * @return The collection of the descriptions of the specimen parameters.
	 */
	public Collection getAliquotMetaData() {
		// Returns the map's live values view, so changes to these entries show in the map.
		return aliquotData.values();
	}
	
	/**
	 * Returns descriptions of the sample parameters.
	 * @return The description of the sample parameters.
	 */
	public Collection getSampleMetaData() {
		return sampleData.values();
	}
	
	/**
	 * Returns descriptions of the person parameters.
	 * @return The description of the person parameters.
	 */
	public Collection getPersonMetaData() {
		return personData.values();
	}
    
    /**
     * Returns descriptions of the specimen parameters with ordering by names for the filter.
	 * @return The List of the descriptions of the specimen parameters.
	 */
	public List getAliquotMetaDataForFilter() {
		// Copied into a new list so that sorting does not touch the map.
		List dataList = new ArrayList(aliquotData.values());
		orderMetaDataForFilter(dataList);
		return dataList;
    }
	
	/**
	 * Returns descriptions of the sample parameters with ordering by names for the filter.
	 * @return The List of the descriptions of the sample parameters.
	 */
	public List getSampleMetaDataForFilter() {
		List dataList = new ArrayList(sampleData.values());
		orderMetaDataForFilter(dataList);
		return dataList;
    }
	
	/**
	 * Returns descriptions of the person parameters with ordering by names for the filter.
	 * @return The List of the descriptions of the person parameters.
	 */
	public List getPersonMetaDataForFilter() {
		List dataList = new ArrayList(personData.values());
		orderMetaDataForFilter(dataList);
		return dataList;
    }
	
	/**
	 * Creates the List of the descriptions of the parameters with ordering by a column of output.
	 * @param values collection of the descriptions of parameters.
	 * @return The List of the descriptions of the parameters.
	 */
	public List createOrderMetaData(final Collection<TempMetaData> values) {
		List dataList = new ArrayList(values);
		orderMetaData(dataList);
		return dataList;
    }
	
	/**
     * Is it more of one the description of the parameter then another in the ordering by a number of a column output.
     * Is compared by following signs:<br>
     * - by availability output;<br>
     * - by a number of a column (from a smaller one to big);<br>
     * - by a name of a parameter.<br>
     */
    public int compare(final TempMetaData data1, final TempMetaData data2) {
    	// Entries with a positive view column come first, in ascending order. Entries with zero or
    	// negative columns follow and are ordered by short name, as are entries with equal
    	// columns. For example, 3 vs 0 puts 3 first, 2 vs 5 puts 2 first, and 4 vs 4 or 0 vs -1 go
    	// by short name. Short names must be non-null.
    	int cn1 = data1.getViewColumnNumber();
    	int cn2 = data2.getViewColumnNumber();
    	if ((cn1 != cn2) && (Math.max(cn1, cn2) > 0)) {
    		if (Math.min(cn1, cn2) > 0) {
    			return (cn1 < cn2) ? -1 : 1;
    		}
    		else {
    			return (cn1 > 0) ? -1 : 1;
    		}
    	}
    	else {
			return data1.getShortName().compareTo(data2.getShortName());
    	}
    }

	/**
	 * Orders descriptions of the parameters in a collection by a number of a column output.
	 * @param dataList collection of the descriptions of parameters.
	 */
	private void orderMetaData(final List<TempMetaData> dataList) {
		// The manager itself is the comparator, so this uses the view-column order of compare.
		Collections.sort(dataList, this);
	}
	
	/**
	 * Orders descriptions of the parameters in a collection by names for the filter.
	 * @param dataList collection of the parameters.
	 */
	  private void orderMetaDataForFilter(final List<TempMetaData> dataList) {
		Collections.sort(dataList, new FilterMetaData());
	}
	
	/**
     * Standardizes the numbers of columns output on a specimen.
     */
    public void normalizeAliquotData() {
    	TempMetaData metadata;
    	int i, n, done;
    	
    	int viewMax = 0;
		for (Iterator iter = aliquotData.values().iterator(); iter.hasNext();) {
			metadata = (TempMetaData) iter.next();
			// Resetting first stops an entry whose view number dropped to 0 from keeping its old
			// actual column. Otherwise it would still land in the key and index arrays.
			metadata.setActualColumnNumber((byte) 0);
			n = metadata.getViewColumnNumber();
			if (n > viewMax) {
				viewMax = n;
			}
		}
		for (done=0, i=1; i<=viewMax; i++) {
			for (Iterator iter = aliquotData.values().iterator(); iter.hasNext();) {
				metadata = (TempMetaData) iter.next();
				if (metadata.getViewColumnNumber() == i) {
					done++;
					metadata.setActualColumnNumber((byte) done);
				}
			}
		}
		aliquotViewSize = done;
    }
	    
    /**
     * Standardizes the numbers of columns output on a sample.
	 */
	public void normalizeSampleData() {
		TempMetaData metadata;
		int i, n, done;
		
    	int viewMax = 0;
		for (Iterator iter = sampleData.values().iterator(); iter.hasNext();) {
			metadata = (TempMetaData) iter.next();
			metadata.setActualColumnNumber((byte) 0);
			n = metadata.getViewColumnNumber();
			if (n > viewMax) {
				viewMax = n;
			}
		}
		for (done=0, i=1; i<=viewMax; i++) {
			for (Iterator iter = sampleData.values().iterator(); iter.hasNext();) {
				metadata = (TempMetaData) iter.next();
				if (metadata.getViewColumnNumber() == i) {
					done++;
					metadata.setActualColumnNumber((byte) done);
				}
			}
		}
		sampleViewSize = done;
	}
	
    /**
     * Standardizes the numbers of columns output on a person.
	 */
	public void normalizePersonData() {
		TempMetaData metadata;
		int i, n, done;
		
    	int viewMax = 0;
		for (Iterator iter = personData.values().iterator(); iter.hasNext();) {
			metadata = (TempMetaData) iter.next();
			metadata.setActualColumnNumber((byte) 0);
			n = metadata.getViewColumnNumber();
			if (n > viewMax) {
				viewMax = n;
			}
		}
		for (done=0, i=1; i<=viewMax; i++) {
			for (Iterator iter = personData.values().iterator(); iter.hasNext();) {
				metadata = (TempMetaData) iter.next();
				if (metadata.getViewColumnNumber() == i) {
					done++;
					metadata.setActualColumnNumber((byte) done);
				}
			}
		}
		personViewSize = done;
	}

	/**
     * Establishes numbers of columns output on the parameters, being guided values of
     * the numbers of columns, returned from request.<br>
     * The further - standardizes positions of columns.
     * @param request from which it was been taken information (particularly, from this request is
     * asked parameter with the name "<code>ClassName fieldName colNumb</code>").
     * @throws HibernateException
     */
	public void setSettings(final HttpServletRequest request)
			throws HibernateException {
		final String[] className = { "person", "sample", "aliquot" };

		List[] list = new List[3];
		Iterator[] iter = new Iterator[3];
		TempMetaData tempMetaData;
		String name, value;
		int cNumb, j;

		list[0] = createOrderMetaData(getPersonMetaData());
		list[1] = createOrderMetaData(getSampleMetaData());
		list[2] = createOrderMetaData(getAliquotMetaData());

		j = 0;
		// The three lists are walked in lockstep only to share one loop. Each iterator advances on
		// its own and yields null once its list runs out, so j is the size of the longest list.
		for (int i=0; i<3; i++) {
			iter[i] = list[i].iterator();
			j = Math.max(j, list[i].size());
		}
		for (int index=0; index<j; index++) {
			for (int i=0; i<3; i++) {
				tempMetaData = iter[i].hasNext() ? (TempMetaData) iter[i].next() : null;
				if (tempMetaData != null) {
					// The form field name is the level word, a space, the property key, a space
					// and "colNumb", e.g. "sample comment colNumb".
					name = className[i] + " " + tempMetaData.getVisibleName() + " colNumb";
					value = request.getParameter(name);
					// A missing parameter gives parseInt(null) and a non-numeric one a
					// NumberFormatException. Both land in the catch and hide the property with
					// column 0.
					try {
						cNumb = Integer.parseInt(value);
						tempMetaData.setViewColumnNumber(cNumb);
					}
					catch (Exception ex) {
						tempMetaData.setViewColumnNumber(0);
					}
				}
			}
		}

		// Second pass: sort each list by the submitted numbers, then renumber the shown entries
		// densely from 1 in that order. Submitted 5, 2, empty and 9 become 2→1, 5→2, 9→3, and the
		// empty one gets 0. Equal numbers are split by short name. Negative numbers sort after the
		// positives and end at 0.
		for (int i=0; i<3; i++) {
			orderMetaData(list[i]);
			iter[i] = list[i].iterator();
			for (cNumb = 1; iter[i].hasNext();) {
				tempMetaData = (TempMetaData) iter[i].next();
				int newColumn;
				if (tempMetaData.getViewColumnNumber() > 0) {
					newColumn = cNumb;
					cNumb++;
				}
				else {
					newColumn = 0;
				}
				// This writes into the same TempMetaData objects the maps hold, because the lists
				// copy only references.
				tempMetaData.setViewColumnNumber(newColumn);
			}
		}
		// View numbers changed above, so actual columns and view sizes must be recomputed. Without
		// this the key and index arrays would still reflect the old layout.
		normalizePersonData();
		normalizeSampleData();
		normalizeAliquotData();
	}
	
	/**
	 * Returns 0 for text that does not parse. The callers pass two digits matched by \d\d, so
	 * parsing does not fail there.
	 */
	private static int getInt(String number) {
		int myInteger = 0;
		try {
			myInteger = Integer.parseInt(number);
		}
		catch (Exception ex) {}
		return myInteger;
	}
	
	/**
	 * Appends an option for each field, skipping numbered fields above the level's count
	 * and internal fields.
	 */
	private static void appendFields(StringBuffer toAppend,
			Field[] fs,
			String selName,
			int level) {
		String name;
		int i, k;
		
		for (i=0; i<fs.length; i++) {
			name = fs[i].getName();
			// Numbered fields are named with two letters and exactly two digits, and the digits
			// give the field's number: "st07" is 7. Such a field is listed only while its number
			// is within the count for the level.
			if (name.matches("st\\d\\d")) {
				k = getInt(name.substring(2,4));
				if (k > VocabulName.getStringCount(level)) {
					continue;
				}
			}
			else if (name.matches("it\\d\\d")) {
				k = getInt(name.substring(2,4));
				if (k > VocabulName.getIntegerCount(level)) {
					continue;
				}
			}
			else if (name.matches("ft\\d\\d")) {
				k = getInt(name.substring(2,4));
				if (k > VocabulName.getFloatCount(level)) {
					continue;
				}
			}
			else if (name.matches("dt\\d\\d")) {
				k = getInt(name.substring(2,4));
				if (k > VocabulName.getDateCount(level)) {
					continue;
				}
			}
			else if (name.matches("vt\\d\\d")) {
				k = getInt(name.substring(2,4));
				// vt fields are bounded by a single count that does not depend on level.
				if (k > VocabulName.getVocabularyCount()) {
					continue;
				}
			}
		    else if (name.startsWith("class$")      ||
		    	name.equals("id")               ||
		    	name.equals("aliquots")         ||
		    	name.equals("samples")          ||
		    	name.equals("relations2")       ||
		    	name.equals("concentrationUnit")||
		    	name.equals("volumeUnit") ) {
			    continue;								    
		    }
			// Options are appended back to back with no separator between them.
			toAppend.append("<option");
			// Every field whose name equals selName is marked selected. The same name declared at
			// two class levels therefore yields two selected options.
			if (name.equals(selName)) {
				toAppend.append(" selected");
			}
			toAppend.append(" value='").append(name).append("'>").append(name);
		}
	}

    public static String getClassFieldPrompter (Class cls, String selName) {
    	StringBuffer buffer = new StringBuffer();
    	String cName = cls.getName();
    	int i = cName.lastIndexOf('.');
    	if (i>=0) {
    		cName = cName.substring(i+1);
    	}
    	// The level is chosen by simple class name. Any name other than Bottom or Middle, Top
    	// included, yields 0.
    	int level =
    		cName.equals("Bottom") ? 2 :
    		cName.equals("Middle") ? 1 :
    		0;
    	Field[] fields = cls.getDeclaredFields();
    	appendFields(buffer, fields, selName, level);
    	// Walks exactly two superclass levels, so cls must have a chain at least that deep.
    	// getSuperclass() returns null above Object, and the next getDeclaredFields() would then
    	// throw.
    	Class superCls = cls.getSuperclass();
    	fields = superCls.getDeclaredFields();
    	appendFields(buffer, fields, selName, level);
    	Class superSuperCls = superCls.getSuperclass();
    	fields = superSuperCls.getDeclaredFields();
    	appendFields(buffer, fields, selName, level);
    	return buffer.toString();
    }

	/**
	 * Returns the parameter of the given level whose upload name matches pName.
	 */
	public TempMetaData findParameter(final int level, final String pName) {
		TempMetaData metadata;
		Iterator iter;
		if (pName != null) {
		    int j = pName.indexOf('#');
		    // The text from '#' on is cut only when '#' is at index 3 or later. "abcd#2" gives
		    // "abcd", while "ab#2" and a name with no '#' are used whole.
		    final String key = (j < 3) ? pName : pName.substring(0, j);
		    // Any level other than 0 or 1 searches the aliquot parameters.
		    switch (level) {
			    case 0:
		    	    iter = personData.values().iterator();
		    	    break;
		        case 1:
		    	    iter = sampleData.values().iterator();
		    	    break;
		        default:
		    	    iter = aliquotData.values().iterator();
		    	    break;
		    }
               while (iter.hasNext()) {
                   metadata = (TempMetaData) iter.next();
                   // Linear search by upload name. The first match in HashMap order is returned,
                   // and null if none matches or pName is null.
                   if (key.equals(metadata.getUploadName())) {
               	       return metadata;
                   }
               }
	    }
	    return null;
	}

    ////////////////////////////////////////////////////////////////////////////
    // Generates Minimal downloads
	////////////////////////////////////////////////////////////////////////////
    /**Returns a headline with names of parameters, necessary for Minimal downloads
	 * @param params List of parameters which should be taken by output.
	 * @param header The StringBuffer for forming headline.
	 * @return Returns the headline as a String.
	 */
	private String getBottomMinimalParameterHeader(final List params, final StringBuffer header) {
		MetaData param;
		TempMetaData metadata, pdata;
		Iterator iter;
		// flag stays true until the first column is written, so every later column is preceded by
		// a tab.
		boolean flag = true;
		String key, upln;
		
		// The Bottom header starts with the Middle-level visibleName column, then the Bottom
		// visibleName and comment. sampleData and aliquotData must both be built.
		pdata = sampleData.get("visibleName");
		if (pdata != null) {
			header.append(VocabulName.getMiddlePrefix()).append(pdata.getUploadName());
			flag = false;
		}
		pdata = aliquotData.get("visibleName");
		if(pdata != null) {
			if (flag) {
				flag = false;
			}
			else {
				header.append('\t');
			}
			header.append(VocabulName.getBottomPrefix()).append(pdata.getUploadName());
			flag = false;
		}
		pdata = aliquotData.get("comment");
		if (pdata != null) {
			if (flag) {
				flag = false;
			}
			else {
				header.append('\t');
			}
			header.append(VocabulName.getBottomPrefix()).append(pdata.getUploadName());
			flag = false;
		}

		// Only required parameters with a non-empty upload name are added, in the order of params.
		// Keys absent from aliquotData are skipped.
		for (iter = params.iterator(); iter.hasNext();) {
			param = (MetaData) iter.next();
			key  = param.getVisibleName();
			metadata = aliquotData.get(key);
			if (metadata != null) {
			  if (metadata.isRequired()) {
				upln = metadata.getUploadName();
				if (!upln.equals("")) {
					if (flag) {
						flag = false;
					}
					else {
						header.append('\t');
					}
					header.append(VocabulName.getBottomPrefix()).append(upln);
				}				
              }
		    }
	    }
		
		return header.toString();
	}

	/**Returns a headline with names of parameters, necessary for Minimal downloads
	 * @param params List of parameters which should be taken by output.
	 * @param header The StringBuffer for forming headline.
	 * @return Returns the headline as a String.
	 */
	private String getMiddleMinimalParameterHeader(final List params, final StringBuffer header) {
		MetaData param;
		TempMetaData metadata, pdata;
		Iterator iter;
		boolean flag = true;
		String key, upln;
		
		// The Middle header starts with the Top-level visibleName column, then the Middle
		// visibleName and comment.
		pdata = personData.get("visibleName");
		if (pdata != null) {
			header.append(VocabulName.getTopPrefix()).append(pdata.getUploadName());
			flag = false;
		}
		pdata = sampleData.get("visibleName");
		if (pdata != null) {
			if (flag) {
				flag = false;
			}
			else {
				header.append('\t');
			}
			header.append(VocabulName.getMiddlePrefix()).append(pdata.getUploadName());
			flag = false;
		}
		pdata = sampleData.get("comment");
		if (pdata != null) {
			if (flag) {
				flag = false;
			}
			else {
				header.append('\t');
			}
			header.append(VocabulName.getMiddlePrefix()).append(pdata.getUploadName());
			flag = false;
		}

		for (iter = params.iterator(); iter.hasNext();) {
			param = (MetaData) iter.next();
			key  = param.getVisibleName();
			metadata = sampleData.get(key);
			if (metadata != null) {
			  if (metadata.isRequired()) {
				upln = metadata.getUploadName();
				if (!upln.equals("")) {
					if (flag) {
						flag = false;
				    }
					else {
						header.append('\t');
					}
					header.append(VocabulName.getMiddlePrefix()).append(upln);
				}				
              }
		    }
	    }
		
		return header.toString();
	}

	/**Returns a headline with names of parameters, necessary for Minimal downloads
	 * @param params List of parameters which should be taken by output.
	 * @param header The StringBuffer for forming headline.
	 * @return Returns the headline as a String.
	 */
	private String getTopMinimalParameterHeader(final List params, final StringBuffer header) {
		MetaData param;
		TempMetaData metadata, pdata;
		Iterator iter;
		boolean flag = true;
		String key, upln;
		
		// The Top header has no parent level and starts with its own visibleName and comment.
		pdata = personData.get("visibleName");
		if (pdata != null) {
			if (flag) {
				flag = false;
			}
			else {
				header.append('\t');
			}
			header.append(VocabulName.getTopPrefix()).append(pdata.getUploadName());
			flag = false;
		}
		pdata = personData.get("comment");
		if (pdata != null) {
			if (flag) {
				flag = false;
			}
			else {
				header.append('\t');
			}
			header.append(VocabulName.getTopPrefix()).append(pdata.getUploadName());
			flag = false;
		}

		for (iter = params.iterator(); iter.hasNext();) {
			param = (MetaData) iter.next();
			key  = param.getVisibleName();
			metadata = personData.get(key);
			if (metadata != null) {
			  if (metadata.isRequired()) {
				upln = metadata.getUploadName();
				if (!upln.equals("")) {
					if (flag) {
						flag = false;
					}
					else {
						header.append('\t');
					}
					header.append(VocabulName.getTopPrefix()).append(upln);
				}				
              }
		    }
	    }
		
		return header.toString();
	}

    /**Returns a headline with names of parameters for generation of headline.<br>
	 * For generation PART Bottom.
	 * @param params List of parameters which should be taken by output.<br>
	 * Object type - List of <code> MetaData </code>.
	 * @param minimal if value is <code>true</code>, it then generates headline only from
	 * obligatory parameters.
	 * @return Returns String with headline.
	 */
	public String getBottomParameterHeader(final List params, final boolean minimal) {
		MetaData param;
		TempMetaData metadata;
		Iterator iter;
		String key, upln;
		StringBuffer header = new StringBuffer();
		// Both parts write into the same buffer, so the string returned by the minimal part is not
		// needed.
		getBottomMinimalParameterHeader(params, header);
		
		if (minimal) {
			return header.toString();
		}
		
		for (iter = params.iterator(); iter.hasNext();) {
			param = (MetaData) iter.next();
			key  = param.getVisibleName();
			
			// visibleName and comment are already written by the minimal part.
			if(key.equals("visibleName") || key.equals("comment")) {
				continue;
			}
			
			metadata = aliquotData.get(key);
			if (metadata != null) {
			  // Required parameters were already written by the minimal part, so only the others
			  // are added here.
			  if (!metadata.isRequired()) {
				upln = metadata.getUploadName();
				if (!upln.equals("")) {
					// The tab is written unconditionally. The minimal part always writes at least
					// the Bottom visibleName column, because buildCommonData puts visibleName into
					// every map.
					header.append('\t');
					header.append(VocabulName.getBottomPrefix()).append(upln);
				}				
              }
		    }
	    }
		return header.toString();
	}

    /**Returns a headline with names of parameters for generation of headline.<br>
	 * For generation PART Middle.
	 * @param params List of parameters which should be taken by output.<br>
	 * Object type - List of <code> MetaData </code>.
	 * @param minimal if value is <code>true</code>, it then generates headline only from
	 * obligatory parameters.
	 * @return Returns String with headline.
	 */
	public String getMiddleParameterHeader(final List params, final boolean minimal) {
	    StringBuffer header = new StringBuffer();
	    getMiddleMinimalParameterHeader(params, header);
	    
	    if (minimal) {
	    	return header.toString();
	    }
	    	    
		MetaData param;
		TempMetaData metadata;
		Iterator iter;
		String key, upln;
		
		for (iter = params.iterator(); iter.hasNext();) {
			param = (MetaData) iter.next();
			key  = param.getVisibleName();
			
			if (key.equals("visibleName") || key.equals("comment")) {
				continue;
			}
			
			metadata = sampleData.get(key);
			if (metadata != null) {
			  if (!metadata.isRequired()) {
				upln = metadata.getUploadName();
				if (!upln.equals("")) {
					// The tab is written unconditionally because the minimal part always writes
					// the Middle visibleName column.
					header.append('\t');
					header.append(VocabulName.getMiddlePrefix()).append(upln);
				}				
              }
		    }
	    }
		return header.toString();
	}

	/**Returns a headline with names of parameters for generation of headline.<br>
	 * For generation PART Top.
	 * @param params List of parameters which should be taken by output.<br>
	 * Object type - List of <code> MetaData </code>.
	 * @param minimal if value is <code>true</code>, it then generates headline only from
	 * obligatory parameters.
	 * @return Returns String with headline.
	 */
	public String getTopParameterHeader(final List params, final boolean minimal) {
	    StringBuffer header = new StringBuffer();
	    getTopMinimalParameterHeader(params, header);
	    
	    if (minimal) {
	    	return header.toString();
	    }
	    	    
		MetaData param;
		TempMetaData metadata;
		Iterator iter;
		String key, upln;
		
		for (iter = params.iterator(); iter.hasNext();) {
			param = (MetaData) iter.next();
			key  = param.getVisibleName();
			
			if(key.equals("visibleName") || key.equals("comment")) {
				continue;
			}
			
			metadata = personData.get(key);
			if (metadata != null) {
			  if (!metadata.isRequired()) {
				upln = metadata.getUploadName();
				if (!upln.equals("")) {
					// The tab is written unconditionally because the minimal part always writes
					// the Top visibleName column.
					header.append('\t');
					header.append(VocabulName.getTopPrefix()).append(upln);
				}				
              }
		    }
	    }
		return header.toString();
	}

    /**
	 * Clears the attributes of temporary positions of parameters in a line of the inviolable
	 * files for input level <code> level </code>.
	 * @param level of processing: 0 - Top, 1 - Middle, 2 - Bottom
	 */
	public void clearTempColumnNumber(final int level) {
		TempMetaData metadata;
		Iterator iter;
		
		// Any level other than 0 or 1 clears the aliquot parameters.
		switch (level) {
			case 0:
				iter = personData.values().iterator();
				break;
			case 1:
				iter = sampleData.values().iterator();
				break;
			default:
				iter = aliquotData.values().iterator();
				break;
		}
		while (iter.hasNext()) {
			metadata = (TempMetaData) iter.next();
			// Must run before the columns of a new file's header row are assigned. Otherwise
			// entries keep positions from a previous file and still count as present.
			metadata.setTempColumnNumber(0);
		}
	}
	
	/**
	 * Creates parameter array <code>size</code> elements inputs 
	 * sorted on relation of numbers of parameters on a position in the inviolable part of file.
	 * @param level of processing: 0 - Top, 1 - Middle, 2 - Bottom 
	 * @param size length of the array.
	 * @return parameter array
	 */
	public TempMetaData[]  getInputParameterArray(final int level, final int size) {
		TempMetaData metadata;
		Iterator iter;
		
		// Any level other than 0 or 1 reads the aliquot parameters.
		switch (level) {
			case 0:
				iter = personData.values().iterator();
				break;
			case 1:
				iter = sampleData.values().iterator();
				break;
			default:
				iter = aliquotData.values().iterator();
				break;
		}
		TempMetaData[] paramArray = new TempMetaData[size];
		
		while (iter.hasNext()) {
			metadata = (TempMetaData) iter.next();
			if (metadata.getTempColumnNumber() > 0) {
				// The temp column is used as the index without -1, so slot 0 stays null. size must
				// exceed the largest temp column: columns 1..4 need size 5.
				paramArray[metadata.getTempColumnNumber()] = metadata;
			}
		}
		return paramArray;
    }
	
	/**
	 * Checks presence obligatory and indexes <code> level </code> in a line of the inviolable
	 * files for input level <code> level </code>.
     * @return  <code>null</code>, if all obligatory parameters are established; otherwise -
     * the name obligatory not found parameters.
     * @param level of processing: 0 - Top, 1 - Middle, 2 - Bottom
	 */
	public String checkRequiredParameter(final int level) {
		TempMetaData metadata;
		Iterator iter;
		String prefix;
		
		// Any level other than 0 or 1 checks the aliquot parameters with the Bottom prefix.
		switch (level) {
			case 0:
				iter = personData.values().iterator();
				prefix = VocabulName.getTopPrefix();
				break;
			case 1:
				iter = sampleData.values().iterator();
				prefix = VocabulName.getMiddlePrefix();
				break;
			default:
				iter = aliquotData.values().iterator();
				prefix = VocabulName.getBottomPrefix();
				break;
		}
		while (iter.hasNext()) {
			metadata = (TempMetaData) iter.next();
			// Identifying parameters must be present as well as required ones. A temp column of 0
			// means not found. Only the first missing one in HashMap order is reported, with its
			// level prefix.
			if (metadata.isRequired()||metadata.isIdentificy()) {
				if (metadata.getTempColumnNumber() == 0) {
					return prefix+metadata.getUploadName();
				}
			}
		}
		return null;
	}
	
	private void jbInit() throws Exception {
	}


}
