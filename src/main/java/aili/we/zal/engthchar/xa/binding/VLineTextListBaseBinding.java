/*
 * Abstract binding base that stores the rvMingPan RecyclerView given by a subclass constructor and
 * a protected title that subclasses set through setTitle and push to their views.
 */
package aili.we.zal.engthchar.xa.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VLineTextListBaseBinding extends ViewDataBinding {
    protected String title;

    public final RecyclerView rvMingPan;


    protected VLineTextListBaseBinding(Object bindingComponent, View view, int localFieldCount,RecyclerView rvMingPan) {
        super(bindingComponent, view, localFieldCount);
        this.rvMingPan = rvMingPan;
    }
    public abstract void setTitle(String title);
}
