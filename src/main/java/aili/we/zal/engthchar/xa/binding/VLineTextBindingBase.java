/*
 * Holds the content TextView that a subclass constructor passes in, plus the title and content
 * strings that subclasses store through the two abstract setters.
 */
package aili.we.zal.engthchar.xa.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of a titled text section (layout_suanming_bazi_mingli): the title and the content text.
 */
public abstract class VLineTextBindingBase extends ViewDataBinding {
    public final TextView tvContent;

    protected String title;
    protected String content;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks.
     */
    protected VLineTextBindingBase(Object bindingComponent, View root, int localFieldCount, TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
    }

    public abstract void setTitle(String title);

    public abstract void setContent(String content);
}
