<%@ page contentType="text/html; charset=UTF-8" import="java.util.Iterator,assays.com.*,assays.hibernate.*" %>
<%-- The groups, assays and other objects a user created, modified, owns, granted or was
     granted (UserBrowser); the current user, or the user of the id given --%>
<%!
  /** The rows of the last process call that name a relation; count is its result, -1 failed. */
  void rows(UserBrowser browser, int count, JspWriter out) throws java.io.IOException {
    if (count < 0)
      out.println("<p>Failed</p>");
    else if (count >= 1000)
      out.println("<p>" + count + ", too many to list</p>");
    else {
      out.println("<pre>");
      for (Iterator it = browser.iterator(); it.hasNext();) {
        Object row = it.next();
        if (row != null)
          out.println(Util.getHTMLString((String)row));
      }
      out.println("</pre>");
    }
  }
%>
<%
  UserHttpSession us = SessionListener.getUserHttpSession(session);
  if (us.getCurrentUser() == null || us.getCurrentTechnology() == null) { response.sendRedirect("index.jsp"); return; }
  String userId = request.getParameter("user");
  AssayUser user = userId == null || userId.equals("") ? us.getCurrentUser() : (AssayUser)us.getObjectById(AssayUser.class, userId);
  String table = request.getParameter("table");
  UserBrowser browser = new UserBrowser(us, user);
%>
<html><head><title>User relations</title></head><body>
<form method="get" action="user.jsp">
User id <input name="user" value="<%= user.getId() %>">
Objects <select name="table"><option>AssayUserRights</option><option>TechnologyAccess</option><option>UserGroupRights</option>
<option>UserGroupMembership</option><option>StudyView</option><option>Parameter</option><option>ParameterType</option><option>Vocabulary</option></select>
<input type="submit" value="Show">
</form>
<p>User: <%= Util.getHTMLString(user.getVisibleName()) %></p>
<h3>Study groups</h3>
<% rows(browser, browser.processStudyTable(), out); %>
<h3>Assays</h3>
<% rows(browser, browser.processAssayTable(), out); %>
<% if (table != null) { %>
<h3><%= Util.getHTMLString(table) %></h3>
<% rows(browser, browser.processTable(Class.forName("assays.hibernate." + table)) ? 0 : -1, out); %>
<% } %>
<p><a href="index.jsp">Back</a></p>
</body></html>
