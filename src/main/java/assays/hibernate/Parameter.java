package assays.hibernate;

/**
 * A parameter of a technology. Its values live in the parameter columns of the level objects:
 * a column name pNNN is stored in fNNN.
 */
public final class Parameter extends AbstractParameter
{
    private ParameterGroup parameterGroup;
    private ParameterType parameterType;
    private boolean required;
    private Integer assayRowNumber;
    private Integer stgrRowNumber;
    private Integer viewRowNumber;

//-- key methods
    public Parameter() {}

//-- value methods
    public ParameterGroup getParameterGroup()
    {
        return parameterGroup;
    }

    public ParameterType getParameterType()
    {
        return parameterType;
    }

    public boolean isRequired()
    {
        return required;
    }

    public Integer getAssayRowNumber()
    {
        return assayRowNumber;
    }

    public Integer getStgrRowNumber()
    {
        return stgrRowNumber;
    }

    public Integer getViewRowNumber()
    {
        return viewRowNumber;
    }

    /**
     * @return String the study group column as the property of the level objects that holds its
     * values, e.g. "F012" for "p012", or null if the column is not a parameter column
     */
    public String getStgrColumnNameF()
    {
        return getColumnNameF(getStgrColumnName());
    }

    /**
     * @return String the assay column as the property holding its values, like getStgrColumnNameF
     */
    public String getAssayColumnNameF()
    {
        return getColumnNameF(getAssayColumnName());
    }

    private static String getColumnNameF(String columnName)
    {
        return columnName != null && columnName.length() == 4 ? "F" + columnName.substring(1) : null;
    }

//-- service methods
    public void setParameterGroup(ParameterGroup val)
    {
        parameterGroup = val;
    }

    public void setParameterType(ParameterType val)
    {
        parameterType = val;
    }

    public void setRequired(boolean val)
    {
        required = val;
    }

    public void setAssayRowNumber(Integer val)
    {
        assayRowNumber = val;
    }

    public void setStgrRowNumber(Integer val)
    {
        stgrRowNumber = val;
    }

    public void setViewRowNumber(Integer val)
    {
        viewRowNumber = val;
    }
}
