/*
 * Holds one user's rights on the technology inherited from TechnologyPersistent and renders them
 * for HTML forms. Fields with an X suffix store an Integer that the can/has methods read as a
 * flag, while the level fields hold numeric thresholds that the Selection and Text methods map
 * onto fixed label arrays. The static methods produce option lists with nothing preselected, and
 * the instance methods mark the option matching the stored value, so a form posts one of the
 * listed numbers back to the setters.
 */
package assays.hibernate;

public final class TechnologyAccess extends TechnologyPersistent
{
    /**
     * User to whom these rights apply; the technology they apply to comes from the parent class.
     */
    private AssayUser user;
    private Integer canCreateSGX;
    private Integer canCreateViewX;
    private Integer vocabularyAccess;
    private Integer configurationAccess;
    private Integer dataTransferRightsX;
    private Integer dataExportRights;
    private Integer dataFileExportRightsX;

    public AssayUser getUser()
    {
        return user;
    }

    public void setUser(AssayUser val)
    {
        user = val;
    }

    public Integer getCanCreateSGX()
    {
        return canCreateSGX;
    }

    public void setCanCreateSGX(Integer val)
    {
        canCreateSGX = val;
    }

    /**
     * byteValue() keeps only the low eight bits before the sign test, so only a positive low byte
     * grants the right: 1 gives true, while null or 0 gives false. The other X flag tests in this
     * class follow the same rule.
     */
    public boolean canCreateSG()
    {
        return canCreateSGX != null && canCreateSGX.byteValue() > 0;
    }

    public Integer getCanCreateViewX()
    {
        return canCreateViewX;
    }

    public void setCanCreateViewX(Integer val)
    {
        canCreateViewX = val;
    }

    public boolean canCreateView()
    {
        return canCreateViewX != null && canCreateViewX.byteValue() > 0;
    }

    /**
     * Null reads as 0, the lowest level, so callers can unbox the result directly, although a null
     * set through the setter stays stored as null; the other level getters behave the same way.
     */
    public Integer getVocabularyAccess()
    {
        return vocabularyAccess == null ? new Integer(0) : vocabularyAccess;
    }

    public void setVocabularyAccess(Integer val)
    {
        vocabularyAccess = val;
    }

    public Integer getConfigurationAccess()
    {
        return configurationAccess == null ? new Integer(0) : configurationAccess;
    }

    public void setConfigurationAccess(Integer val)
    {
        configurationAccess = val;
    }
    
    public Integer getDataTransferRightsX()
    {
        return dataTransferRightsX == null ? new Integer(0) : dataTransferRightsX;
    }

    public void setDataTransferRightsX(Integer val)
    {
        dataTransferRightsX = val;
    }

    public boolean hasDataTransferRights()
    {
        return dataTransferRightsX != null && dataTransferRightsX.byteValue() > 0;
    }

    public Integer getDataExportRights()
    {
        return dataExportRights == null ? new Integer(0) : dataExportRights;
    }

    public void setDataExportRights(Integer val)
    {
        dataExportRights = val;
    }

    public Integer getDataFileExportRightsX()
    {
        return dataFileExportRightsX == null ? new Integer(0) : dataFileExportRightsX;
    }

    public void setDataFileExportRightsX(Integer val)
    {
        dataFileExportRightsX = val;
    }

    public boolean hasDataFileExportRights()
    {
        return dataFileExportRightsX != null && dataFileExportRightsX.byteValue() > 0;
    }

    //--------------------- Presentation layer support staff below

    private static final String[] dataExportVariants = {"non-accessible", "predefined", "user defined"};
    /**
     * Numbers posted by the export option lists, each paired with the label at the same index in
     * dataExportVariants; both arrays must keep equal length and this one must stay ascending for
     * the lookups below.
     */
    private static final int[]    dataExportValues   = {0, 1000, 2000};
    private static final String[] accessVariants = {"non-accessible", "view only", "limited editing", "full editing"};
    /**
     * Ascending thresholds paired by index with accessVariants, shared by the vocabulary and
     * configuration lists and texts.
     */
    private static final int[]    accessValues   = {0, 1000, 2000, 3000};

