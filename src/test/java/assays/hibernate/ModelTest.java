/*
 * Tests the hibernate model classes. It checks the texts and HTML option lists behind access-right
 * numbers, small display rules, assay status and sample-reference bookkeeping, and how
 * TempMetaData picks its column and upload names from a CommonParameter or a Parameter. Most tests
 * build objects with new and use no database. The last test starts the test application, creates
 * the fixture and reads it back through a Hibernate session to check associations and export
 * values.
 */
package assays.hibernate;

import static org.junit.Assert.*;

import org.hibernate.Session;
import org.junit.Test;

import assays.pri.WebappConfig;
import testsupport.AssayData;
import testsupport.TestApp;

public class ModelTest {

    @Test
    public void accessRightOptionsAndTexts() {
        // The four levels in option order; the per-object selection differs from this only by the
        // selected marker on one option.
        String all = "<option value=\"0\">non-accessible<option value=\"1000\">view only, data files non-accessible"
            + "<option value=\"2000\">view only, data files accessible<option value=\"3000\">full access";
        assertEquals(all, UserGroupRights.getAccessRightSelectionNew());
        UserGroupRights rights = new UserGroupRights();
        // A new UserGroupRights reads as level 0.
        assertEquals("non-accessible", rights.getAccessRightText());
        // A value between levels falls to the level below: 2500 reads and selects as 2000, and
        // 5000, above the top level, reads as full access.
        rights.setAccessRights(2500);
        assertEquals("view only, data files accessible", rights.getAccessRightText());
        assertEquals(all.replace("<option value=\"2000\"", "<option selected value=\"2000\""), rights.getAccessRightSelection());
        rights.setAccessRights(5000);
        assertEquals("full access", rights.getAccessRightText());

        TechnologyAccess access = new TechnologyAccess();
        // A new TechnologyAccess starts with vocabulary access 0, not null.
        assertEquals(Integer.valueOf(0), access.getVocabularyAccess());
        assertFalse(access.canCreateSG());
        // The same rounding down holds here: -5 reads as non-accessible, 2999 as the 2000 text,
        // and 1500 as the 1000 text, with those option values selected.
        access.setVocabularyAccess(-5);
        access.setConfigurationAccess(2999);
        access.setDataExportRights(1500);
        assertEquals("non-accessible", access.getVocabRightText());
        assertEquals("limited editing", access.getConfigRightText());
        assertEquals("predefined", access.getDataExportRightText());
        assertTrue(access.getDataExportRightSelection().contains("<option selected value=\"1000\">predefined"));
        assertTrue(access.getConfigRightSelection().contains("<option selected value=\"2000\">limited editing"));
        assertFalse(TechnologyAccess.getDataExportRightSelectionNew().contains("selected"));
        // A canCreateSGX value of 256 still leaves canCreateSG false.
        access.setCanCreateSGX(256);
        assertFalse(access.canCreateSG());
    }

    @Test
    public void presentationRules() {
        TransferType type = new TransferType();
        // A new TransferType shows an empty data directory rather than null.
        assertEquals("", type.getVisibleDataDirectory());
        VersionNumber version = new VersionNumber();
        version.setComment("1 < 2 & \"x\"");
        // The comment is escaped for HTML: <, & and double quote become entities.
        assertEquals("1 &lt; 2 &amp; &quot;x&quot;", version.getVisualComment());
        UserGroup group = new UserGroup();
        assertFalse(group.isDefault());
        // isDefault reads defaultX; 1 turns it on.
        group.setDefaultX(1);
        assertTrue(group.isDefault());

        AssayUser user = new AssayUser();
        user.setDefaultUserGroup(group);
        UserGroupMembership membership = new UserGroupMembership();
        membership.setTheUser(user);
        membership.setBelongsTo(group);
        // A membership in the user's own default group cannot be deleted; once it points at a
        // different group, it can.
        assertFalse(membership.canDeleteMembership());
        membership.setBelongsTo(new UserGroup());
        assertTrue(membership.canDeleteMembership());
    }

