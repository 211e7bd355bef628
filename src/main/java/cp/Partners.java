/*
 * Holds one partner record as a serializable bean. It stores a primitive id, a partner name,
 * free-text commentary, creation and modification dates, and the users who created and last
 * modified the record. Callers either use the no-argument constructor plus setters or use one of
 * the two constructors. Getters return the stored references directly, so a Date read from here is
 * the same object held inside.
 */
package cp;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it and makes earlier serialized instances fail to deserialize.
 */
@SuppressWarnings("serial")
public class Partners implements Serializable {

    private long sysid;
    private Users usersByModifiedBy;
    private Users usersByCreatedBy;
    private String partner;
    private Date created;
    private Date modified;
    private String commentary;

    public Partners() {
    }

    /**
     * Sets only sysid, both user references and created; partner, modified and commentary stay
     * null.
     */
    public Partners(long sysid, Users usersByModifiedBy,
            Users usersByCreatedBy, Date created) {
        this.sysid = sysid;
        this.usersByModifiedBy = usersByModifiedBy;
        this.usersByCreatedBy = usersByCreatedBy;
        this.created = created;
    }

    public Partners(long sysid, Users usersByModifiedBy,
            Users usersByCreatedBy, String partner, Date created, Date modified,
            String commentary) {
        this.sysid = sysid;
        this.usersByModifiedBy = usersByModifiedBy;
        this.usersByCreatedBy = usersByCreatedBy;
        this.partner = partner;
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

    public Users getUsersByCreatedBy() {
        return this.usersByCreatedBy;
    }

    public void setUsersByCreatedBy(Users usersByCreatedBy) {
        this.usersByCreatedBy = usersByCreatedBy;
    }

    public String getPartner() {
        return this.partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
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
