package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.maindata.Head;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * This is the base for the web-info layout. The subclass fills tvInfo and webView, and stores title
 * and head through the setters.
 */
public abstract class WebInfoBinding extends ViewDataBinding {
  public final TextView tvInfo;

  public final WebView webView;

  protected String title;

  protected Head head;

  protected WebInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInfo, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
    this.webView = webView;
  }

  public abstract void setTitle(String title);

  public abstract void setHead(Head head);
}
