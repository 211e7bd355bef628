/*
 * Keeps a shared static map from each live HttpSession to a UserHttpSession wrapper: entries are
 * added when a session is created and removed after destroySession on teardown, and static getters
 * read the count or an entry under the same lock.
 */
package assays.com;

import java.util.HashMap;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

public final class SessionListener implements HttpSessionListener {
  static private HashMap userSessions = new HashMap();

  public void sessionCreated(HttpSessionEvent e) {
     HttpSession httpSess = e.getSession();
     synchronized(userSessions){
       // A session reported twice keeps its first wrapper.
       if(!userSessions.containsKey(httpSess)){
		   userSessions.put(httpSess,new UserHttpSession(httpSess));
       }
     }
  }

  public void sessionDestroyed(HttpSessionEvent e) {
     HttpSession httpSess = e.getSession();
     synchronized(userSessions){
	   UserHttpSession userSession = (UserHttpSession)userSessions.get(httpSess);
       if(userSession!=null){
         userSession.destroySession(httpSess.getLastAccessedTime());
		 userSessions.remove(httpSess);
       }
     }
  }

  public static int getConcurrentUsers(){
	synchronized(userSessions){
	  // Counts only sessions created and not yet destroyed.
	  return userSessions.size();
	}
  }

  public static UserHttpSession getUserHttpSession(HttpSession httpSess){
	synchronized(userSessions){
	  return (UserHttpSession)userSessions.get(httpSess);
	}
  }
}
