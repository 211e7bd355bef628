package assays.hibernate;

import java.util.ArrayList;
import java.util.List;

/**
 * A study group and its assays; its owner and owner group decide who may read it.
 */
public final class StudyGroup extends TechnologyData
{
    private AssayUser owner;
    private UserGroup ownerGroup;
    private List assays = new ArrayList();

//-- key methods
    public StudyGroup() {}

//-- value methods
    public AssayUser getOwner()
    {
        return owner;
    }

    public UserGroup getOwnerGroup()
    {
        return ownerGroup;
    }

    /**
     * @return List the assays of this group, in the order of their ids
     */
    public List getAssays()
    {
        return assays;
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

    public void setAssays(List val)
    {
        assays = val;
    }
}
