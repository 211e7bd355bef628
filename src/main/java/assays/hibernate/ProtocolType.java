package assays.hibernate;

/**
 * A protocol file type of a technology: its name and comment.
 */
public final class ProtocolType extends TechnologyPersistent
{
//-- key methods
    public ProtocolType() {}
}
