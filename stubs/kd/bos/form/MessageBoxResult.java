// Stand-in for kd.bos.
package kd.bos.form;

public enum MessageBoxResult { Yes, Cancel }
