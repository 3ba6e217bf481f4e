/*
 * Result of a local dream search: a title and a text body, shown by DreamInfoActivity in type 0.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.dream;

import java.io.Serializable;

public class DreamLocalEntity implements Serializable {
    public String titleName;
    public String contentData;
}
