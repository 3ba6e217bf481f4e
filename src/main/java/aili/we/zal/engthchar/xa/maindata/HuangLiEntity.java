/*
 * Serializable holder for a day's two text fields, dayYi and dayJi.
 */
package aili.we.zal.engthchar.xa.maindata;

import java.io.Serializable;

public class HuangLiEntity implements Serializable {
    public String dayYi;
    public String dayJi;
}
