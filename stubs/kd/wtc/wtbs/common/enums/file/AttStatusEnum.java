// Stand-in for kd.wtc.wtbs.
package kd.wtc.wtbs.common.enums.file;

public enum AttStatusEnum {
    ATT_STOP("2");
    private final String code;
    AttStatusEnum(String code) { this.code = code; }
    public String getCode() { return code; }
}
