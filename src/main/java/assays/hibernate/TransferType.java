package assays.hibernate;

/**
 * A transfer type row. abbr, dataDirectory and transferFromLevel stay null until set, and
 * getVisibleDataDirectory keeps the null directory from web clients.
 */
public final class TransferType extends AssayPersistent
{
    private String abbr;
    private String dataDirectory;
    private Integer transferFromLevel;

//-- key methods
    public TransferType() {}

//-- value methods
    public String getDataDirectory()
    {
        return dataDirectory;
    }

    public String getAbbr()
    {
        return abbr;
    }

    public Integer getTransferFromLevel()
    {
        // May be null; unlike the directory, no default is applied here.
        return transferFromLevel;
    }

    /**
     * We must ensure the web clients are not concerned with <b>null</b>  value
     * being returned, thus the <b>null</b> must be converted to an empty string
     */
    public String getVisibleDataDirectory()
    {
        if (dataDirectory != null)
            return dataDirectory;
        else
            return "";
    }

//-- service methods
    /**
     * @param val String a directory to be set - an abbr prefixed string in
     * the end to avoid problems with same named directories.
     */
    public void setDataDirectory(String val)
    {
        dataDirectory = val;
    }

    public void setAbbr(String val)
    {
        abbr = val;
    }

    public void setTransferFromLevel(Integer val)
    {
        transferFromLevel = val;
    }
}