    /**
     * Being static, it marks no option as selected; the first entry comes out as <option
     * value="0">non-accessible.
     */
    public static String getAccessRightSelectionNew()
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < accessVariants.length; i++)
        {
            sb.append("<option ");
            sb.append("value=\"").append(accessValues[i]).append("\">").append(accessVariants[i]);
        }
        return sb.toString();
    }

     public static String getDataExportRightSelectionNew()
     {
         StringBuffer sb = new StringBuffer();
         for (int i = 0; i < dataExportVariants.length; i++)
         {
             sb.append("<option ");
             sb.append("value=\"").append(dataExportValues[i]).append("\">").append(dataExportVariants[i]);
         }
         return sb.toString();
     }

    public String getVocabRightSelection()
    {
        StringBuffer sb = new StringBuffer();
        int index = 1;
        int rights= vocabularyAccess != null ? vocabularyAccess.intValue(): 0;

        // Finds the last threshold not above rights: the scan starts at 1 and stops one past that
        // threshold, hence the decrement that follows. For 1500 the loop stops at 2 and index
        // becomes 1, view only; 3500 runs to 4 and becomes 3, full editing; any value below 1000,
        // negatives included, ends at 0.
        while (index < accessValues.length && rights >= accessValues[index])
            ++index;

        --index;
        for (int i = 0; i < accessVariants.length; i++)
        {
            sb.append("<option ");
            // Index always lands between 0 and the last position, so exactly one option gets the
            // selected attribute.
            if (i == index)
                sb.append("selected ");
            sb.append("value=\"").append(accessValues[i]).append("\">").append(accessVariants[i]);
        }
        return sb.toString();
    }

    public String getConfigRightSelection()
    {
        StringBuffer sb = new StringBuffer();
        int index = 1;
        int rights= configurationAccess != null ? configurationAccess.intValue(): 0;

        while (index < accessValues.length && rights >= accessValues[index])
            ++index;

        --index;
        for (int i = 0; i < accessVariants.length; i++)
        {
            sb.append("<option ");
            if (i == index)
                sb.append("selected ");
            sb.append("value=\"").append(accessValues[i]).append("\">").append(accessVariants[i]);
        }
        return sb.toString();
    }

    public String getDataExportRightSelection()
    {
        StringBuffer sb = new StringBuffer();
        int index = 1;
        int rights= dataExportRights != null ? dataExportRights.intValue(): 0;

        // Same floor lookup over the three export thresholds: 1999 selects predefined, and 2000 or
        // more selects user defined.
        while (index < dataExportValues.length && rights >= dataExportValues[index])
            ++index;

        --index;
        for (int i = 0; i < dataExportVariants.length; i++)
        {
            sb.append("<option ");
            if (i == index)
                sb.append("selected ");
            sb.append("value=\"").append(dataExportValues[i]).append("\">").append(dataExportVariants[i]);
        }
        return sb.toString();
    }

    public String getVocabRightText()
    {
        int index = 1;
        int rights= vocabularyAccess != null ? vocabularyAccess.intValue(): 0;

        while (index < accessValues.length && rights >= accessValues[index])
            ++index;

        // The prefix decrement turns the stop position into the last threshold not above rights,
        // giving the same label that the Selection method preselects.
        return accessVariants[--index];
    }

    public String getConfigRightText()
    {
        int index = 1;
        int rights= configurationAccess != null ? configurationAccess.intValue(): 0;

        while (index < accessValues.length && rights >= accessValues[index])
            ++index;

        return accessVariants[--index];
    }

    public String getDataExportRightText()
    {
        int index = 1;
        int rights= dataExportRights != null ? dataExportRights.intValue(): 0;

        while (index < dataExportValues.length && rights >= dataExportValues[index])
            ++index;

        return dataExportVariants[--index];
    }

}
