/*
 * Serializable holder pairing a string key with a raw byte payload.
 */
package aili.we.zal.engthchar.xa.fragments.fortunefragments;

import java.io.Serializable;

public class FortuneCache implements Serializable {

    public String key;
    public byte[] data;
}
