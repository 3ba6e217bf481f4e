/*
 * Abstract base of the binding for the name-entry screen: it exposes two EditText fields and holds
 * three variables, a submit listener, a Head and a NameBean, each set through an abstract setter
 * the generated subclass implements.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.fragments.homefragemnts.nametest.NameBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.nametest.NameTestActivity;
import aili.we.zal.engthchar.xa.maindata.Head;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class NameTestBinding extends ViewDataBinding {
  public final EditText etName;

  public final EditText etXing;

  protected NameTestActivity.NameSubmitListener listener;

  protected Head head;

  protected NameBean nameBean;

  protected NameTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, EditText etXing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etXing = etXing;
  }

  public abstract void setListener(NameTestActivity.NameSubmitListener listener);

  public abstract void setHead(Head head);

  public abstract void setNameBean(NameBean nameBean);
}
