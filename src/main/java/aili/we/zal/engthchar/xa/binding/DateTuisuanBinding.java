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
    protected DeducePresenter.DeduceHandler mDateHandler;
    @Bindable
    protected DateBean mDateBean;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView displayText;
    @NonNull
    public final TextView jiangeText;
    @NonNull
    public final RadioButton radioDay;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final TextView yuDayText;
    @NonNull
    public final RelativeLayout weekLayout;

    /**
     * The field names differ from the view ids: tvNumber becomes countText, tvCost displayText,
     * tvShengChan yuDayText, tvJiFan yearText, tvLiuqian jiangeText, and rb1 radioDay.
     */
    protected DateTuisuanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout dayLayout, LinearLayout monthLayout, LinearLayout yearLayout
            , RadioButton rb1, RadioButton rb2, RadioGroup radioTime, RelativeLayout weekLayout, TextView tvDate
            , TextView tvTips, TextView tvNumber, TextView tvCost, TextView tvShengChan, TextView tvJiFan, TextView tvLiuqian
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioDay = rb1;
        this.weekLayout = weekLayout;
        this.dateText = tvDate;
        this.tipText = tvTips;
        this.countText = tvNumber;
        this.displayText = tvCost;
        this.yuDayText = tvShengChan;
        this.yearText = tvJiFan;
        this.jiangeText = tvLiuqian;
    }

    /**
     * Binds an already inflated view, using the default component.
     */
    public static DateTuisuanBinding inflate(@NonNull View view) {
        return inflateInternal(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DateTuisuanBinding inflateInternal(@NonNull View view, @Nullable Object component) {
        return (DateTuisuanBinding) ViewDataBinding.bind(component, view, R.layout.layout_date_tuisuan);
    }

    public abstract void setHandler(@Nullable DeducePresenter.DeduceHandler dateHandler);

    public abstract void setDate(@Nullable DateBean dateBean);

}
