/*
 * Declares two bindable strings, firstText and secondText, behind abstract setters. A subclass
 * stores them and binds them to its views.
 */
package aili.we.zal.engthchar.xa.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VlineTextBaseBinding extends ViewDataBinding {
  protected String mFirstText;

  protected String mSecondText;

  protected VlineTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFirstText(String firstText);

  public abstract void setSecondText(String secondText);
}
