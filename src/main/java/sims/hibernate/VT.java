package sims.hibernate;

/**
 * Base of the vocabulary tables VT01..VT29 that VocabulName names (getClassNameVT). A SimsData
 * vtNN field holds the id of a row of VTnn.
 */
public abstract class VT {
	private Long id;
	private String visibleName;

	public Long getId() { return id; }
	public void setId(Long val) { id = val; }
	public String getVisibleName() { return visibleName; }
	public void setVisibleName(String val) { visibleName = val; }
}
