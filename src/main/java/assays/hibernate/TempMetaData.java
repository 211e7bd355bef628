/*
 * Copies one parameter's display metadata into a non-persistent holder for a chosen level: level 2
 * reads the assay-specific column name, column number and sortability, level 1 the stgr ones, and
 * any other value the view ones. Names, column name and level are fixed in the constructor, while
 * grouping, type, vocabulary and numbering fields start at defaults and are filled later through
 * setters. The group name getters turn null into an empty string for display.
 */
package assays.hibernate;

/**
 * This is a temporary non-persistent class. The parent for an attribute
 * of an arbitrary level is defined
 */
public final class TempMetaData
{
    private String suffix;
    private String shortName;
    private String longName;
    private String uploadName;
    private String columnName;
    private int tempColumnNumber;
    /**
     * Unlike tempColumnNumber, which the constructor fills from the chosen level's column number,
     * this starts at 0 and changes only through setViewColumnNumber.
     */
    private int viewColumnNumber;
    private boolean sortable;

    /**
     * ValueNumber is used as a foolproof in generating the displayed columns
     * of pageSets. The defaulted value of 0 means that the ValueNumber wasn't
     * set for the attribute
     */
    private int valueNumber = 0;
    private int baseType = 0;
    private String groupName = null;
    private String groupLongName = null;
    private int attribute1 = 0;
    private int attribute2 = 0;
    private Long vocabularyId = null;
    private boolean required = false;
    private boolean showInFilter = false;
    private int level;

    public TempMetaData(AbstractParameter metadata, int lev, boolean isParameter)
    {
        shortName = new String(metadata.getVisibleName());
        longName = new String(metadata.getLongName());
        uploadName = metadata.getUploadName();
        // A null or empty upload name falls back to the long name, so getUploadName never returns
        // null once a long name is present.
        if (uploadName == null || uploadName.equals(""))
            uploadName = longName;
        showInFilter = metadata.isShowInFilter();

        // For a parameter, a four-character column name such as p012 becomes f012, the name of the
        // matching fNNN field of TechnologyData; names of other lengths, and every name when
        // isParameter is false, pass through unchanged.
        String cName =
            lev == 2 ? metadata.getAssayColumnName(): (
                lev == 1 ? metadata.getStgrColumnName(): metadata.getViewColumnName()
            );
        // Four-character parameter column names are mapped to the "f" prefixed
        // column of the system tables
        if (isParameter && cName !=null && cName.length() == 4)
            columnName = "f" + cName.substring(1);
        else
            columnName = cName;
        // The level is stored as given, so a value other than 0, 1 or 2 takes the top-level column
        // data below yet makes all three is...Level tests return false.
        level = lev;
        if (level == 2) // BOTTOM level
        {
            tempColumnNumber = metadata.getAssayViewColumnNumber();
            sortable =  metadata.isAssaySortable();
        }
        else if (level == 1)    // MIDDLE level
        {
            tempColumnNumber = metadata.getStgrViewColumnNumber();
            sortable =  metadata.isStgrSortable();
        }
        else    // Shall be TOP level
        {
            tempColumnNumber = metadata.getViewViewColumnNumber();
            sortable =  metadata.isViewSortable();
        }
    }

    public boolean isBottomLevel()
    {
        return level == 2;
    }
    
    public boolean isMiddleLevel()
    {
        return level == 1;
    }

    public boolean isTopLevel()
    {
        return level == 0;
    }

    public String getSuffix()
    {
        return suffix;
    }

    public String getShortName()
    {
        return shortName;
    }

    public String getLongName()
    {
        return longName;
    }

    public String getUploadName()
    {
        return uploadName;
    }

    public String getColumnName()
    {
        return columnName;
    }

    public int getTempColumnNumber()
    {
        return tempColumnNumber;
    }

    public int getViewColumnNumber()
    {
        return viewColumnNumber;
    }

    public boolean getSortable()
    {
        return sortable;
    }

    public int getValueNumber()
    {
        return valueNumber;
    }

    public int getBaseType()
    {
        return baseType;
    }

    public String getGroupName()
    {
        // Returns an empty string for an unset group, so pages can print or compare it without a
        // null check.
        return groupName == null? "": groupName;
    }

    public String getGroupLongName()
    {
        return groupLongName == null? "": groupLongName;
    }

    public int getAttribute1()
    {
        return attribute1;
    }

    public int getAttribute2()
    {
        return attribute2;
    }

    public Long getVocabularyId()
    {
        return vocabularyId;
    }

    public boolean isRequired()
    {
        return required;
    }

    public boolean isShowInFilter()
    {
        return showInFilter;
    }

    public void setShortName(String val)
    {
        shortName = val;
    }

    public void setViewColumnNumber(int val)
    {
        viewColumnNumber = val;
    }

    public void setValueNumber(int val)
    {
        valueNumber = val;
    }

    public void setBaseType(int val)
    {
        baseType = val;
    }

    public void setSuffix(String val)
    {
        suffix = val;
    }

    public void setGroupName(String val)
    {
        groupName = val;
    }

    public void setGroupLongName(String val)
    {
        groupLongName = val;
    }

    public void setAttribute1(int val)
    {
        attribute1 = val;
    }

    public void setAttribute2(int val)
    {
        attribute2 = val;
    }

    public void setVocabularyId(Long val)
    {
        vocabularyId = val;
    }

    public void setTempColumnNumber(int val)
    {
        tempColumnNumber = val;
    }

    public void setRequired(boolean val)
    {
        required = val;
    }
}
