/*
 * Records one grant of access to a technology for a user as a serializable bean. It holds the
 * technology covered, the user receiving the grant, three boxed numeric access settings,
 * commentary, and creation and modification audit fields. Values are stored and returned as given,
 * with no checks tying the settings to each other or to the user.
 */
package cp;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure and any
 * field change breaks reading previously serialized instances.
 */
@SuppressWarnings("serial")
public class TechnologyAccess implements Serializable {

    private long sysid;
    private Users usersByModifiedBy;
    private Technologies technologies;
    /**
     * A separate Users field from the creator and modifier references; all three may point to the
     * same object or to different ones.
     */
    private Users usersByGrantedToUser;
    private Users usersByCreatedBy;
    /**
     * Boxed, so each can be null as well as zero or another value; nothing here reads them, and
     * the short constructor leaves all three null.
     */
    private Long canCreateSg;
    private Long vocabularyAccess;
    private Long configurationAccess;
    private Date created;
    private Date modified;
    private String commentary;

    public TechnologyAccess() {
    }

    /**
     * Unlike the short constructors of the other classes here, this one takes no created date and
     * no technology, so both stay null until set.
     */
    public TechnologyAccess(long sysid, Users usersByModifiedBy,
            Users usersByGrantedToUser, Users usersByCreatedBy) {
        this.sysid = sysid;
        this.usersByModifiedBy = usersByModifiedBy;
        this.usersByGrantedToUser = usersByGrantedToUser;
        this.usersByCreatedBy = usersByCreatedBy;
    }

    public TechnologyAccess(long sysid, Users usersByModifiedBy,
            Technologies technologies, Users usersByGrantedToUser,
            Users usersByCreatedBy, Long canCreateSg, Long vocabularyAccess,
            Long configurationAccess, Date created, Date modified,
            String commentary) {
        this.sysid = sysid;
        this.usersByModifiedBy = usersByModifiedBy;
        this.technologies = technologies;
        this.usersByGrantedToUser = usersByGrantedToUser;
        this.usersByCreatedBy = usersByCreatedBy;
        this.canCreateSg = canCreateSg;
        this.vocabularyAccess = vocabularyAccess;
        this.configurationAccess = configurationAccess;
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

    /**
     * Setting this does not add the object to the technology's technologyAccesses set; callers
     * keep both sides in step.
     */
    public Technologies getTechnologies() {
        return this.technologies;
    }

    public void setTechnologies(Technologies technologies) {
        this.technologies = technologies;
    }

    public Users getUsersByGrantedToUser() {
        return this.usersByGrantedToUser;
    }

    public void setUsersByGrantedToUser(Users usersByGrantedToUser) {
        this.usersByGrantedToUser = usersByGrantedToUser;
    }

    public Users getUsersByCreatedBy() {
        return this.usersByCreatedBy;
    }

    public void setUsersByCreatedBy(Users usersByCreatedBy) {
        this.usersByCreatedBy = usersByCreatedBy;
    }

    public Long getCanCreateSg() {
        return this.canCreateSg;
    }

    public void setCanCreateSg(Long canCreateSg) {
        this.canCreateSg = canCreateSg;
    }

    public Long getVocabularyAccess() {
        return this.vocabularyAccess;
    }

    public void setVocabularyAccess(Long vocabularyAccess) {
        this.vocabularyAccess = vocabularyAccess;
    }

    public Long getConfigurationAccess() {
        return this.configurationAccess;
    }

    public void setConfigurationAccess(Long configurationAccess) {
        this.configurationAccess = configurationAccess;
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
