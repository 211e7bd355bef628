package assays.hibernate;

/**
 * A common parameter: one of the common fields of the level objects (visibleName, comment,
 * creator, ...), named by its column.
 */
public final class CommonParameter extends AbstractParameter
{
//-- key methods
    public CommonParameter() {}
}
