package assays.hibernate;

/**
 * Common base for technology data rows: file lists, pending and export status codes, keys, and a
 * SIMS reference at one of three levels.
 */
public abstract class TechnologyData extends TechnologyPersistent
{
    private String simsCollectionName;
    private String simsRefId;
    private Long simsBottomRef;
    private Long simsMiddleRef;
    private Long simsTopRef;
    private String uuId;
    private String protocolFiles;
    private String dataFiles;
    private Integer pendingX;
    private Integer exportStatus;
    private Long identif;
    private String identifString;
    private String batchId;
    /**
     * Parameter values: the parameter column pNNN of a level is stored in fNNN.
     */
    private String f001;
    private String f002;
    private String f003;
    private String f004;
    private String f005;
    private String f006;
    private String f007;
    private String f008;
    private String f009;
    private String f010;
    private String f011;
    private String f012;
    private String f013;
    private String f014;
    private String f015;
    private String f016;
    private String f017;
    private String f018;
    private String f019;
    private String f020;

//-- key methods
    public TechnologyData() {}

//-- service methods
    /**
     * A helper method for metadata revention (including the export by metadata
     * revention) functionality
     * @return boolean <b>true</b> if this data has Pending or PendingImportEx
     * of PendingExportEx status
     */
    public boolean isPendingStatus()
    {
        // A null export status counts as 0. The range is inclusive at both ends: 1000 and 2000 are
        // pending, 999 and 2001 are not.
        int expStat = exportStatus == null? 0 : exportStatus.intValue();
        return expStat >= 1000 && expStat <= 2000
               || isPending();
    }

    /**
     * @return boolean <b>true</b> if this data is exported
     */
    public boolean isExported()
    {
        // Any positive status counts, so the pending export values 1000..2000 also read as
        // exported; null, 0 and negative error codes do not.
        return exportStatus != null && exportStatus.intValue() > 0;
    }

    /**
     * @return String <b>Batch Code</b> for this data or null
     */
    public String getBatchId()
    {
        return batchId;
    }

    /**
     * Sets <b>Batch Code</b> for this data or null
     */
    public void setBatchId(String val)
    {
        batchId = val;
    }

    /**
     * Returns the Long key of the data object. The key is obligatory numeric
     * nevertheless e.g. Protocol key is alphabetic, for example. If the real
     * key may be numeric, the numeric key is supported by all the data tables
     * through a common field. Otherwise the integer is a simple technology
     * object ordinal (a faked key).
     * @return java.lang.Long an ordinal or the real numeric key of the data
     */
    public Long getIdentif()
    {
        return identif;
    }

    /**
     * This method is introduced to support arbitrary assay data keys. It is
     * usually the alphanumeric content of the corresponding database
     * alphabetic key field. An assay may not have an alphanumeric to encode
     * its data, thus a couple of methods for the alphanumeric data key
     * @return If there is a data key, it can be either alphanumeric string,
     * or numeric value supported by the getIdentif as java.lang.Long value.
     * Otherwise the data object key is a simple technology object ordinal.
     * This method returns alphanumeric key value LIKE THIS:
     * in case of alphanumeric key a quoted (') string;
     * in case of numeric key a plain string;
     * in case of ordinal a table prefixed string.
     * @see getUuId()
     */
    public String getIdentifString()
    {
        return identifString;
    }

    public void setIdentif(Long val)
    {
        identif = val;
    }

    public void setIdentifString(String val)
    {
        identifString = val;
    }

    /**
     * Protocol files are a sequence of comma separated strings, like "1.gif, 
     * 2.doc, 3.doc", where names of a supported format may be conventionally
     * stripped down to '*'. The first character may be either ',' or '!', the
     * latter means negation. The strings are relative to the dataDirectory of
     * appropriate technology.
     * @return String a sequence of file names being the protocol files list
     */
    public String getProtocolFiles()
    {
        return protocolFiles;
    }

    /**
     * Data files are a sequence of comma separated strings, like "1.res,2.res".
     * The first character is a ',' which simplifies the validation. Strings are
     * relative to the dataDirectory of appropriate technology.
     */
    public String getDataFiles()
    {
        return dataFiles;
    }

    /**
     * Sets protocol files. Must be filled by the  fill protocolList
     * server business method.
     */
    public void setProtocolFiles(String protfiles)
    {
        protocolFiles = protfiles;
    }

    /**
     * Data files are a sequence of comma separated strings, like "1.res, 
     * 2.res. The comma must be the first character not to be missed during
     * the import process. Datafiles may be linked after the data just updated
     * and therefore this content must be obtained asynchronously with data
     * list. Files selection hook strings may still be filled by the  data or
     * single datum retrieving server business methods though.
     */
    public void setDataFiles(String datfiles)
    {
        dataFiles = datfiles;
    }

