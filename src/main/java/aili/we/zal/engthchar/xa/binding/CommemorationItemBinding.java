/*
 * Binds one row of a swipeable list to a CommemorationBean. The date and yuDay values come from
 * ObservableFields watched through two observable slots, while title_db, month and day are plain
 * fields read only when the bean itself is set. Dirty bits: 1 date field changed, 2 yuDay field
 * changed, 4 new bean, 8 full refresh. executeBindings snapshots the flags, re-registers listeners
 * on the current bean's fields and writes only the text views whose inputs changed.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration.CommemorationBean;
import aili.we.zal.engthchar.xa.view.SwipeItemLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CommemorationItemBinding extends CommemorationBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long mDirtyFlags;
    private final SwipeItemLayout swipeItemLayout;

    public CommemorationItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    static {
        // Slots 6 to 8 are found by id. Slots 0 to 5 are the swipe root and the five text views,
        // located by tags that the constructor then clears.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.root, 6);
        VIEWS_WITH_IDS.put(R.id.ll_date, 7);
        VIEWS_WITH_IDS.put(R.id.ivDel, 8);
    }

    private CommemorationItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Two observable slots: 0 watches the bean's date field, 1 its yuDay field.
        super(component, view, 2, (ImageView) bindings[8], (LinearLayout) bindings[7], (ConstraintLayout) bindings[6], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        // All bits stay set until invalidateAll, called last, replaces them with the refresh bit
        // 8.
        this.mDirtyFlags = -1;
        this.swipeItemLayout = (SwipeItemLayout) bindings[0];
        this.swipeItemLayout.setTag(null);
        this.tvDate.setTag(null);
        this.tvDay.setTag(null);
        this.tvYuDay.setTag(null);
        this.tvTitle.setTag(null);
        this.tvMonth.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * fieldId 0 is the whole-object notice ObservableField sends on set; only that notice marks
     * bit 1.
     */
    private boolean onChangeDateField(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeYuDayField(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because bit 8 is in every mask in executeBindings.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 is handled, the same id setCommemoration notifies with.
        if (2 != variableId) {
            return false;
        }
        setCommemoration((CommemorationBean) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onChangeDateField((ObservableField) obj, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeYuDayField((ObservableField) obj, fieldId);
    }

    @Override
    public void setCommemoration(CommemorationBean commemorationBean) {
        this.commemorationBean = commemorationBean;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CommemorationBean commemorationBean = this.commemorationBean;
        String date = null;
        String yuDay = null;
        String title = null;
        String month = null;
        String day = null;
        // 15 covers all four bits; 13 = 8 | 4 | 1 for the date, 14 = 8 | 4 | 2 for yuDay, and 12 =
        // 8 | 4 for the plain fields.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableField<String> dateField = commemorationBean != null ? commemorationBean.date : null;
                // Moves the slot-0 listener to the current bean's date field on each pass, so a
                // later set on that field calls back into onChangeDateField.
                updateRegistration(0, dateField);
                if (dateField != null) {
                    date = dateField.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> yuDayField = commemorationBean != null ? commemorationBean.yuDay : null;
                updateRegistration(1, yuDayField);
                if (yuDayField != null) {
                    yuDay = yuDayField.get();
                }
            }
            // Example: a date change alone gives flags 1, so this block is skipped and the gated
            // writes below leave title, month and day showing their earlier text.
            if ((dirtyFlags & 12) != 0 && commemorationBean != null) {
                title = commemorationBean.title_db;
                month = commemorationBean.month;
                day = commemorationBean.day;
            }
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, date);
        }
        if ((12 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDay, day);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvMonth, month);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.tvYuDay, yuDay);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this row's own flags count.
            return this.mDirtyFlags != 0;
        }
    }
}
