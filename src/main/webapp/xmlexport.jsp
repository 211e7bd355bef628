<%@ page contentType="text/xml; charset=UTF-8" trimDirectiveWhitespaces="true" import="assays.com.*" %>
<%-- XML export of the structure and data of the current technology --%>
<%
  UserHttpSession us = SessionListener.getUserHttpSession(session);
  if (us.getCurrentUser() == null || us.getCurrentTechnology() == null) { response.sendRedirect("index.jsp"); return; }
  new XMLExportTechnologyData(us, out).exportTechn(us.getCurrentTechnology());
%>
