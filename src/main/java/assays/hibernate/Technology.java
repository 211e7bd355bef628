package assays.hibernate;

/**
 * A technology: the set of views, groups, assays, parameters and vocabularies it holds. The
 * yes/no flags live in the X-suffixed Integer fields, as in TechnologyAccess.
 */
public final class Technology extends AssayPersistent
{
    private String idPrefix;
    private String visibleFtpDirectory;
    private Integer publicX;
    private Integer showViewLevelsX;
    private Integer useIdGenerationX;

//-- key methods
    public Technology() {}

//-- value methods
    public String getIdPrefix()
    {
        return idPrefix;
    }

    public String getVisibleFtpDirectory()
    {
        return visibleFtpDirectory;
    }

    public Integer getPublicX()
    {
        return publicX;
    }

    public boolean isPublic()
    {
        return publicX != null && publicX.byteValue() > 0;
    }

    public Integer getShowViewLevelsX()
    {
        return showViewLevelsX;
    }

    public Integer getUseIdGenerationX()
    {
        return useIdGenerationX;
    }

    public boolean useIdGeneration()
    {
        return useIdGenerationX != null && useIdGenerationX.byteValue() > 0;
    }

//-- service methods
    public void setIdPrefix(String val)
    {
        idPrefix = val;
    }

    public void setVisibleFtpDirectory(String val)
    {
        visibleFtpDirectory = val;
    }

    public void setPublicX(Integer val)
    {
        publicX = val;
    }

    public void setShowViewLevelsX(Integer val)
    {
        showViewLevelsX = val;
    }

    public void setUseIdGenerationX(Integer val)
    {
        useIdGenerationX = val;
    }
}
