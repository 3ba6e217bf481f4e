/*
 * Abstract base of the binding for a search screen: it exposes the search EditText and the results
 * RecyclerView and holds a Head, whose setter the generated subclass implements.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.maindata.Head;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchHeadBinding extends ViewDataBinding {
  public final EditText editText;

  public final RecyclerView recyclerView;

  protected Head head;

  protected SearchHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.recyclerView = recyclerView;
  }

  public abstract void setHead(Head head);
}
