package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.date.DateBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.date.DeducePresenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout_date_tuisuan, with a bindable DeduceHandler and DateBean.
 */
public abstract class DateTuisuanBinding extends ViewDataBinding {

    @Bindable
    protected DeducePresenter.DeduceHandler mHandler;
    @Bindable
    protected DateBean mDate;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final RadioButton radioDay;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView mboundView9;
    @NonNull
    public final RelativeLayout mboundView3;

    /**
     * The field names differ from the parameter names: weekLayout becomes mboundView3, tvDate
     * mboundView5, tvTips mboundView6, tvNumber mboundView7, tvCost mboundView8, tvShengChan
     * mboundView9, tvJiFan textView4, tvLiuqian textView5, and rb1 radioDay.
     */
    protected DateTuisuanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout dayLayout, LinearLayout monthLayout, LinearLayout yearLayout
            , RadioButton rb1, RadioButton rb2, RadioGroup radioTime, RelativeLayout weekLayout, TextView tvDate
            , TextView tvTips, TextView tvNumber, TextView tvCost, TextView tvShengChan, TextView tvJiFan, TextView tvLiuqian
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioDay = rb1;
        this.mboundView3 = weekLayout;
        this.mboundView5 = tvDate;
        this.mboundView6 = tvTips;
        this.mboundView7 = tvNumber;
        this.mboundView8 = tvCost;
        this.mboundView9 = tvShengChan;
        this.textView4 = tvJiFan;
        this.textView5 = tvLiuqian;
    }

    /**
     * Binds an already inflated view, using the default component.
     */
    public static DateTuisuanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DateTuisuanBinding bind(@NonNull View view, @Nullable Object component) {
        return (DateTuisuanBinding) ViewDataBinding.bind(component, view, R.layout.layout_date_tuisuan);
    }

    public abstract void setHandler(@Nullable DeducePresenter.DeduceHandler dateHandler);

    public abstract void setDate(@Nullable DateBean dateBean);

}
