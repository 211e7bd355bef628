package sims.hibernate;

/** Middle level of the sample store (the sample); its parent is a Top. */
public class Middle extends SimsData {
}
