/*
 * Declares the abstract binding for a list screen. It exposes a RecyclerView and a content
 * TextView as public fields and leaves storing the Head variable to the concrete setHead.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.maindata.Head;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {

    /**
     * Written by the concrete setHead, which also flags a rebind.
     */
    @Bindable
    protected Head head;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView contentText;

    protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rv
            , TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = rv;
        this.contentText = tvContent;
    }

    public abstract void setHead(@Nullable Head head);

}
