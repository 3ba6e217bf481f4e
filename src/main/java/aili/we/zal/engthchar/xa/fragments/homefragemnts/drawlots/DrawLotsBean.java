/*
 * Serializable record of one lot, made only of string fields, so it can travel as an Intent extra
 * to the result screen. That screen rewrites qianci and zhengti before binding.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.drawlots;

import java.io.Serializable;

public class DrawLotsBean implements Serializable {
    public String zishen;

    public String liunian;
    public String shiye;
    public String caifu;
    public String title;
    public String qianNum;
    public String qianci;
    public String jiating;
    public String yinyuan;
    public String yiju;
    public String mingyu;
    public String jiankan;
    public String youyi;
    public String zhengti;
    public String xiongJi;
    public String num;
    public String beijing;

}
