package assays.hibernate;

/**
 * A view: a named selection of study groups, linked to them through ViewStudyMembership.
 */
public final class StudyView extends TechnologyData
{
    private AssayUser owner;
    private UserGroup ownerGroup;

//-- key methods
    public StudyView() {}

//-- value methods
    public AssayUser getOwner()
    {
        return owner;
    }

    public UserGroup getOwnerGroup()
    {
        return ownerGroup;
    }

//-- service methods
    public void setOwner(AssayUser val)
    {
        owner = val;
    }

    public void setOwnerGroup(UserGroup val)
    {
        ownerGroup = val;
    }
}
