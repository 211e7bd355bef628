/*
 * Holds the persistent state shared by the Top, Middle and Bottom levels. That state is an id,
 * display texts, ownership, a parent link and numbered slots for each value type: 29 vocabulary,
 * 23 text, 10 integer, 27 floating-point and 2 date slots. Every accessor only reads or writes its
 * own field, with no check, conversion or side effect. A caller can therefore fill any subset of
 * slots in any order, and unset slots stay null. The tests fill the slots directly through the
 * setters, such as setVt05("3") on a Top and setVt27("1") on a Bottom.
 */
package sims.hibernate;

import java.util.Date;

/**
 * Base of the three sample levels Top, Middle and Bottom. It declares every typed field up to the
 * largest count VocabulName gives for its type; each level maps only the fields within its own
 * counts (Sims.hbm.xml), as MetadataManager.getClassFieldPrompter lists them. Vocabulary fields
 * hold the id of a VTnn row as text.
 */
public abstract class SimsData {
	/**
	 * Row key, held as a Long wrapper, so an object that has never had setId called reads null
	 * here; nothing in this class assigns it.
	 */
	private Long id;
	/**
	 * Text shown for the row; this class keeps no uniqueness, length or non-null rule on it.
	 */
	private String visibleName;
	/**
	 * Free text, stored exactly as given; null is accepted like everywhere else in the class.
	 */
	private String comment;
	/**
	 * Boxed Integer, so an absent value stays null instead of reading as 0.
	 */
	private Integer pendingX;
	/**
	 * A plain Long number rather than a reference to another object, so any match against a
	 * technology row has to be made by comparing this value.
	 */
	private Long technology;
	/**
	 * Owner kept as text, not as a user object; no format is checked.
	 */
	private String owner;
	/**
	 * Group of the owner, also kept as plain text with no check.
	 */
	private String ownerGroup;
	/** Middle: its Top, Bottom: its Middle, Top: none. */
	private SimsData parent;
	/**
	 * The two digits after "vt" pick the vocabulary: TempMetaData.getBaseClass reads them as
	 * substring(2, 4), so a field named "vt27" leads to VocabulName.getVocabularyClass(27). Being
	 * Strings, the slots take any text, for example "3" or "O'Neil" in the aliquot filter test. A
	 * digit count other than two would break that parse.
	 */
	private String vt01, vt02, vt03, vt04, vt05, vt06, vt07, vt08, vt09, vt10, vt11, vt12, vt13, vt14, vt15, vt16, vt17, vt18, vt19, vt20, vt21, vt22, vt23, vt24, vt25, vt26, vt27, vt28, vt29;
	/**
	 * Text slots st01 to st23, each a String with no format rule.
	 */
	private String st01, st02, st03, st04, st05, st06, st07, st08, st09, st10, st11, st12, st13, st14, st15, st16, st17, st18, st19, st20, st21, st22, st23;
	/**
	 * Integer slots it01 to it10; they are boxed, so an unset slot reads null rather than 0.
	 */
	private Integer it01, it02, it03, it04, it05, it06, it07, it08, it09, it10;
	/**
	 * Double slots ft01 to ft27, boxed like the integer slots, so null marks "no value".
	 */
	private Double ft01, ft02, ft03, ft04, ft05, ft06, ft07, ft08, ft09, ft10, ft11, ft12, ft13, ft14, ft15, ft16, ft17, ft18, ft19, ft20, ft21, ft22, ft23, ft24, ft25, ft26, ft27;
	/**
	 * Two mutable java.util.Date slots.
	 */
	private Date dt01, dt02;

