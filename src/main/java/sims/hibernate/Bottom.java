package sims.hibernate;

/** Bottom level of the sample store (the aliquot); its parent is a Middle. */
public class Bottom extends SimsData {
}