    /**
     * The following functionality is introduced.
     * 0 or larger - status is the same as was, exported/pending status does
     *  not change automatically;
     * 1..smaller or equal BigBang (see SystemEvnt for a reference) - means
     * pending (import) status which turns into the appropriate
     * DataFile.Pending status before the last save. Such a status means the
     * uploaded datum is invalid but contains features which cannot be
     * simply detected in the Java code. For exampe, this datum is a duplicate
     * of the one inserted earlier; 
     * smaller - error condition, which means the error code is present in this
     * datum's tech. dependent Extension and must be reported accordingly.
     * @return Integer status
     */
    public Integer getPendingX()
    {
        return pendingX;
    }

    public void setPendingX(Integer val)
    {
        pendingX = val;
    }

    /**
     * @return boolean <b>true</b> if a corresponding data is being hold in
     * this entity
     */
    public boolean isPending()
    {
        // Only the low byte of pendingX is tested, and a positive low byte means pending; null and
        // 0 are not pending.
        return pendingX != null && pendingX.byteValue() > 0;
    }

    /**
     * A file error condition means a problem with data file in the picture.
     * This may be either 'data upload is corrupt (consistency)' (when metadata
     * revention takes place), or 'appropriate subdirectory of InfoBase is not
     * accessible (read-only file system)' (when data upload is done normally).
     * The condition may be repaired by the data reloading - hence it is the
     * kind of 'pending' status. Currently the condition is detected if a
     * data file having the same file name already exists in corresponding
     * InfoBase technology subdirectory.
     * @return boolean <b>true</b> if it has a file error condition
     */
    public boolean isFileError()
    {
        // Mirror of isPending: a negative low byte, e.g. -1, means file error, so a value is never
        // both pending and a file error.
        return pendingX != null && pendingX.byteValue() < 0;
    }

    /**
     * The following functionality is introduced.
     * 0 - means not exported.
     * 1- means exported or is in the process of being exported;
     * 1000..2000 - pending data export status;
     * smaller - error condition, which means the error code is present in this
     * datum's tech. dependent Extension and must be reported accordingly.
     */
    public Integer getExportStatus()
    {
        return exportStatus;
    }

    public void setExportStatus(Integer val)
    {
        exportStatus = val;
    }

    /**
     * @return String the corresponding sims database refering collection name
     * (with leading '/') or null if this technology data object is not
     * referenced from sims database
     */
    public String getSimsCollectionName()
    {
        return simsCollectionName;
    }

    /**
     * @return String the sims database reference id of this data
     * or null if this technology data object is not
     * referenced from sims database
     */
    public String getSimsRefId()
    {
        return simsRefId;
    }

    /**
     * @return String uuId for injection during NEW data creation or exportEx of the existing one
     */
    public String getUuId()
    {
        return uuId;
    }

    /**
     * Only one of SimsBottomRef or SimsMiddleRef
     * folllowed by SimsTopRef (could have been a discrimination column) must
     * be present. This connects this technology data record to the BOTTOM SIMS
     * level representation. NULL otherwise. 
     */
    public Long getSimsBottomRef()
    {
        return simsBottomRef;
    }

    /**
     * Only one of SimsBottomRef or SimsMiddleRef
     * folllowed by SimsTopRef (could have been a discrimination column) must
     * be present. This connects this technology data record to the MIDDLE SIMS
     * level representation. NULL otherwise. 
     */
    public Long getSimsMiddleRef()
    {
        return simsMiddleRef;
    }

    /**
     * Only one of SimsBottomRef or SimsMiddleRef
     * folllowed by SimsTopRef (could have been a discrimination column) must
     * be present. This connects this technology data record to the TOP SIMS
     * level representation. NULL otherwise. 
     */
    public Long getSimsTopRef()
    {
        return simsTopRef;
    }

    /**
     * Helper method to get SIMS level reference. SimsRefId field
     * is used, which is obligatory when SimsBottomRef filled
     * @return String SIMS level reference or ""
     */
    public String getSimsBottomReference()
    {
        // Returns "" only when the bottom ref is null; when it is set, simsRefId is returned as
        // stored, which may itself be null.
        return simsBottomRef!=null? simsRefId: "";
    }

    /**
     * Helper method to get SIMS level reference. SimsRefId field
     * is used, which is obligatory when SimsMiddleRef filled
     * @return String SIMS level reference or ""
     */
    public String getSimsMiddleReference()
    {
        // Same rule as getSimsBottomReference, keyed on the middle ref.
        return simsMiddleRef!=null? simsRefId: "";
    }

    /**
     * Helper method to get SIMS level reference. SimsRefId field
     * is used, which is obligatory when SimsTopRef filled
     * @return String SIMS level reference or ""
     */
    public String getSimsTopReference()
    {
        // Same rule as getSimsBottomReference, keyed on the top ref.
        return simsTopRef!=null? simsRefId: "";
    }

