/*
 * Stores a named protocol type belonging to one technology as a serializable bean, with commentary
 * and creation and modification audit fields. The technologies field is the only link back to the
 * owner. Adding an instance to a Technologies object's protocol-type set does not set that field,
 * so callers keep both sides consistent.
 */
package cp;

import java.io.Serializable;
import java.util.Date;

/**
 * Without a declared serialVersionUID, Java computes one from the class structure, so any field
 * change invalidates previously serialized copies.
 */
@SuppressWarnings("serial")
public class ProtocolTypes implements Serializable {

    /**
     * No equals or hashCode override, so two instances with the same sysid are separate members of
     * a HashSet.
     */
    private long sysid;
    private Users usersByModifiedBy;
    /**
     * Unlike the name and commentary, this reference is required by the short constructor along
     * with the users and created.
     */
    private Technologies technologies;
    private Users usersByCreatedBy;
    private String protocolType;
    private Date created;
    private Date modified;
    private String commentary;

    public ProtocolTypes() {
    }

    /**
     * Leaves protocolType, modified and commentary null.
     */
    public ProtocolTypes(long sysid, Users usersByModifiedBy,
            Technologies technologies, Users usersByCreatedBy, Date created) {
        this.sysid = sysid;
        this.usersByModifiedBy = usersByModifiedBy;
        this.technologies = technologies;
        this.usersByCreatedBy = usersByCreatedBy;
        this.created = created;
    }

    public ProtocolTypes(long sysid, Users usersByModifiedBy,
            Technologies technologies, Users usersByCreatedBy,
            String protocolType, Date created, Date modified, String commentary) {
        this.sysid = sysid;
        this.usersByModifiedBy = usersByModifiedBy;
        this.technologies = technologies;
        this.usersByCreatedBy = usersByCreatedBy;
        this.protocolType = protocolType;
        this.created = created;
        this.modified = modified;
        this.commentary = commentary;
    }

    public long getSysid() {
        return this.sysid;
    }

    public void setSysid(long sysid) {
        this.sysid = sysid;
    }

    public Users getUsersByModifiedBy() {
        return this.usersByModifiedBy;
    }

    public void setUsersByModifiedBy(Users usersByModifiedBy) {
        this.usersByModifiedBy = usersByModifiedBy;
    }

    public Technologies getTechnologies() {
        return this.technologies;
    }

    public void setTechnologies(Technologies technologies) {
        this.technologies = technologies;
    }

    public Users getUsersByCreatedBy() {
        return this.usersByCreatedBy;
    }

    public void setUsersByCreatedBy(Users usersByCreatedBy) {
        this.usersByCreatedBy = usersByCreatedBy;
    }

    public String getProtocolType() {
        return this.protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public Date getCreated() {
        return this.created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getModified() {
        return this.modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public String getCommentary() {
        return this.commentary;
    }

    public void setCommentary(String commentary) {
        this.commentary = commentary;
    }

}
