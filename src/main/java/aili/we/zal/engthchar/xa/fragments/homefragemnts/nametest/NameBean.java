/*
 * Holds the xing and ming strings typed on the test screen. Being Serializable lets it travel as
 * an Intent extra to the result screen.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.nametest;

import java.io.Serializable;

public class NameBean implements Serializable {

    private String xing;
    private String ming;

    public String getMing() {
        return ming;
    }

    public String getXing() {
        return xing;
    }

    public void setMing(String ming) {
        this.ming = ming;
    }

    public void setXing(String xing) {
        this.xing = xing;
    }
}
