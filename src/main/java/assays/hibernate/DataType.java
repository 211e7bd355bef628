package assays.hibernate;

/**
 * A data file type of a technology: its name and comment.
 */
public final class DataType extends TechnologyPersistent
{
//-- key methods
    public DataType() {}
}
