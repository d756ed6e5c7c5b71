// Stand-in for kd.bos.
package kd.bos.bill;

public enum OperationStatus { ADDNEW, EDIT, VIEW }
