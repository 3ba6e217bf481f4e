/*
 * Serializable pair of a year string and a raw byte array.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday;

import java.io.Serializable;

public class JieqiCache implements Serializable {
    public String year;
    public byte[] data;
}
