/*
 * VT02 adds no members; its rows carry only the inherited id and visibleName.
 */
package sims.hibernate;

public class VT02 extends VT {
}