    /**
     * Method helps to enforce integrity rules relevant to the fields
     * mentioned above and involved in the data transfer between InfoBases
     * @param id
     * @param type assay type (0 - none, 1 - top level, 2 - middle level,
     * 3 - bottom level); any other value leaves the references unchanged
     */
    public void setSimsReference(Long id, int type)
    {
        // Types 1 to 3 leave exactly one ref set and keep the collection name and ref id; 0 clears
        // all five fields. Any other type changes nothing, so an unknown level never drops an
        // existing reference.
        switch (type)
        {
            case 3: simsBottomRef = id;
                    simsMiddleRef = null;
                    simsTopRef = null;
                    break;
            case 2: simsBottomRef = null;
                    simsMiddleRef = id;
                    simsTopRef = null;
                    break;
            case 1: simsBottomRef = null;
                    simsMiddleRef = null;
                    simsTopRef = id;
                    break;
            case 0: simsCollectionName = null;
                    simsRefId = null;
                    simsBottomRef = null;
                    simsMiddleRef = null;
                    simsTopRef = null;
                    break;
            default:
                    break;
        }
    }

    /**
     * @return int returns the corresponding sims database refering icon index
     * to be attached or 0 if no reference at all
     */
    public int getSimsReferenceType()
    {
        // Checked bottom first, so if the plain setters left several refs set, the lowest level
        // wins; e.g. bottom and top both set give 3. The codes match those of setSimsReference.
        int rez = 0;
        if (simsBottomRef != null)
            rez = 3;
        else if (simsMiddleRef != null)
            rez = 2;
        else if (simsTopRef != null)
            rez = 1;
        return rez;
    }

    /** 
     * @param String name of the corresponding sims database collection
     * to be filled
     */
    public void setSimsCollectionName(String val)
    {
        simsCollectionName = val;
    }

    /** 
     * @param String the sims database reference id
     * to be filled
     */
    public void setSimsRefId(String val)
    {
        simsRefId = val;
    }

    /** 
     * @param String the datum's uuId
     * to be filled
     */
    public void setUuId(String id)
    {
        uuId = id;
    }

    /**
     * Method setSimsBottomRef(Long id) must not be directly invocated,
     * use
     * @see setSimsReference(Long id, int type)
     */
    public void setSimsBottomRef(Long id)
    {
        // Sets this field alone without clearing the other two refs, so several refs can end up
        // set at once.
        simsBottomRef = id;
    }

    /**
     * Method setSimsMiddleRef(Long id) must not be directly invocated,
     * use
     * @see setSimsReference(Long id, int type)
     */
    public void setSimsMiddleRef(Long id)
    {
        simsMiddleRef = id;
    }

    /**
     * Method setSimsTopRef(Long id) must not be directly invocated,
     * use
     * @see setSimsReference(Long id, int type)
     */
    public void setSimsTopRef(Long id)
    {
        simsTopRef = id;
    }

    public String getF001()
    {
        return f001;
    }

    public void setF001(String val)
    {
        f001 = val;
    }

    public String getF002()
    {
        return f002;
    }

    public void setF002(String val)
    {
        f002 = val;
    }

    public String getF003()
    {
        return f003;
    }

    public void setF003(String val)
    {
        f003 = val;
    }

    public String getF004()
    {
        return f004;
    }

    public void setF004(String val)
    {
        f004 = val;
    }

    public String getF005()
    {
        return f005;
    }

    public void setF005(String val)
    {
        f005 = val;
    }

    public String getF006()
    {
        return f006;
    }

    public void setF006(String val)
    {
        f006 = val;
    }

    public String getF007()
    {
        return f007;
    }

    public void setF007(String val)
    {
        f007 = val;
    }

    public String getF008()
    {
        return f008;
    }

    public void setF008(String val)
    {
        f008 = val;
    }

    public String getF009()
    {
        return f009;
    }

    public void setF009(String val)
    {
        f009 = val;
    }

    public String getF010()
    {
        return f010;
    }

    public void setF010(String val)
    {
        f010 = val;
    }

    public String getF011()
    {
        return f011;
    }

    public void setF011(String val)
    {
        f011 = val;
    }

    public String getF012()
    {
        return f012;
    }

    public void setF012(String val)
    {
        f012 = val;
    }

    public String getF013()
    {
        return f013;
    }

    public void setF013(String val)
    {
        f013 = val;
    }

    public String getF014()
    {
        return f014;
    }

    public void setF014(String val)
    {
        f014 = val;
    }

    public String getF015()
    {
        return f015;
    }

    public void setF015(String val)
    {
        f015 = val;
    }

    public String getF016()
    {
        return f016;
    }

    public void setF016(String val)
    {
        f016 = val;
    }

    public String getF017()
    {
        return f017;
    }

    public void setF017(String val)
    {
        f017 = val;
    }

    public String getF018()
    {
        return f018;
    }

    public void setF018(String val)
    {
        f018 = val;
    }

    public String getF019()
    {
        return f019;
    }

    public void setF019(String val)
    {
        f019 = val;
    }

    public String getF020()
    {
        return f020;
    }

    public void setF020(String val)
    {
        f020 = val;
    }
}
