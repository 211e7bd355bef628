/*
 * Records the access level one user group grants another and renders it for HTML forms. The stored
 * Integer maps onto four labels by a floor lookup against ascending thresholds:
 * getAccessRightSelection marks the matching option, getAccessRightText returns its label, and the
 * static variant lists all options with none selected.
 */
package assays.hibernate;

public final class UserGroupRights extends AssayPersistent
{
    private UserGroup grantedBy;
    private UserGroup grantedTo;
    private Integer accessRights;

//-- key methods
    public UserGroupRights() {}

//-- value methods
    public UserGroup getGrantedBy()
    {
        return grantedBy;
    }

    public UserGroup getGrantedTo()
    {
        return grantedTo;
    }

    public Integer getAccessRights()
    {
        return accessRights;
    }

//-- service methods
    public void setGrantedBy(UserGroup val)
    {
        grantedBy = val;
    }

    public void setGrantedTo(UserGroup val)
    {
        grantedTo = val;
    }

    public void setAccessRights(Integer val)
    {
        accessRights = val;
    }

//-- presentation layer staff
    private static final String[] accessVariants = {"non-accessible", "view only, data files non-accessible", "view only, data files accessible", "full access"};
    /**
     * Paired by index with accessVariants; this array must stay ascending and the same length for
     * the lookup to work.
     */
    private static final int[]    accessValues   = {0, 1000, 2000, 3000};

    public static String getAccessRightSelectionNew()
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < accessVariants.length; i++)
        {
            sb.append("<option ");
            sb.append("value=\"").append(accessValues[i]).append("\">").append(accessVariants[i]);
        }
        return sb.toString();
    }

    public String getAccessRightSelection()
    {
        StringBuffer sb = new StringBuffer();
        int index = 1;
        int rights= accessRights != null ? accessRights.intValue(): 0;

        // The loop stops at the first threshold above rights, and after the decrement index points
        // to the last one not above it. For example, 2500 gives 2, view only, data files
        // accessible, while null or anything below 1000 gives 0.
        while (index < accessValues.length && rights >= accessValues[index])
            ++index;

        --index;
        for (int i = 0; i < accessVariants.length; i++)
        {
            sb.append("<option ");
            if (i == index)
                sb.append("selected ");
            sb.append("value=\"").append(accessValues[i]).append("\">").append(accessVariants[i]);
        }
        return sb.toString();
    }

    public String getAccessRightText()
    {
        int index = 1;
        int rights= accessRights != null ? accessRights.intValue(): 0;

        while (index < accessValues.length && rights >= accessValues[index])
            ++index;

        return accessVariants[--index];
    }

}
