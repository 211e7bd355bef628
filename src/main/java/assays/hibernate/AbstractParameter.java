/*
 * Plain bean with a getter and setter for each field and no further logic.
 * MetadataManager.newMetaData reads viewColumnName for level 0, stgrColumnName for level 1 and
 * assayColumnName for level 2. It leaves the parameter out of that level's arrays when the name is
 * null or empty.
 */
package assays.hibernate;

/**
 * What a common parameter and a parameter share: names, the filter flag, and for each level
 * (assay, study group = stgr, view) the column, its view column number and the sortable flag. A
 * level whose column name is null or empty does not show the parameter.
 */
public abstract class AbstractParameter extends TechnologyPersistent
{
    private String longName;
    private String uploadName;
    private boolean showInFilter;
    /**
     * UserHttpSession.getAllParametersSorted still lists a Parameter whose column name here is
     * empty, because its query tests only for null, while MetadataManager drops it; the two lists
     * can therefore differ in length.
     */
    private String assayColumnName;
    private String stgrColumnName;
    private String viewColumnName;
    /**
     * Integer rather than int, so an unset column number stays null instead of becoming 0.
     */
    private Integer assayViewColumnNumber;
    private Integer stgrViewColumnNumber;
    private Integer viewViewColumnNumber;
    /**
     * The three sortable flags are plain booleans, so a flag that is never set reads as false.
     */
    private boolean assaySortable;
    private boolean stgrSortable;
    private boolean viewSortable;

//-- key methods
    public AbstractParameter() {}

//-- value methods
    public String getLongName()
    {
        return longName;
    }

    public String getUploadName()
    {
        return uploadName;
    }

    public boolean isShowInFilter()
    {
        return showInFilter;
    }

    public String getAssayColumnName()
    {
        return assayColumnName;
    }

    public String getStgrColumnName()
    {
        return stgrColumnName;
    }

    public String getViewColumnName()
    {
        return viewColumnName;
    }

    public Integer getAssayViewColumnNumber()
    {
        return assayViewColumnNumber;
    }

    public Integer getStgrViewColumnNumber()
    {
        return stgrViewColumnNumber;
    }

    public Integer getViewViewColumnNumber()
    {
        return viewViewColumnNumber;
    }

    public boolean isAssaySortable()
    {
        return assaySortable;
    }

    public boolean isStgrSortable()
    {
        return stgrSortable;
    }

    public boolean isViewSortable()
    {
        return viewSortable;
    }

//-- service methods
    public void setLongName(String val)
    {
        longName = val;
    }

    public void setUploadName(String val)
    {
        uploadName = val;
    }

    public void setShowInFilter(boolean val)
    {
        showInFilter = val;
    }

    /**
     * A change reaches MetadataManager only when a new one is built, because UserHttpSession
     * creates it lazily and discards it only in setCurrentTechnology.
     */
    public void setAssayColumnName(String val)
    {
        assayColumnName = val;
    }

    public void setStgrColumnName(String val)
    {
        stgrColumnName = val;
    }

    public void setViewColumnName(String val)
    {
        viewColumnName = val;
    }

    public void setAssayViewColumnNumber(Integer val)
    {
        assayViewColumnNumber = val;
    }

    public void setStgrViewColumnNumber(Integer val)
    {
        stgrViewColumnNumber = val;
    }

    public void setViewViewColumnNumber(Integer val)
    {
        viewViewColumnNumber = val;
    }

    public void setAssaySortable(boolean val)
    {
        assaySortable = val;
    }

    public void setStgrSortable(boolean val)
    {
        stgrSortable = val;
    }

    public void setViewSortable(boolean val)
    {
        viewSortable = val;
    }
}