    @Test
    public void technologyDataStatusAndSampleReferences() {
        Assay data = new Assay();
        assertFalse(data.isPendingStatus());
        // Export status 2000 counts as both pending status and exported; 2001 no longer counts as
        // pending status.
        data.setExportStatus(2000);
        assertTrue(data.isPendingStatus() && data.isExported());
        data.setExportStatus(2001);
        assertFalse(data.isPendingStatus());
        // pendingX -1 marks a file error and is not pending; 3 is pending and also counts as
        // pending status.
        data.setPendingX(-1);
        assertTrue(data.isFileError() && !data.isPending());
        data.setPendingX(3);
        assertTrue(data.isPending() && data.isPendingStatus());

        data.setSimsRefId("S-1");
        // With type 3, the refId set just before is returned as the bottom reference, and the top
        // reference is an empty string.
        data.setSimsReference(7L, 3);
        assertEquals(3, data.getSimsReferenceType());
        assertEquals("S-1", data.getSimsBottomReference());
        assertEquals("", data.getSimsTopReference());
        data.setSimsReference(8L, 1);
        assertEquals(1, data.getSimsReferenceType());
        // A type-5 call leaves the top ref of 8 from the type-1 call unchanged.
        data.setSimsReference(9L, 5);
        assertEquals(Long.valueOf(8), data.getSimsTopRef());
        // A null id with type 0 resets the type to 0 and clears refId.
        data.setSimsReference(null, 0);
        assertEquals(0, data.getSimsReferenceType());
        assertNull(data.getSimsRefId());
    }

    @Test
    public void tempMetaDataFromCommonParameterAndParameter() {
        CommonParameter common = new CommonParameter();
        common.setVisibleName("NAME");
        common.setLongName("Name");
        common.setStgrColumnName("visibleName");
        common.setStgrViewColumnNumber(4);
        common.setStgrSortable(true);
        // From a CommonParameter, the stgr fields give the column name, column number and sortable
        // flag, and the long name gives the upload name; level 1 makes it middle level.
        TempMetaData type = new TempMetaData(common, 1, false);
        assertEquals("visibleName", type.getColumnName());
        assertEquals("Name", type.getUploadName());
        assertEquals(4, type.getTempColumnNumber());
        assertTrue(type.getSortable() && type.isMiddleLevel());

        Parameter param = new Parameter();
        param.setVisibleName("tissue");
        param.setLongName("Tissue");
        param.setUploadName("TISSUE");
        param.setAssayColumnName("p012");
        param.setAssayViewColumnNumber(2);
        param.setViewColumnName("p3");
        param.setViewViewColumnNumber(1);
        // For a Parameter at level 2, the assay column "p012" becomes "f012" and the upload name
        // is the parameter's own; at level 0 the view column "p3" is used unchanged.
        type = new TempMetaData(param, 2, true);
        assertEquals("f012", type.getColumnName());
        assertEquals("TISSUE", type.getUploadName());
        // The F getters upper-case the prefix; with no stgr column set, the stgr variant is null.
        assertEquals("F012", param.getAssayColumnNameF());
        assertNull(param.getStgrColumnNameF());
        assertEquals("p3", new TempMetaData(param, 0, true).getColumnName());
    }

    @Test
    public void savedEntitiesLoadWithAssociationsAndExportValues() {
        TestApp.start();
        AssayData.create();
        // A session of its own keeps lazily loaded associations readable until it is closed,
        // before the application stops.
        Session session = WebappConfig.getSessionFactory().openSession();
        StudyGroup group = (StudyGroup) session.get(StudyGroup.class, AssayData.group1.getId());
        assertEquals("alice", group.getOwner().getLogin());
        assertEquals("lab A", group.getOwner().getDefaultUserGroup().getVisibleName());
        assertEquals(2, group.getAssays().size());
        Assay assay = (Assay) group.getAssays().get(0);
        assertEquals("group1", assay.getStudyGroup().getVisibleName());
        // uniqueResult requires exactly one parameter type with baseType 4; its vocabulary maps
        // key "2" to brain.
        assertEquals("brain", ((ParameterType) session.createQuery("from ParameterType t where t.baseType = 4")
            .uniqueResult()).getVocabulary().getValueById("2"));
        // The comment is only set in memory, yet it shows up in the export array.
        assay.setComment("first");
        // One result per selector in the byte array, in the same order, with null where the assay
        // has no value.
        assertArrayEquals(new String[] {"assay1", "first", "alice", null, "2", "2020-05-17", null},
            assay.getValueArrayForExport(new byte[] {0, 1, 2, 4, 21, 22, 23}, 7));
        session.close();
        TestApp.stop();
    }
}
