package assays.hibernate;

/**
 * A group of parameters, shown at the given position (row) of each level.
 */
public final class ParameterGroup extends AssayPersistent
{
    private String shortName;
    private Integer assayPosition;
    private Integer stgrPosition;
    private Integer viewPosition;

//-- key methods
    public ParameterGroup() {}

//-- value methods
    public String getShortName()
    {
        return shortName;
    }

    public Integer getAssayPosition()
    {
        return assayPosition;
    }

    public Integer getStgrPosition()
    {
        return stgrPosition;
    }

    public Integer getViewPosition()
    {
        return viewPosition;
    }

//-- service methods
    public void setShortName(String val)
    {
        shortName = val;
    }

    public void setAssayPosition(Integer val)
    {
        assayPosition = val;
    }

    public void setStgrPosition(Integer val)
    {
        stgrPosition = val;
    }

    public void setViewPosition(Integer val)
    {
        viewPosition = val;
    }
}