	/**
	 * The accessors below all follow one pattern: the getter returns the field, and the setter
	 * replaces it without validation. Null is accepted for every property.
	 */
	public Long getId() { return id; }
	public void setId(Long val) { id = val; }
	public String getVisibleName() { return visibleName; }
	public void setVisibleName(String val) { visibleName = val; }
	public String getComment() { return comment; }
	public void setComment(String val) { comment = val; }
	public Integer getPendingX() { return pendingX; }
	public void setPendingX(Integer val) { pendingX = val; }
	public Long getTechnology() { return technology; }
	public void setTechnology(Long val) { technology = val; }
	public String getOwner() { return owner; }
	public void setOwner(String val) { owner = val; }
	public String getOwnerGroup() { return ownerGroup; }
	public void setOwnerGroup(String val) { ownerGroup = val; }
	/**
	 * setParent takes any SimsData. Matching each level with the right parent, as described on the
	 * field, is left to the caller.
	 */
	public SimsData getParent() { return parent; }
	public void setParent(SimsData val) { parent = val; }
	/**
	 * Vocabulary accessors; the filter test uses them to set vt05 on a Top, vt02 on a Middle and
	 * vt27 on a Bottom.
	 */
	public String getVt01() { return vt01; }
	public void setVt01(String val) { vt01 = val; }
	public String getVt02() { return vt02; }
	public void setVt02(String val) { vt02 = val; }
	public String getVt03() { return vt03; }
	public void setVt03(String val) { vt03 = val; }
	public String getVt04() { return vt04; }
	public void setVt04(String val) { vt04 = val; }
	public String getVt05() { return vt05; }
	public void setVt05(String val) { vt05 = val; }
	public String getVt06() { return vt06; }
	public void setVt06(String val) { vt06 = val; }
	public String getVt07() { return vt07; }
	public void setVt07(String val) { vt07 = val; }
	public String getVt08() { return vt08; }
	public void setVt08(String val) { vt08 = val; }
	public String getVt09() { return vt09; }
	public void setVt09(String val) { vt09 = val; }
	public String getVt10() { return vt10; }
	public void setVt10(String val) { vt10 = val; }
	public String getVt11() { return vt11; }
	public void setVt11(String val) { vt11 = val; }
	public String getVt12() { return vt12; }
	public void setVt12(String val) { vt12 = val; }
	public String getVt13() { return vt13; }
	public void setVt13(String val) { vt13 = val; }
	public String getVt14() { return vt14; }
	public void setVt14(String val) { vt14 = val; }
	public String getVt15() { return vt15; }
	public void setVt15(String val) { vt15 = val; }
	public String getVt16() { return vt16; }
	public void setVt16(String val) { vt16 = val; }
	public String getVt17() { return vt17; }
	public void setVt17(String val) { vt17 = val; }
	public String getVt18() { return vt18; }
	public void setVt18(String val) { vt18 = val; }
	public String getVt19() { return vt19; }
	public void setVt19(String val) { vt19 = val; }
	public String getVt20() { return vt20; }
	public void setVt20(String val) { vt20 = val; }
	public String getVt21() { return vt21; }
	public void setVt21(String val) { vt21 = val; }
	public String getVt22() { return vt22; }
	public void setVt22(String val) { vt22 = val; }
	public String getVt23() { return vt23; }
	public void setVt23(String val) { vt23 = val; }
	public String getVt24() { return vt24; }
	public void setVt24(String val) { vt24 = val; }
	public String getVt25() { return vt25; }
	public void setVt25(String val) { vt25 = val; }
	public String getVt26() { return vt26; }
	public void setVt26(String val) { vt26 = val; }
	public String getVt27() { return vt27; }
	public void setVt27(String val) { vt27 = val; }
	public String getVt28() { return vt28; }
	public void setVt28(String val) { vt28 = val; }
	public String getVt29() { return vt29; }
	public void setVt29(String val) { vt29 = val; }
	/**
	 * Accessors for the text slots, one getter and one setter per slot.
	 */
	public String getSt01() { return st01; }
	public void setSt01(String val) { st01 = val; }
	public String getSt02() { return st02; }
	public void setSt02(String val) { st02 = val; }
	public String getSt03() { return st03; }
	public void setSt03(String val) { st03 = val; }
	public String getSt04() { return st04; }
	public void setSt04(String val) { st04 = val; }
	public String getSt05() { return st05; }
	public void setSt05(String val) { st05 = val; }
	public String getSt06() { return st06; }
	public void setSt06(String val) { st06 = val; }
	public String getSt07() { return st07; }
	public void setSt07(String val) { st07 = val; }
	public String getSt08() { return st08; }
	public void setSt08(String val) { st08 = val; }
	public String getSt09() { return st09; }
	public void setSt09(String val) { st09 = val; }
	public String getSt10() { return st10; }
	public void setSt10(String val) { st10 = val; }
	public String getSt11() { return st11; }
	public void setSt11(String val) { st11 = val; }
	public String getSt12() { return st12; }
	public void setSt12(String val) { st12 = val; }
	public String getSt13() { return st13; }
	public void setSt13(String val) { st13 = val; }
	public String getSt14() { return st14; }
	public void setSt14(String val) { st14 = val; }
	public String getSt15() { return st15; }
	public void setSt15(String val) { st15 = val; }
	public String getSt16() { return st16; }
	public void setSt16(String val) { st16 = val; }
	public String getSt17() { return st17; }
	public void setSt17(String val) { st17 = val; }
	public String getSt18() { return st18; }
	public void setSt18(String val) { st18 = val; }
	public String getSt19() { return st19; }
	public void setSt19(String val) { st19 = val; }
	public String getSt20() { return st20; }
	public void setSt20(String val) { st20 = val; }
	public String getSt21() { return st21; }
	public void setSt21(String val) { st21 = val; }
	public String getSt22() { return st22; }
	public void setSt22(String val) { st22 = val; }
	public String getSt23() { return st23; }
	public void setSt23(String val) { st23 = val; }
	/**
	 * Accessors for the integer slots; a getter returns null for an unset slot, so unboxing it to
	 * int would throw.
	 */
	public Integer getIt01() { return it01; }
	public void setIt01(Integer val) { it01 = val; }
	public Integer getIt02() { return it02; }
	public void setIt02(Integer val) { it02 = val; }
	public Integer getIt03() { return it03; }
	public void setIt03(Integer val) { it03 = val; }
	public Integer getIt04() { return it04; }
	public void setIt04(Integer val) { it04 = val; }
	public Integer getIt05() { return it05; }
	public void setIt05(Integer val) { it05 = val; }
	public Integer getIt06() { return it06; }
	public void setIt06(Integer val) { it06 = val; }
	public Integer getIt07() { return it07; }
	public void setIt07(Integer val) { it07 = val; }
	public Integer getIt08() { return it08; }
	public void setIt08(Integer val) { it08 = val; }
	public Integer getIt09() { return it09; }
	public void setIt09(Integer val) { it09 = val; }
	public Integer getIt10() { return it10; }
	public void setIt10(Integer val) { it10 = val; }
	/**
	 * Accessors for the floating-point slots; like the integers, they return null when unset.
	 */
	public Double getFt01() { return ft01; }
	public void setFt01(Double val) { ft01 = val; }
	public Double getFt02() { return ft02; }
	public void setFt02(Double val) { ft02 = val; }
	public Double getFt03() { return ft03; }
	public void setFt03(Double val) { ft03 = val; }
	public Double getFt04() { return ft04; }
	public void setFt04(Double val) { ft04 = val; }
	public Double getFt05() { return ft05; }
	public void setFt05(Double val) { ft05 = val; }
	public Double getFt06() { return ft06; }
	public void setFt06(Double val) { ft06 = val; }
	public Double getFt07() { return ft07; }
	public void setFt07(Double val) { ft07 = val; }
	public Double getFt08() { return ft08; }
	public void setFt08(Double val) { ft08 = val; }
	public Double getFt09() { return ft09; }
	public void setFt09(Double val) { ft09 = val; }
	public Double getFt10() { return ft10; }
	public void setFt10(Double val) { ft10 = val; }
	public Double getFt11() { return ft11; }
	public void setFt11(Double val) { ft11 = val; }
	public Double getFt12() { return ft12; }
	public void setFt12(Double val) { ft12 = val; }
	public Double getFt13() { return ft13; }
	public void setFt13(Double val) { ft13 = val; }
	public Double getFt14() { return ft14; }
	public void setFt14(Double val) { ft14 = val; }
	public Double getFt15() { return ft15; }
	public void setFt15(Double val) { ft15 = val; }
	public Double getFt16() { return ft16; }
	public void setFt16(Double val) { ft16 = val; }
	public Double getFt17() { return ft17; }
	public void setFt17(Double val) { ft17 = val; }
	public Double getFt18() { return ft18; }
	public void setFt18(Double val) { ft18 = val; }
	public Double getFt19() { return ft19; }
	public void setFt19(Double val) { ft19 = val; }
	public Double getFt20() { return ft20; }
	public void setFt20(Double val) { ft20 = val; }
	public Double getFt21() { return ft21; }
	public void setFt21(Double val) { ft21 = val; }
	public Double getFt22() { return ft22; }
	public void setFt22(Double val) { ft22 = val; }
	public Double getFt23() { return ft23; }
	public void setFt23(Double val) { ft23 = val; }
	public Double getFt24() { return ft24; }
	public void setFt24(Double val) { ft24 = val; }
	public Double getFt25() { return ft25; }
	public void setFt25(Double val) { ft25 = val; }
	public Double getFt26() { return ft26; }
	public void setFt26(Double val) { ft26 = val; }
	public Double getFt27() { return ft27; }
	public void setFt27(Double val) { ft27 = val; }
	/**
	 * The date accessors pass the same Date instance in and out without copying it, so mutating a
	 * returned or supplied Date changes this object's value.
	 */
	public Date getDt01() { return dt01; }
	public void setDt01(Date val) { dt01 = val; }
	public Date getDt02() { return dt02; }
	public void setDt02(Date val) { dt02 = val; }
}
