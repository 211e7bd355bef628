/*
 * Tests UserHttpSession against the shared AssayData fixture. It covers the rights a logged-in
 * user gets on an object from owner, user and group grants, and the view, group and assay lists as
 * narrowed by a parent id, a level argument and the session's filter object. It also covers a
 * user's group and assay relations, and two Util text conversions. setUp starts the test
 * application and creates the data once for the class, so every test method reads the same fixture
 * rows.
 */
package assays.com;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import assays.hibernate.AssayPersistent;
import assays.hibernate.UserGroupRights;
import testsupport.AssayData;
import testsupport.Fakes;
import testsupport.TestApp;

public class UserHttpSessionTest {
    /**
     * Logged in once for the class; the list test logs in its own session because it changes the
     * filter object's state.
     */
    private static UserHttpSession alice, bob;

    @BeforeClass
    public static void setUp() {
        TestApp.start();
        AssayData.create();
        alice = AssayData.login("alice");
        bob = AssayData.login("bob");
    }

    @AfterClass
    public static void tearDown() {
        TestApp.stop();
    }

    /**
     * Keeps the input order, so results can be compared with List.of literals; each element must
     * be an AssayPersistent or the cast throws.
     */
    private static List names(List objects) {
        List names = new ArrayList();
        for (Iterator it = objects.iterator(); it.hasNext();)
            names.add(((AssayPersistent) it.next()).getVisibleName());
        return names;
    }

    @Test
    public void rightsOfOwnerUserGrantAndGroupGrant() {
        // Before any extra grant rows exist, alice has 3000 on group1 and 0 on group2.
        assertEquals(3000, alice.getGrantedRights(AssayData.group1));
        assertEquals(0, alice.getGrantedRights(AssayData.group2));
        // a grant by someone who is not the owner counts for nothing
        UserGroupRights byOther = new UserGroupRights();
        byOther.setGrantedBy(AssayData.labA);
        byOther.setGrantedTo(AssayData.labA);
        byOther.setAccessRights(3000);
        TestApp.save(byOther);
        assertEquals(0, alice.getGrantedRights(AssayData.group2));
        // the owner's group grants alice's group 1000, the owner grants alice 2000: the higher wins
        UserGroupRights toGroup = new UserGroupRights();
        toGroup.setGrantedBy(AssayData.labB);
        toGroup.setGrantedTo(AssayData.labA);
        toGroup.setAccessRights(1000);
        TestApp.save(toGroup);
        // Only the grant from the owner's group (labB) to alice's group (labA) counts, giving
        // 1000.
        assertEquals(1000, alice.getGrantedRights(AssayData.group2));
        assertEquals(0, bob.getGrantedRights(AssayData.group1));
        // The two-argument overload takes an owner and an owner group directly instead of an
        // object, and is checked on view2's pair after a 2000 user grant from bob is saved.
        TestApp.save(AssayData.rights(AssayData.bob, AssayData.alice, 2000));
        assertEquals(2000, alice.getGrantedRights(AssayData.view2.getOwner(), AssayData.view2.getOwnerGroup()));
    }

    @Test
    public void listsThroughTheFilterAndTheChosenParent() {
        Long techn = AssayData.techn.getId();
        UserHttpSession us = AssayData.login("alice");
        // Level -1 returns both views, level 1 only view1; names come back in the listed order.
        assertEquals(List.of("view1", "view2"), names(us.getAllViews(techn, -1)));
        assertEquals(List.of("view1"), names(us.getAllViews(techn, 1)));
        assertEquals(List.of("group1", "group2"), names(us.getAllGroups(techn, AssayData.view1.getId(), 0)));
        // view2 has no groups at level -1, so an empty list is expected.
        assertEquals(List.of(), names(us.getAllGroups(techn, AssayData.view2.getId(), -1)));
        assertEquals(List.of("assay3"), names(us.getAllAssays(techn, AssayData.group2.getId(), -1)));

        // two key rows, as the browse form sends them; an empty value is left out
        us.getFilterObject().setFilter(Fakes.request("sw_key", "visibleName", "sw_value", "view2",
            "sw_key", "comment", "sw_value", "", "key", "f001", "value", "1", "key", "visibleName", "value", "ass%"));
        // With the visibleName row set to view2, only view2 is listed, and no group matches the
        // combined conditions.
        assertEquals(List.of("view2"), names(us.getAllViews(techn, -1)));
        assertEquals(List.of(), names(us.getAllGroups(techn, null, -1)));
        // A new setFilter call replaces the earlier conditions; ow_user limits results to objects
        // owned by alice, which narrows each level to one row.
        us.getFilterObject().setFilter(Fakes.request("key", "f001", "value", "1", "key", "visibleName", "value", "ass%",
            "ow_user", AssayData.alice.getId().toString()));
        assertEquals(List.of("view1"), names(us.getAllViews(techn, -1)));
        assertEquals(List.of("group1"), names(us.getAllGroups(techn, null, -1)));
        assertEquals(List.of("assay2"), names(us.getAllAssays(techn, null, -1)));
        // The value with an apostrophe must go through as data; the test expects an empty result,
        // not an exception.
        us.getFilterObject().setFilter(Fakes.request("key", "visibleName", "value", "O'Brien", "key", "f001", "value", "1"));
        assertEquals(List.of(), names(us.getAllAssays(techn, null, -1)));
    }

    @Test
    public void userRelationsAndParameters() {
        Long id = AssayData.alice.getId();
        // alice belongs to 2 groups and 3 assays, giving 5.
        assertEquals(5, alice.getAllUserGroupsCount(id) + alice.getAllUserAssaysCount(id));
        assertEquals(List.of("group1", "group2"), names(alice.getAllUserGroups(id)));
        assertEquals(List.of("assay1", "assay2", "assay3"), names(alice.getAllUserAssays(id)));
        assertEquals(1, alice.getAllUserGroupsCount(AssayData.bob.getId()));
        // The second argument bounds what is returned: 2 gives tissue then sampled, 1 gives tissue
        // only.
        assertEquals(List.of("tissue", "sampled"), names(alice.getAllParametersSorted(AssayData.techn.getId(), 2)));
        assertEquals(List.of("tissue"), names(alice.getAllParametersSorted(AssayData.techn.getId(), 1)));
    }

    @Test
    public void utilConversions() {
        // All five of &, <, >, double quote and single quote are escaped; null gives an empty
        // string.
        assertEquals("a &amp; &lt;b&gt; &quot;c&quot; &#39;d&#39;", Util.getHTMLString("a & <b> \"c\" 'd'"));
        assertEquals("", Util.getHTMLString(null));
        // Mode 0 cuts a timestamp to its date and mode 1 keeps hours and minutes; text that is not
        // a timestamp comes back unchanged, and null stays null.
        assertEquals("2020-05-17", Util.getDateStringForExport("2020-05-17 13:45:00.0", 0));
        assertEquals("2020-05-17 13:45", Util.getDateStringForExport("2020-05-17 13:45:00.0", 1));
        assertEquals("soon", Util.getDateStringForExport("soon", 0));
        assertNull(Util.getDateStringForExport(null, 0));
    }
}
