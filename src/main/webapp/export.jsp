<%@ page trimDirectiveWhitespaces="true" import="java.util.Iterator,assays.com.*" %>
<%-- Tab-separated export of views, groups or assays (DataExport); batch=1 exports what the
     browse page selected (ViewBatchManager), otherwise the session batch list of the level when it
     is set, else all objects of the level --%>
<%
  UserHttpSession us = SessionListener.getUserHttpSession(session);
  if (us.getCurrentUser() == null || us.getCurrentTechnology() == null) { response.sendRedirect("index.jsp"); return; }
  String level = request.getParameter("level");
  if (level == null) {
%>
<html><head><title>Tab-separated export</title></head><body>
<form method="get" action="export.jsp">
Level <select name="level"><option>views</option><option>groups</option><option>assays</option></select>
<input type="checkbox" name="batch" value="1"> only the objects selected on the browse page
<input type="submit" value="Export">
</form>
<p><a href="index.jsp">Back</a></p>
</body></html>
<%
    return;
  }
  response.setContentType("text/plain; charset=UTF-8");
  DataExport export = "1".equals(request.getParameter("batch")) ? new DataExport(us, true) : new DataExport(us);
  String header = export.getHeader(level);
  if (header == null) {
    out.println("No export for level " + level);
    return;
  }
  out.println(header);
  for (Iterator it = export.iterator(); it.hasNext();) {
    Object row = it.next();
    if (row != null)
      out.println(row);
  }
%>
