/*
 * Declares the abstract data binding for the layout_date_tuisuan layout. It exposes the almanac,
 * date and week text views, the before radio button and the result container as public fields. It
 * also declares handler and date variables that a concrete subclass stores and binds through
 * setHandler and setDate. bind() attaches to a view that is already inflated by passing this
 * layout's id to ViewDataBinding.bind.
 */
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

public abstract class DateTuisuanBinding extends ViewDataBinding {

    /**
     * Handler and date are bindable variables; storing them and scheduling a rebind is left to the
     * concrete setters declared below.
     */
    @Bindable
    protected DeducePresenter.DeduceHandler mHandler;
    @Bindable
    protected DateBean mDate;
    @NonNull
    public final TextView tvAlmanacGood;
    @NonNull
    public final TextView tvAlmanac;
    @NonNull
    public final TextView tvAlmanacYear;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    public final RadioButton rbBefore;
    @NonNull
    public final TextView tvAlmanacBad;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final RelativeLayout resultLayout;

    protected DateTuisuanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llAlmanacBad, LinearLayout llAlmanacGood, LinearLayout llDate
            , RadioButton rbBefore, RadioButton rbAfter, RadioGroup rgTuisuan, RelativeLayout resultLayout, TextView tvAlmanac
            , TextView tvAlmanacBad, TextView tvAlmanacGood, TextView tvAlmanacYear, TextView tvDay, TextView tvMonth, TextView tvWeek
    ) {
        // localFieldCount sizes the base class's table of observer slots for observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rbBefore = rbBefore;
        this.resultLayout = resultLayout;
        this.tvAlmanac = tvAlmanac;
        this.tvAlmanacBad = tvAlmanacBad;
        this.tvAlmanacGood = tvAlmanacGood;
        this.tvAlmanacYear = tvAlmanacYear;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
        this.tvWeek = tvWeek;
    }

    public static DateTuisuanBinding bind(@NonNull View view) {
        // Uses the app-wide default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DateTuisuanBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the concrete binding class, and the result is cast back to this
        // abstract type.
        return (DateTuisuanBinding) ViewDataBinding.bind(component, view, R.layout.layout_date_tuisuan);
    }

    /**
     * The subclass decides how a new handler reaches the views.
     */
    public abstract void setHandler(@Nullable DeducePresenter.DeduceHandler dateHandler);

    public abstract void setDate(@Nullable DateBean dateBean);

}
