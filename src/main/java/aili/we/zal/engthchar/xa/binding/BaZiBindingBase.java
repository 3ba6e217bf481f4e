/*
 * Declares the view binding of the BaZi screen: it keeps the edit button and the values the layout
 * shows, a Head, a BaZiBean and several texts, which subclasses store and bind through the
 * abstract setters.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.fragments.settingfragments.BaZiBean;
import aili.we.zal.engthchar.xa.maindata.Head;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_bazi_suanming: the profile lines, the edit button and the four sections.
 */
public abstract class BaZiBindingBase extends ViewDataBinding {
    public final TextView editButton;

    /**
     * Values last given through the setters, which subclasses read when they bind.
     */
    protected Head head;
    protected BaZiBean bazi;
    protected String title;
    protected String info;
    protected String mingPanTitle;
    protected String wuXingTitle;
    protected String analysis;
    protected String numerologyTitle;
    protected String numerology;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots a subclass may
     * register.
     */
    protected BaZiBindingBase(Object bindingComponent, View root, int localFieldCount, TextView editButton) {
        super(bindingComponent, root, localFieldCount);
        this.editButton = editButton;
    }

    public abstract void setTitle(String title);

    public abstract void setInfo(String info);

    public abstract void setMingPanTitle(String title);

    public abstract void setWuXingTitle(String title);

    public abstract void setAnalysis(String analysis);

    public abstract void setNumerologyTitle(String title);

    public abstract void setBazi(BaZiBean bazi);

    public abstract void setHead(Head head);
}
