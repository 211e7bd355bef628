package assays.hibernate;

/**
 * Rights one user grants another on what the granting user owns, on the scale of
 * UserGroupRights.
 */
public final class AssayUserRights extends AssayPersistent
{
    private AssayUser grantedBy;
    private AssayUser grantedTo;
    private Integer accessRights;

//-- key methods
    public AssayUserRights() {}

//-- value methods
    public AssayUser getGrantedBy()
    {
        return grantedBy;
    }

    public AssayUser getGrantedTo()
    {
        return grantedTo;
    }

    public Integer getAccessRights()
    {
        return accessRights;
    }

//-- service methods
    public void setGrantedBy(AssayUser val)
    {
        grantedBy = val;
    }

    public void setGrantedTo(AssayUser val)
    {
        grantedTo = val;
    }

    public void setAccessRights(Integer val)
    {
        accessRights = val;
    }
}
