package assays.hibernate;

/**
 * The type of a parameter: its base type (see AssayTypeName), display attributes and, for the
 * vocabulary base type, the vocabulary of its values. A type with no technology is common.
 */
public final class ParameterType extends TechnologyPersistent
{
    private int baseType;
    private Integer display1;
    private Integer display2;
    private Vocabulary vocabulary;
    private String popupName;

//-- key methods
    public ParameterType() {}

//-- value methods
    public int getBaseType()
    {
        return baseType;
    }

    public Integer getDisplay1()
    {
        return display1;
    }

    public Integer getDisplay2()
    {
        return display2;
    }

    public Vocabulary getVocabulary()
    {
        return vocabulary;
    }

    public String getPopupName()
    {
        return popupName;
    }

//-- service methods
    public void setBaseType(int val)
    {
        baseType = val;
    }

    public void setDisplay1(Integer val)
    {
        display1 = val;
    }

    public void setDisplay2(Integer val)
    {
        display2 = val;
    }

    public void setVocabulary(Vocabulary val)
    {
        vocabulary = val;
    }

    public void setPopupName(String val)
    {
        popupName = val;
    }
}
