// Stand-in for kd.bos.
package kd.bos.permission.api;

@lombok.Value
public class HasPermOrgResult {
    boolean allOrgPerm;
    java.util.List<Long> hasPermOrgs;
    public boolean hasAllOrgPerm() { return allOrgPerm; }
}
