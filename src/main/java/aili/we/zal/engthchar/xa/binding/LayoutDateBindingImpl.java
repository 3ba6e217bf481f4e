/*
 * Keeps a date-interval screen in step with a DateBean whose six ObservableFields drive six views:
 * two date strings, an interval string, two integers and a display flag. It also routes three
 * clicks to an IntervalPresenter.IntervalHandler. Setters and field-change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later snapshots those bits, rereads only
 * the affected fields, moves the observers onto them and writes text and visibility. Click
 * listeners are installed on a full refresh and look up the handler when a click arrives, so
 * replacing the handler needs no view update.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.fragments.homefragemnts.date.DateBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.date.IntervalPresenter;
import aili.we.zal.engthchar.xa.listener.PositionClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutDateBindingImpl extends LayoutDateBinding implements PositionClickListener.PositionClickCallback {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TextView date1Text;
    @NonNull
    private final TextView date2Text;
    @NonNull
    private final LinearLayout displayLayout;
    @NonNull
    private final TextView jiangeDayText;
    @NonNull
    private final TextView yearText;
    @NonNull
    private final TextView yuDayText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener calculateListener;
    @Nullable
    private final android.view.View.OnClickListener startDateListener;
    @Nullable
    private final android.view.View.OnClickListener endDateListener;
    /**
     * Bits: 0x1 date2, 0x2 date1, 0x4 yuDay, 0x8 year, 0x10 display, 0x20 jiangeDay (set by field
     * changes), 0x40 dateBean, 0x80 listener and 0x100 full refresh. The initial -1 is replaced by
     * the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    static {
        // With no included layouts and no id map, mapBindings finds all ten views by their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 gives one observer slot to each ObservableField registered in
        // executeBindings, slots 0 to 5. Slots 5, 1 and 3 go to the superclass as the confirm
        // button and the two tappable rows.
        super(bindingComponent, root, 6
                , (Button) bindings[5]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[3]
        );
        // Each setTag(null) clears the binding tag that mapBindings used to find the view.
        this.btnConfirm.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.date1Text = (TextView) bindings[2];
        this.date1Text.setTag(null);
        this.date2Text = (TextView) bindings[4];
        this.date2Text.setTag(null);
        this.displayLayout = (LinearLayout) bindings[6];
        this.displayLayout.setTag(null);
        this.jiangeDayText = (TextView) bindings[7];
        this.jiangeDayText.setTag(null);
        this.yearText = (TextView) bindings[8];
        this.yearText.setTag(null);
        this.yuDayText = (TextView) bindings[9];
        this.yuDayText.setTag(null);
        this.rlStart.setTag(null);
        this.rlEnd.setTag(null);
        // Marks the root as belonging to this binding, so the binding can be looked up again from
        // the view.
        this.setRootTag(root);
        // Source ids 1, 2 and 3 choose the branch in onPositionClick: start date, end date and
        // calculate.
        this.calculateListener = new PositionClickListener(this, 3);
        this.startDateListener = new PositionClickListener(this, 1);
        this.endDateListener = new PositionClickListener(this, 2);
        // Sets the full-refresh bit so the first pass fills every view and attaches the click
        // listeners.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field is assigned rather than ORed, because 0x100 is in every mask
            // executeBindings tests, so any pending single bits would add nothing.
            mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the listener bit 0x80.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(@Nullable IntervalPresenter.IntervalHandler listener) {
        this.listener = listener;
        synchronized (this) {
            // 0x80 is in none of the masks in executeBindings. The click listeners read
            // this.listener when a click arrives, so a new handler takes effect without rewriting
            // any view.
            mDirtyFlags |= 128L;
        }
        // 1 is the same variable id that setVariable maps to setListener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setDateBean(@Nullable DateBean dateBean) {
        this.dateBean = dateBean;
        synchronized (this) {
            // 0x40 is in every field mask, so a new bean refreshes all six views and moves each
            // observer registration to the new bean's fields.
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 1 and 3, telling the caller the variable does not
        // belong to this layout.
        if (1 == variableId) {
            setListener((IntervalPresenter.IntervalHandler) variable);
        }
        else if (3 == variableId) {
            setDateBean((DateBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 date2, 1 date1, 2 yuDay, 3
        // year, 4 display, 5 jiangeDay. Each handler turns it into the matching dirty bit and
        // returns true so the base class schedules a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeDate2((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangeDate1((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeYuDay((ObservableField<Integer>) object, fieldId);
            }
            case 3: {
                return onChangeYear((ObservableField<Integer>) object, fieldId);
            }
            case 4: {
                return onChangeDisplay((ObservableField<Boolean>) object, fieldId);
            }
            case 5: {
                return onChangeJiangeDay((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeDate2(ObservableField<String> Date2, int fieldId) {
        // fieldId 0 is the notification an ObservableField sends from set(); any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDate1(ObservableField<String> Date1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYuDay(ObservableField<Integer> YuDay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYear(ObservableField<Integer> Year, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplay(ObservableField<Boolean> Display, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeJiangeDay(ObservableField<String> JiangeDay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // Each case copies this.listener into a local once, so the null check and the call see the
        // same reference. With no handler the click is dropped.
        switch(sourceId) {
        case 1: {
            // listener
            IntervalPresenter.IntervalHandler listener = this.listener;



            // listener != null
            boolean listenerJavaLangObjectNull = false;



            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {




                listener.onStartDateClick();
            }
            break;
        }
        case 2: {
            // listener
            IntervalPresenter.IntervalHandler listener = this.listener;



            // listener != null
            boolean listenerJavaLangObjectNull = false;



            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {




                listener.onEndDateClick();
            }
            break;
        }
        case 3: {
            // listener
            IntervalPresenter.IntervalHandler listener = this.listener;



            // listener != null
            boolean listenerJavaLangObjectNull = false;



            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {




                listener.calculate();
            }
            break;
        }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and cleared under the lock. A field change that arrives while
            // views are being written sets fresh bits and schedules another pass, so it is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentdateBeandate2Get
        String currentdateBeandate2Get = null;
        // field currentdateBeandate1Get
        String currentdateBeandate1Get = null;
        // field currentdateBeanyuDayGet
        Integer currentdateBeanyuDayGet = null;
        // yuDay as text
        String currentdateBeanyuDayText = null;
        // field currentdateBeandate1
        ObservableField<String> currentdateBeandate1 = null;
        // field currentdateBeanyearGet
        Integer currentdateBeanyearGet = null;
        // year as text
        String currentdateBeanyearText = null;
        // field currentdateBeandisplay
        ObservableField<Boolean> currentdateBeandisplay = null;
        // int dateBeandisplayDisplayInt0Int8
        int dateBeandisplayDisplayInt0Int8 = 0;
        // field currentdateBeandisplayGet
        Boolean currentdateBeandisplayGet = null;
        // unboxed dateBean.display.get()
        boolean currentdateBeandisplayUnboxed = false;
        // field currentdateBeanjiangeDay
        ObservableField<String> currentdateBeanjiangeDay = null;
        // field currentdateBeandate2
        ObservableField<String> currentdateBeandate2 = null;
        // field currentdateBeanyuDay
        ObservableField<Integer> currentdateBeanyuDay = null;
        // field currentdateBeanyear
        ObservableField<Integer> currentdateBeanyear = null;
        // field currentdateBeanjiangeDayGet
        String currentdateBeanjiangeDayGet = null;
        // dateBean
        DateBean dateBean = this.dateBean;

        // 0x17f covers the full-refresh bit, the bean bit and all six field bits, which is every
        // reason to reread the bean. Only the listener bit 0x80 is left out.
        if ((dirtyFlags & 0x17fL) != 0) {

            // 0x141 is full refresh 0x100 plus bean 0x40 plus date2 0x1. The same pattern follows:
            // 0x142 for date1, 0x144 yuDay, 0x148 year, 0x150 display and 0x160 jiangeDay.
            if ((dirtyFlags & 0x141L) != 0) {

                if (dateBean != null) {
                    // read dateBean.date2
                    currentdateBeandate2 = dateBean.date2;
                }

                // Moves observer slot 0 to the current field. When the bean or its field is null,
                // the slot is unregistered, so changes on a bean that was replaced no longer mark
                // this binding dirty.
                this.updateRegistration(0, currentdateBeandate2);


                if (currentdateBeandate2 != null) {
                    // read dateBean.date2.get()
                    currentdateBeandate2Get = currentdateBeandate2.get();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                if (dateBean != null) {
                    // read dateBean.date1
                    currentdateBeandate1 = dateBean.date1;
                }

                this.updateRegistration(1, currentdateBeandate1);


                if (currentdateBeandate1 != null) {
                    // read dateBean.date1.get()
                    currentdateBeandate1Get = currentdateBeandate1.get();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                if (dateBean != null) {
                    // read dateBean.yuDay
                    currentdateBeanyuDay = dateBean.yuDay;
                }

                this.updateRegistration(2, currentdateBeanyuDay);


                if (currentdateBeanyuDay != null) {
                    // read dateBean.yuDay.get()
                    currentdateBeanyuDayGet = currentdateBeanyuDay.get();
                }
                // safeUnbox turns a null Integer into 0. A missing bean, a null field or a field
                // holding null all show "0"; a field holding 15 shows "15".
                currentdateBeanyuDayText = String.valueOf(ViewDataBinding.safeUnbox(currentdateBeanyuDayGet));
            }
            if ((dirtyFlags & 0x148L) != 0) {

                if (dateBean != null) {
                    // read dateBean.year
                    currentdateBeanyear = dateBean.year;
                }

                this.updateRegistration(3, currentdateBeanyear);


                if (currentdateBeanyear != null) {
                    // read dateBean.year.get()
                    currentdateBeanyearGet = currentdateBeanyear.get();
                }
                currentdateBeanyearText = String.valueOf(ViewDataBinding.safeUnbox(currentdateBeanyearGet));
            }
            if ((dirtyFlags & 0x150L) != 0) {

                if (dateBean != null) {
                    // read dateBean.display
                    currentdateBeandisplay = dateBean.display;
                }

                this.updateRegistration(4, currentdateBeandisplay);


                if (currentdateBeandisplay != null) {
                    // read dateBean.display.get()
                    currentdateBeandisplayGet = currentdateBeandisplay.get();
                }
                // A null Boolean unboxes to false, so displayLayout stays GONE until display holds
                // true.
                currentdateBeandisplayUnboxed = ViewDataBinding.safeUnbox(currentdateBeandisplayGet);
                if((dirtyFlags & 0x150L) != 0) {
                    if(currentdateBeandisplayUnboxed) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read dateBean.display.get() ? View.VISIBLE : View.GONE
                dateBeandisplayDisplayInt0Int8 = (currentdateBeandisplayUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x160L) != 0) {
                if (dateBean != null) {
                    // read dateBean.jiangeDay
                    currentdateBeanjiangeDay = dateBean.jiangeDay;
                }

                this.updateRegistration(5, currentdateBeanjiangeDay);


                if (currentdateBeanjiangeDay != null) {
                    // read dateBean.jiangeDay.get()
                    currentdateBeanjiangeDayGet = currentdateBeanjiangeDay.get();
                }
            }
        }

        // The listener objects are final, so they are attached only on a full refresh; bean or
        // field changes never reattach them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnConfirm.setOnClickListener(calculateListener);
            this.rlStart.setOnClickListener(startDateListener);
            this.rlEnd.setOnClickListener(endDateListener);
        }
        // Views are written only after all values are computed. Each write uses the same mask that
        // gated its read, so a view is touched only when its own field, the bean or the
        // full-refresh bit changed.
        if ((dirtyFlags & 0x142L) != 0) {

            TextViewBindingAdapter.setText(this.date1Text, currentdateBeandate1Get);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.date2Text, currentdateBeandate2Get);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.displayLayout.setVisibility(dateBeandisplayDisplayInt0Int8);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            TextViewBindingAdapter.setText(this.jiangeDayText, currentdateBeanjiangeDayGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            TextViewBindingAdapter.setText(this.yearText, currentdateBeanyearText);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            TextViewBindingAdapter.setText(this.yuDayText, currentdateBeanyuDayText);
        }
    }
}
