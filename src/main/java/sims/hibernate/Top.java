package sims.hibernate;

import java.util.Date;

/** Top level of the sample store (the person). */
public class Top extends SimsData {
	private Date age;

	public Date getAge() { return age; }
	public void setAge(Date val) { age = val; }
}
