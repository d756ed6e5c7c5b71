// Stand-in for kd.wtc.wtp.
package kd.wtc.wtp.business.cumulate.trading.model;

import java.math.BigDecimal;
import java.util.Date;

@lombok.Data
@lombok.EqualsAndHashCode(callSuper = false)
public class QTLineDetail extends QTLineDetailComponent {
    private Long id;
    private Long orgId;
    private Long attFileVid;
    private Date useStartDate;
    private String source;
    private BigDecimal genValue;
    private BigDecimal ownValue;
    private BigDecimal usableValue;
    private Long ownValueId;
    private Long usableValueId;
    private boolean dpConvert;
}
