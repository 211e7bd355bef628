package sims.hibernate;

/**
 * A row describing one field of a level: level 0 Top, 1 Middle, 2 Bottom; visibleName is the
 * field key (e.g. "vt05", "it01" or a common field such as "comment"). MetadataManager turns the
 * rows of each level into TempMetaData.
 */
public class MetaData {
	private Long id;
	private int level;
	private String visibleName;
	private String shortName;
	private String longName;
	/** Column header of the upload files; "" when the field is not uploaded. */
	private String uploadName;
	/** Display column, 0 or below when not displayed. */
	private int viewColumnNumber;
	/** 0 leaves the field out of the sample filter form. */
	private int positionInFilter;
	private boolean sortable;
	private boolean required;

	public Long getId() { return id; }
	public void setId(Long val) { id = val; }
	public int getLevel() { return level; }
	public void setLevel(int val) { level = val; }
	public String getVisibleName() { return visibleName; }
	public void setVisibleName(String val) { visibleName = val; }
	public String getShortName() { return shortName; }
	public void setShortName(String val) { shortName = val; }
	public String getLongName() { return longName; }
	public void setLongName(String val) { longName = val; }
	public String getUploadName() { return uploadName; }
	public void setUploadName(String val) { uploadName = val; }
	public int getViewColumnNumber() { return viewColumnNumber; }
	public void setViewColumnNumber(int val) { viewColumnNumber = val; }
	public int getPositionInFilter() { return positionInFilter; }
	public void setPositionInFilter(int val) { positionInFilter = val; }
	public boolean isSortable() { return sortable; }
	public void setSortable(boolean val) { sortable = val; }
	public boolean isRequired() { return required; }
	public void setRequired(boolean val) { required = val; }
}
