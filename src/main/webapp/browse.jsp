<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,assays.com.*,assays.hibernate.*" %>
<%-- Views, groups and assays that the filter selects; the view whose groups and the group
     whose assays are listed; the batch selections of the export pages --%>
<%
  UserHttpSession us = SessionListener.getUserHttpSession(session);
  if (us.getCurrentUser() == null || us.getCurrentTechnology() == null) { response.sendRedirect("index.jsp"); return; }
  if (request.getParameter("filter") != null)
    us.getFilterObject().setFilter(request);
  if (request.getParameter("groupView") != null)
    us.getViewGroupManager().setGroupViewId(request.getParameter("groupView").equals("") ? null : Long.valueOf(request.getParameter("groupView")));
  if (request.getParameter("assayGroup") != null)
    us.getViewAssayManager().setAssayGroupId(request.getParameter("assayGroup").equals("") ? null : Long.valueOf(request.getParameter("assayGroup")));
  if (request.getParameter("select") != null) {
    us.setViewBatch(request.getParameterValues("viewId"), request.getParameterValues("viewId") != null);
    us.setStudyBatch(request.getParameterValues("groupId"), request.getParameterValues("groupId") != null);
    us.setAssayBatch(request.getParameterValues("assayId"), request.getParameterValues("assayId") != null);
    List all = new ArrayList(us.getViewBatchArray());
    all.addAll(us.getStudyBatchArray());
    all.addAll(us.getAssayBatchArray());
    us.getViewBatchManager().setSelected((String[])all.toArray(new String[all.size()]));
  }
  Long technId = us.getCurrentTechnologyId();
  String constr = request.getParameter("constr");
  String[][] levels = {{"sw_", "View"}, {"sg_", "Group"}, {"", "Assay"}};
%>
<html><head><title>Browse</title></head><body>
<form method="post" action="browse.jsp">
<% for (int l = 0; l < levels.length; l++) for (int row = 0; row < 2; row++) { %>
<%= levels[l][1] %> property <input name="<%= levels[l][0] %>key"> like <input name="<%= levels[l][0] %>value"><br>
<% } %>
Owner group id <input name="ow_group"> Owner id <input name="ow_user">
Constraint <select name="constr"><%= FilterObject.getConstrPrompter(constr == null ? null : Integer.valueOf(constr)) %></select>
<input type="submit" name="filter" value="Filter">
</form>
<form method="post" action="browse.jsp">
<h3>Views</h3>
<% for (Iterator it = us.getAllViews(technId, -1).iterator(); it.hasNext();) { StudyView v = (StudyView)it.next(); %>
<input type="checkbox" name="viewId" value="<%= v.getId() %>"> <%= v.getId() %> <%= Util.getHTMLString(v.getVisibleName()) %> <a href="browse.jsp?groupView=<%= v.getId() %>">its groups</a><br>
<% } %>
<h3>Groups <%= us.getViewGroupManager().getGroupViewId() == null ? "" : "of view " + us.getViewGroupManager().getGroupViewId() + " <a href=\"browse.jsp?groupView=\">all</a>" %></h3>
<% for (Iterator it = us.getAllGroups(technId, us.getViewGroupManager().getGroupViewId(), -1).iterator(); it.hasNext();) { StudyGroup g = (StudyGroup)it.next(); %>
<input type="checkbox" name="groupId" value="<%= g.getId() %>"> <%= g.getId() %> <%= Util.getHTMLString(g.getVisibleName()) %> <a href="browse.jsp?assayGroup=<%= g.getId() %>">its assays</a><br>
<% } %>
<h3>Assays <%= us.getViewAssayManager().getAssayGroupId() == null ? "" : "of group " + us.getViewAssayManager().getAssayGroupId() + " <a href=\"browse.jsp?assayGroup=\">all</a>" %></h3>
<% for (Iterator it = us.getAllAssays(technId, us.getViewAssayManager().getAssayGroupId(), -1).iterator(); it.hasNext();) { Assay a = (Assay)it.next(); %>
<input type="checkbox" name="assayId" value="<%= a.getId() %>"> <%= a.getId() %> <%= Util.getHTMLString(a.getVisibleName()) %><br>
<% } %>
<input type="submit" name="select" value="Select for export">
</form>
<p>Selected: views <%= us.getViewBatchArray() %>, groups <%= us.getStudyBatchArray() %>, assays <%= us.getAssayBatchArray() %></p>
<p><a href="index.jsp">Back</a></p>
</body></html>
