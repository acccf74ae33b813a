/*
 * A star count change for a user number, either Add or Reduce by value.
 */
package com.baijiayun.livecore.models;

public class LPDualTeacherStarChangeModel {
    public InterfaceType type;
    public String userNumber;
    public int value;

    public enum InterfaceType {Add, Reduce}
}
