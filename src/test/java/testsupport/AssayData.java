/*
 * Builds a fixed object graph for the tests and saves it in one transaction through TestApp.save,
 * so TestApp must have started before create() runs. The public static fields keep the saved
 * objects so tests can refer to them, and each call to create() replaces them. The builders read
 * techn and alice from those fields, which is why techn is set before any type, parameter or data
 * object is made, and alice before data(). login() relies on the ids and passwords that create()
 * has saved.
 */
package testsupport;

import static org.junit.Assert.assertTrue;

import assays.com.UserHttpSession;
import assays.hibernate.*;

/**
 * A small technology for the tests: two users with a group each, a vocabulary parameter at the
 * group and assay levels and a date parameter at the assay level, two views, two groups, three
 * assays. alice owns view1, group1 (assays 1, 2); bob owns view2, group2 (assay 3); view1 holds
 * both groups. No rights are granted.
 */
public final class AssayData {
    public static UserGroup labA, labB;
    public static AssayUser alice, bob;
    public static Technology techn;
    public static Vocabulary tissues;
    public static Parameter tissue, sampled;
    public static StudyView view1, view2;
    public static StudyGroup group1, group2;
    public static Assay assay1, assay2, assay3;

    public static void create() {
        labA = group("lab A");
        labB = group("lab B");
        alice = user("alice", labA);
        bob = user("bob", labB);
        techn = new Technology();
        techn.setVisibleName("microarray");
        techn.setIdPrefix("MA");
        tissues = new Vocabulary();
        tissues.setVisibleName("Tissue");
        tissues.setTechnology(techn);
        tissues.getItems().put("1", "liver");
        tissues.getItems().put("2", "brain");
        // The base types 4 and 6 are passed as given; only the first type gets the vocabulary.
        ParameterType vocabType = type("tissue type", 4), dateType = type("date", 6);
        vocabType.setVocabulary(tissues);
        ParameterGroup sample = new ParameterGroup();
        sample.setVisibleName("Sample");
        sample.setShortName("S");
        sample.setAssayPosition(1);
        sample.setStgrPosition(1);
        sample.setViewPosition(1);
        CommonParameter name = new CommonParameter();
        name.setVisibleName("NAME");
        name.setLongName("Name");
        // The common name parameter maps to the visibleName column with number 1 at all three
        // levels.
        for (int lev = 0; lev < 3; lev++)
            column(name, lev, "visibleName", 1);
        tissue = parameter("tissue", vocabType, sample);
        // Tissue is stored in column p001 at the group and assay levels, and sampled only in p002
        // at the assay level.
        column(tissue, 1, "p001", 2);
        column(tissue, 2, "p001", 2);
        sampled = parameter("sampled", dateType, sample);
        column(sampled, 2, "p002", 3);
        view1 = new StudyView();
        data(view1, "view1");
        view1.setOwner(alice);
        view1.setOwnerGroup(labA);
        view2 = new StudyView();
        data(view2, "view2");
        view2.setOwner(bob);
        view2.setOwnerGroup(labB);
        // The last argument becomes F001, the tissue vocabulary key: group1 gets "1" and assay1
        // gets "2".
        group1 = studyGroup("group1", alice, labA, "1");
        group2 = studyGroup("group2", bob, labB, "2");
        assay1 = assay("assay1", group1, "2", "2020-05-17");
        assay2 = assay("assay2", group1, "1", null);
        assay3 = assay("assay3", group2, "1", null);
        // The order puts each object after those it refers to: groups before users and
        // memberships, techn before the vocabulary, types and parameters, and groups before their
        // assays and view links.
        TestApp.save(labA, labB, alice, bob, member(alice, labA), member(bob, labB), techn, tissues,
            vocabType, dateType, sample, name, tissue, sampled, view1, view2, group1, group2,
            assay1, assay2, assay3, link(view1, group1), link(view1, group2));
    }

