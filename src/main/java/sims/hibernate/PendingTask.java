package sims.hibernate;

/**
 * A file task of the sample store for cp.DBProcessing -s: taskType 0 or below moves fromFile to
 * toFile; taskType n above 0 extracts the n-th entry of the zip file fromFile, which must be named
 * attribute1, to toFile. The record it belongs to is top, middle or bottom.
 */
public class PendingTask {
	private Long id;
	private String batchId;
	private String fromFile;
	private String toFile;
	private int taskType;
	private String attribute1;
	private Top top;
	private Middle middle;
	private Bottom bottom;

	public Long getId() { return id; }
	public void setId(Long val) { id = val; }
	public String getBatchId() { return batchId; }
	public void setBatchId(String val) { batchId = val; }
	public String getFromFile() { return fromFile; }
	public void setFromFile(String val) { fromFile = val; }
	public String getToFile() { return toFile; }
	public void setToFile(String val) { toFile = val; }
	public int getTaskType() { return taskType; }
	public void setTaskType(int val) { taskType = val; }
	public String getAttribute1() { return attribute1; }
	public void setAttribute1(String val) { attribute1 = val; }
	public Top getTop() { return top; }
	public void setTop(Top val) { top = val; }
	public Middle getMiddle() { return middle; }
	public void setMiddle(Middle val) { middle = val; }
	public Bottom getBottom() { return bottom; }
	public void setBottom(Bottom val) { bottom = val; }
}
