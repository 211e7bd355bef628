package cp;

import java.io.Serializable;

/**
 * Named by the other cp records as a field, set element and accessor type; nothing reads its members.
 */
@SuppressWarnings("serial")
public class UserGroupMembership implements Serializable {
}
