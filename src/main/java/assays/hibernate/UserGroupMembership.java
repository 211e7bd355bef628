package assays.hibernate;

public final class UserGroupMembership extends AssayPersistent
{
    private AssayUser theUser;
    private UserGroup belongsTo;

//-- key methods
    public UserGroupMembership() {}

//-- value methods
    public AssayUser getTheUser()
    {
        return theUser;
    }

    public UserGroup getBelongsTo()
    {
        return belongsTo;
    }

//-- service methods
    public void setTheUser(AssayUser val)
    {
        theUser = val;
    }

    public void setBelongsTo(UserGroup val)
    {
        belongsTo = val;
    }

    /**
     * @return <b>true</b> unless this membership is the user's default group
     */
    public boolean canDeleteMembership()
    {
        // Both belongsTo and theUser must be set, or this throws NullPointerException; a user with
        // no default group compares unequal, so deletion is allowed.
        return !belongsTo.equals(theUser.getDefaultUserGroup());
    }
}
