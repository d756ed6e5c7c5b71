// Stand-in for kd.wtc.wtp: the generation cycle part of a quota line.
package kd.wtc.wtp.business.cumulate.trading.model;

import java.util.Date;

@lombok.Data
public class QTLineDetailComponent {
    private Long attPersonId;
    private Long attFileBoId;
    private Long qtTypeId;
    private Long pCycleId;
    private Integer periodNum;
    private Date genStartDate;
    private Date genEndDate;
    private Date useEndDate;
    public Long getpCycleId() { return pCycleId; }
    public void setpCycleId(Long pCycleId) { this.pCycleId = pCycleId; }
}
