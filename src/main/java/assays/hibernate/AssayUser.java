package assays.hibernate;

/**
 * A user of the application; visibleName is the user's full name.
 */
public final class AssayUser extends AssayPersistent
{
    private String login;
    private String password;
    private Integer enabledX;
    private UserGroup defaultUserGroup;

//-- key methods
    public AssayUser() {}

    /**
     * @return <b>true</b> if other is the same user (the same key)
     */
    public boolean isEqual(AssayUser other)
    {
        return other != null && getId() != null && getId().equals(other.getId());
    }

//-- value methods
    public String getLogin()
    {
        return login;
    }

    public String getPassword()
    {
        return password;
    }

    public Integer getEnabledX()
    {
        return enabledX;
    }

    public boolean isEnabled()
    {
        return enabledX != null && enabledX.byteValue() > 0;
    }

    public UserGroup getDefaultUserGroup()
    {
        return defaultUserGroup;
    }

//-- service methods
    public void setLogin(String val)
    {
        login = val;
    }

    public void setPassword(String val)
    {
        password = val;
    }

    public void setEnabledX(Integer val)
    {
        enabledX = val;
    }

    public void setDefaultUserGroup(UserGroup val)
    {
        defaultUserGroup = val;
    }
}
