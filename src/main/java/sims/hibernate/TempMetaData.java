package sims.hibernate;

/**
 * Non-persistent description of one field of a level, kept by MetadataManager. A common field
 * (visibleName, comment, ...) starts from its key and upload name and may be completed by a
 * MetaData row; a field made from a MetaData row is user-defined.
 */
public final class TempMetaData {
	private String visibleName;
	private String shortName;
	private String longName;
	private String uploadName;
	private boolean sortable = false;
	private boolean required = false;
	private boolean userDef = false;
	private int positionInFilter = 0;
	private int valueRowNumber = 0;
	private int viewColumnNumber = 0;
	private byte actualColumnNumber = 0;
	private int tempColumnNumber = 0;

	/** level (0 Top, 1 Middle, 2 Bottom) names the map the caller keeps the description in; the
	 * description itself does not depend on it. */
	public TempMetaData(int level, String key, String uploadName) {
		visibleName = key;
		shortName = key;
		longName = key;
		this.uploadName = uploadName;
	}

	public TempMetaData(int level, MetaData md) {
		visibleName = md.getVisibleName();
		uploadName = md.getUploadName();
		userDef = true;
		completeData(md);
	}

	/** Takes names, display column, filter position and flags from the row; the key and the
	 * upload name stay. */
	public void completeData(MetaData md) {
		shortName = md.getShortName();
		longName = md.getLongName();
		viewColumnNumber = md.getViewColumnNumber();
		positionInFilter = md.getPositionInFilter();
		sortable = md.isSortable();
		required = md.isRequired();
	}

	public String getVisibleName() { return visibleName; }
	public String getShortName() { return shortName; }
	public String getLongName() { return longName; }
	public String getUploadName() { return uploadName; }
	public boolean isSortable() { return sortable; }
	public boolean isRequired() { return required; }
	public boolean isUserDef() { return userDef; }
	public int getPositionInFilter() { return positionInFilter; }

	/** An identifying field (ivtNN) must be present in an upload file. */
	public boolean isIdentificy() {
		return VocabulName.getNameType(visibleName) == 11;
	}

	/** The vocabulary class whose rows a vtNN (or ivtNN) field refers to; null for other fields. */
	public Class getBaseClass() throws ClassNotFoundException {
		switch (VocabulName.getNameType(visibleName)) {
			case 4:
				return VocabulName.getVocabularyClass(Integer.parseInt(visibleName.substring(2, 4)));
			case 11:
				return VocabulName.getIdentificyClass(Integer.parseInt(visibleName.substring(3, 5)));
			default:
				return null;
		}
	}

	public int getValueRowNumber() { return valueRowNumber; }
	public void setValueRowNumber(int val) { valueRowNumber = val; }
	public int getViewColumnNumber() { return viewColumnNumber; }
	public void setViewColumnNumber(int val) { viewColumnNumber = val; }
	public byte getActualColumnNumber() { return actualColumnNumber; }
	public void setActualColumnNumber(byte val) { actualColumnNumber = val; }
	public int getTempColumnNumber() { return tempColumnNumber; }
	public void setTempColumnNumber(int val) { tempColumnNumber = val; }
}
