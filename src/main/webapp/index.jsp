<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,assays.com.*,assays.hibernate.*" %>
<%-- Log in, then choose the technology the other pages work on --%>
<%
  UserHttpSession us = SessionListener.getUserHttpSession(session);
  String message = "";
  if (request.getParameter("login") != null && !us.login(request.getParameter("login"), request.getParameter("password")))
    message = "Login refused";
  if (us.getCurrentUser() != null && request.getParameter("technology") != null)
    us.setCurrentTechnology(Long.valueOf(request.getParameter("technology")));
%>
<html><head><title>Assays</title></head><body>
<p><%= message %></p>
<% if (us.getCurrentUser() == null) { %>
<form method="post" action="index.jsp">
Login <input name="login"> Password <input type="password" name="password"> <input type="submit" value="Log in">
</form>
<% } else { %>
<p>User: <%= Util.getHTMLString(us.getCurrentUser().getVisibleName()) %></p>
<form method="post" action="index.jsp">Technology <select name="technology">
<% for (Iterator it = us.getAllObjects(Technology.class).iterator(); it.hasNext();) { Technology t = (Technology)it.next(); %>
<option value="<%= t.getId() %>" <%= t.getId().equals(us.getCurrentTechnologyId()) ? "selected" : "" %>><%= Util.getHTMLString(t.getVisibleName()) %></option>
<% } %>
</select> <input type="submit" value="Choose"></form>
<% if (us.getCurrentTechnology() != null) { %>
<p>Technology: <%= Util.getHTMLString(us.getCurrentTechnology().getVisibleName()) %></p>
<ul>
<li><a href="browse.jsp">Views, groups and assays</a></li>
<li><a href="export.jsp">Tab-separated export</a></li>
<li><a href="xmlexport.jsp">XML export of the technology</a></li>
<li><a href="transfer.jsp">Transfer export</a></li>
<li><a href="user.jsp">User relations</a></li>
<li><a href="aliquots.jsp">Aliquot search</a></li>
<li><a href="samples.jsp">Sample filter</a></li>
</ul>
<% } } %>
</body></html>
