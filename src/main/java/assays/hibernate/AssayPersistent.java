package assays.hibernate;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base of every assays entity: the key, the names and who made and changed it when.
 */
public abstract class AssayPersistent
{
    /**
     * Property names of the common value numbers 0..7 (the numbering of
     * sims.hibernate.VocabulName); numbers above 20 are the parameter columns f001..f020.
     */
    private static final String[] commonNames = {"VisibleName", "Comment", "Creator", "CreateDate",
        "Modifier", "ModifDate", "DataFiles", "ProtocolFiles"};

    private Long id;
    private String visibleName;
    private String comment;
    private AssayUser creator;
    private AssayUser modifier;
    private Date createDate;
    private Date modifDate;

//-- key methods
    public AssayPersistent() {}

//-- value methods
    public Long getId()
    {
        return id;
    }

    public String getVisibleName()
    {
        return visibleName;
    }

    public String getComment()
    {
        return comment;
    }

    public AssayUser getCreator()
    {
        return creator;
    }

    public AssayUser getModifier()
    {
        return modifier;
    }

    public Date getCreateDate()
    {
        return createDate;
    }

    public Date getModifDate()
    {
        return modifDate;
    }

    /**
     * Values of the export columns: indexArray holds the value number of each column. A value
     * this object has not got, e.g. a parameter column of a base entity, is exported as null.
     * @param indexArray value numbers, one per column
     * @param colCount number of columns
     * @return String[] the values as text, users by name and dates as yyyy-MM-dd HH:mm
     */
    public String[] getValueArrayForExport(byte[] indexArray, int colCount)
    {
        String[] values = new String[colCount];
        for (int i = 0; i < colCount; i++)
        {
            int number = indexArray[i];
            String name = number > 20 ? String.format("F%03d", number - 20)
                : number < commonNames.length ? commonNames[number] : null;
            Object value = null;
            try
            {
                if (name != null)
                    value = getClass().getMethod("get" + name).invoke(this);
            }
            catch (NoSuchMethodException ex)
            {
            }
            catch (ReflectiveOperationException ex)
            {
                throw new IllegalStateException(ex);
            }
            if (value instanceof AssayPersistent)
                values[i] = ((AssayPersistent)value).getVisibleName();
            else if (value instanceof Date)
                values[i] = new SimpleDateFormat("yyyy-MM-dd HH:mm").format((Date)value);
            else if (value != null)
                values[i] = value.toString();
        }
        return values;
    }

    /**
     * @return String the visible name, which names the object in lists
     */
    public String toString()
    {
        return getVisibleName();
    }

//-- service methods
    public void setId(Long val)
    {
        id = val;
    }

    public void setVisibleName(String val)
    {
        visibleName = val;
    }

    public void setComment(String val)
    {
        comment = val;
    }

    public void setCreator(AssayUser val)
    {
        creator = val;
    }

    public void setModifier(AssayUser val)
    {
        modifier = val;
    }

    public void setCreateDate(Date val)
    {
        createDate = val;
    }

    public void setModifDate(Date val)
    {
        modifDate = val;
    }
}
