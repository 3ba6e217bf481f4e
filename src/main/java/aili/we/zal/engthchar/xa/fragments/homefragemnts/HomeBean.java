/*
 * Carries one home-menu entry: a drawable resource id and its label.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts;

import java.io.Serializable;

public class HomeBean implements Serializable {
    public int iconResource;
    public String menuText;
}