    /** A session of the user, logged in with the password of create(), on techn. */
    public static UserHttpSession login(String user) {
        // The fake session's id is the login name, and its last access time is 0.
        UserHttpSession us = new UserHttpSession(Fakes.httpSession(user, 0));
        assertTrue(us.login(user, user + "-pw"));
        // techn.getId() is only set once create() has saved techn.
        us.setCurrentTechnology(techn.getId());
        return us;
    }

    /**
     * Builds a rights row without saving it; the caller must pass it to TestApp.save.
     */
    public static AssayUserRights rights(AssayUser by, AssayUser to, int rights) {
        AssayUserRights r = new AssayUserRights();
        r.setGrantedBy(by);
        r.setGrantedTo(to);
        r.setAccessRights(rights);
        return r;
    }

    private static UserGroup group(String name) {
        UserGroup g = new UserGroup();
        g.setVisibleName(name);
        g.setDefaultX(1);
        return g;
    }

    private static AssayUser user(String login, UserGroup group) {
        AssayUser u = new AssayUser();
        u.setVisibleName(login);
        u.setLogin(login);
        u.setPassword(login + "-pw");
        u.setEnabledX(1);
        u.setDefaultUserGroup(group);
        return u;
    }

    private static UserGroupMembership member(AssayUser user, UserGroup group) {
        UserGroupMembership m = new UserGroupMembership();
        m.setTheUser(user);
        m.setBelongsTo(group);
        return m;
    }

    private static ParameterType type(String name, int baseType) {
        ParameterType t = new ParameterType();
        t.setVisibleName(name);
        t.setBaseType(baseType);
        t.setTechnology(techn);
        return t;
    }

    private static Parameter parameter(String name, ParameterType type, ParameterGroup group) {
        Parameter p = new Parameter();
        p.setVisibleName(name);
        p.setLongName(name + " long");
        p.setParameterType(type);
        p.setParameterGroup(group);
        p.setTechnology(techn);
        return p;
    }

    /**
     * Level 0 fills the view columns, 1 the group columns and 2 the assay columns; any other level
     * sets none of them. For a Parameter, both row numbers take the number on every call, so the
     * last call wins: tissue ends with 2 and sampled with 3.
     */
    private static void column(AbstractParameter p, int level, String column, int number) {
        if (level == 0) { p.setViewColumnName(column); p.setViewViewColumnNumber(number); }
        if (level == 1) { p.setStgrColumnName(column); p.setStgrViewColumnNumber(number); }
        if (level == 2) { p.setAssayColumnName(column); p.setAssayViewColumnNumber(number); }
        if (p instanceof Parameter) {
            ((Parameter) p).setStgrRowNumber(number);
            ((Parameter) p).setAssayRowNumber(number);
        }
    }

    /**
     * Every technology object gets alice as creator, whoever its owner is.
     */
    private static void data(TechnologyData d, String name) {
        d.setVisibleName(name);
        d.setTechnology(techn);
        d.setCreator(alice);
    }

    private static StudyGroup studyGroup(String name, AssayUser owner, UserGroup ownerGroup, String tissueKey) {
        StudyGroup g = new StudyGroup();
        data(g, name);
        g.setOwner(owner);
        g.setOwnerGroup(ownerGroup);
        g.setF001(tissueKey);
        return g;
    }

    private static Assay assay(String name, StudyGroup group, String tissueKey, String date) {
        Assay a = new Assay();
        data(a, name);
        a.setStudyGroup(group);
        a.setF001(tissueKey);
        a.setF002(date);
        // Adding the assay to the group's collection keeps the in-memory graph consistent with
        // setStudyGroup before saving.
        group.getAssays().add(a);
        return a;
    }

    private static ViewStudyMembership link(StudyView view, StudyGroup group) {
        ViewStudyMembership m = new ViewStudyMembership();
        m.setTheView(view);
        m.setTheGroup(group);
        return m;
    }
}
