/*
 * Walks one application lifecycle. TestApp.start builds the session factory and configuration,
 * then a SessionListener tracks an HTTP session through its UserHttpSession, where logins are
 * tried. TestApp.stop then clears the factory. The user count is compared with its value before
 * the event, so sessions left open elsewhere do not change the outcome.
 */
package assays.com;

import static org.junit.Assert.*;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;

import org.junit.Test;

import assays.hibernate.AssayUser;
import assays.pri.WebappConfig;
import sims.hibernate.VocabulName;
import testsupport.AssayData;
import testsupport.Fakes;
import testsupport.TestApp;

public class ApplicationTest {

    @Test
    public void startSessionsLoginAndStop() {
        TestApp.start();
        assertNotNull(WebappConfig.getSessionFactory());
        assertEquals("NAME", VocabulName.getUploadName(0));
        assertEquals("Person.", VocabulName.getTopPrefix());
        assertTrue(WebappConfig.getExportMetadataFileDirectory().isDirectory());
        AssayData.create();
        AssayUser carol = new AssayUser();
        carol.setLogin("carol");
        carol.setPassword("carol-pw");
        carol.setEnabledX(0);
        TestApp.save(carol);

        SessionListener listener = new SessionListener();
        HttpSession http = Fakes.httpSession("s1", 0);
        int before = SessionListener.getConcurrentUsers();
        listener.sessionCreated(new HttpSessionEvent(http));
        assertEquals(before + 1, SessionListener.getConcurrentUsers());
        UserHttpSession us = SessionListener.getUserHttpSession(http);

        assertFalse(us.login("alice", "wrong"));
        assertFalse(us.login("nobody", "alice-pw"));
        // carol's password is right, yet the login fails; she was saved with enabledX 0.
        assertFalse(us.login("carol", "carol-pw"));
        assertNull(us.getCurrentUser());
        assertTrue(us.login("alice", "alice-pw"));
        assertEquals("alice", us.getCurrentUser().getLogin());
        // The technology is chosen by id and read back as the full object.
        us.setCurrentTechnology(AssayData.techn.getId());
        assertEquals("microarray", us.getCurrentTechnology().getVisibleName());

        // Destroying the session undoes both effects of creating it: the count drops back, and
        // looking up the UserHttpSession returns null.
        listener.sessionDestroyed(new HttpSessionEvent(http));
        assertEquals(before, SessionListener.getConcurrentUsers());
        assertNull(SessionListener.getUserHttpSession(http));
        TestApp.stop();
        assertNull(WebappConfig.getSessionFactory());
    }
}
