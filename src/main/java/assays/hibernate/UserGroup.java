/*
 * Marks a user group. isDefault is true only when the low byte of defaultX is positive, and null
 * counts as false.
 */
package assays.hibernate;

public final class UserGroup extends AssayPersistent
{
    private Integer defaultX;

//-- key methods
    public UserGroup() {}

//-- value methods
    public Integer getDefaultX()
    {
        return defaultX;
    }

    public boolean isDefault()
    {
        return defaultX != null && defaultX.byteValue() > 0;
    }

//-- service methods
    public void setDefaultX(Integer val)
    {
        defaultX = val;
    }
}
