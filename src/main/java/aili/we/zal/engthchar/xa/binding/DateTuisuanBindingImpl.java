/*
 * Binds a date-calculation screen to a DateBean and a DeducePresenter.DeduceHandler, keeping ten
 * ObservableFields of the bean on the views. Each field gets its own dirty bit through
 * updateRegistration and onFieldChange, and executeBindings rewrites only the views whose bits are
 * set. The EditText is two-way: its text watcher writes edits back into date.day. Clicks on the
 * date row and on the button both enter onPositionClick, which calls the handler it reads at that
 * moment. Listeners and the text watcher are installed only on a full invalidate, which the
 * constructor requests.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.date.DateBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.date.DeducePresenter;
import aili.we.zal.engthchar.xa.listener.PositionClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DateTuisuanBindingImpl extends DateTuisuanBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 13–18 so that mapBindings can find views that carry an
     * id but no bound expression; the constructor passes them to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rg_tuisuan, 13);
        sViewsWithIds.put(R.id.rb_tuisuan01, 14);
        sViewsWithIds.put(R.id.rb_tuisuan02, 15);
        sViewsWithIds.put(R.id.ll_date, 16);
        sViewsWithIds.put(R.id.ll_almanac_good, 17);
        sViewsWithIds.put(R.id.ll_almanac_bad, 18);
    }

    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final Button mboundView4;
    // click listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Each callback pairs this binding with a source id, so both clicks arrive in onPositionClick
     * and are told apart by that id.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    // writes the edited text back into date.day
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of mboundView3 once executeBindings has installed the watcher;
        // if date or date.day is null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of date.day
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // date
            DateBean date = mDate;
            // date != null
            boolean dateJavaLangObjectNull = false;
            dateJavaLangObjectNull = (date) != (null);
            if (dateJavaLangObjectNull) {
                // date.day
                ObservableField<java.lang.String> dateDay = null;
                // date.day != null
                boolean dateDayJavaLangObjectNull = false;
                dateDay = date.day;

                dateDayJavaLangObjectNull = (dateDay) != (null);
                if (dateDayJavaLangObjectNull) {
                    // Setting day fires onChangeDateDay (slot 3, flag 0x8), which rebinds
                    // mboundView3. TextViewBindingAdapter.setText skips text that already
                    // matches, so an edit does not loop back into the field.
                    dateDay.set(callbackArg_0);
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The view tree has 19 binding slots, 0 to 18, which mapBindings fills by tag and by the id
     * table above.
     */
    public DateTuisuanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DateTuisuanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots (0–9) that updateRegistration and onFieldChange
        // use, one per ObservableField of DateBean.
        super(bindingComponent, root, 10
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[16]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[15]
            , (RadioGroup) bindings[13]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clearing the tags that mapBindings used to find each bound view leaves them free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.resultLayout.setTag(null);
        this.tvAlmanac.setTag(null);
        this.tvAlmanacBad.setTag(null);
        this.tvAlmanacGood.setTag(null);
        this.tvAlmanacYear.setTag(null);
        this.tvDay.setTag(null);
        this.tvMonth.setTag(null);
        this.tvWeek.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new PositionClickListener(this, 2);
        this.mCallback2 = new PositionClickListener(this, 1);
        // Schedules the first binding pass, which fills every view and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only flag 12 is set. Every mask in executeBindings
                // includes 0x1000, so all views rebind and the listeners are installed.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag set means some view still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable DeducePresenter.DeduceHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x800 is tested by no mask in executeBindings; the click callbacks read mHandler
            // when clicked, so a new handler takes effect on the next click without rebinding any
            // view.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable DateBean Date) {
        this.mDate = Date;
        synchronized(this) {
            // Bit 0x400 is part of every field mask (each is 0x14xx or 0x1x00 with 0x400), so a
            // new bean makes all ten fields be re-read and re-registered.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((DeducePresenter.DeduceHandler) variable);
        }
        else if (3 == variableId) {
            setDate((DateBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, e.g. a
        // change on date.s_month arrives as slot 5 and sets bit 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeDateSAlmanacYear((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDateDate1((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDateSWeek((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDateDay((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDateSAlmanacGoodinfo((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDateSMonth((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDateSDay((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDateDisplay((ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeDateSAlmanacBadinfo((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDateSAlmanac((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateSAlmanacYear(ObservableField<java.lang.String> DateSAlmanacYear, int fieldId) {
        // fieldId 0 means the whole field changed, which is what ObservableField.set reports;
        // returning true asks for a rebind. The nine handlers below follow the same pattern, each
        // with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateDate1(ObservableField<java.lang.String> DateDate1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateSWeek(ObservableField<java.lang.String> DateSWeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateDay(ObservableField<java.lang.String> DateDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateSAlmanacGoodinfo(ObservableField<java.lang.String> DateSAlmanacGoodinfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateSMonth(ObservableField<java.lang.String> DateSMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateSDay(ObservableField<java.lang.String> DateSDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateDisplay(ObservableField<java.lang.Boolean> DateDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateSAlmanacBadinfo(ObservableField<java.lang.String> DateSAlmanacBadinfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateSAlmanac(ObservableField<java.lang.String> DateSAlmanac, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that lands while views are
            // updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateBean date = mDate;
        java.lang.String dateDateSAlmanacYear = null;
        java.lang.String dateDateDate1 = null;
        java.lang.String dateDateSWeek = null;
        java.lang.String dateDateDay = null;
        java.lang.String dateDateSAlmanacGoodinfo = null;
        java.lang.String dateDateSMonth = null;
        java.lang.String dateDateSDay = null;
        int dateDateDisplayViewVISIBLEViewGONE = 0;
        java.lang.String dateDateSAlmanacBadinfo = null;
        java.lang.String dateDateSAlmanac = null;

        // 0x17ff covers the ten field bits, the date bit and the full-invalidate bit, but not the
        // handler bit.
        if ((dirtyFlags & 0x17ffL) != 0) {
            if ((dirtyFlags & 0x1401L) != 0) {
                ObservableField<java.lang.String> dateSAlmanacYear = null;
                if (date != null) {
                    // read date.s_almanac_year
                    dateSAlmanacYear = date.s_almanac_year;
                }
                // Moves the listener in slot 0 to the current field; with null the old field is
                // unregistered, so fields of a replaced bean no longer trigger rebinds.
                updateRegistration(0, dateSAlmanacYear);
                // With a null date or null field, the value stays null and tvAlmanacYear shows
                // empty text.
                if (dateSAlmanacYear != null) {
                    // read date.s_almanac_year.get()
                    dateDateSAlmanacYear = dateSAlmanacYear.get();
                }
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                ObservableField<java.lang.String> dateDate1 = null;
                if (date != null) {
                    // read date.date1
                    dateDate1 = date.date1;
                }
                updateRegistration(1, dateDate1);
                if (dateDate1 != null) {
                    // read date.date1.get()
                    dateDateDate1 = dateDate1.get();
                }
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                ObservableField<java.lang.String> dateSWeek = null;
                if (date != null) {
                    // read date.s_week
                    dateSWeek = date.s_week;
                }
                updateRegistration(2, dateSWeek);
                if (dateSWeek != null) {
                    // read date.s_week.get()
                    dateDateSWeek = dateSWeek.get();
                }
            }
            if ((dirtyFlags & 0x1408L) != 0) {
                ObservableField<java.lang.String> dateDay = null;
                if (date != null) {
                    // read date.day
                    dateDay = date.day;
                }
                updateRegistration(3, dateDay);
                if (dateDay != null) {
                    // read date.day.get()
                    dateDateDay = dateDay.get();
                }
            }
            if ((dirtyFlags & 0x1410L) != 0) {
                ObservableField<java.lang.String> dateSAlmanacGoodinfo = null;
                if (date != null) {
                    // read date.s_almanac_goodinfo
                    dateSAlmanacGoodinfo = date.s_almanac_goodinfo;
                }
                updateRegistration(4, dateSAlmanacGoodinfo);
                if (dateSAlmanacGoodinfo != null) {
                    // read date.s_almanac_goodinfo.get()
                    dateDateSAlmanacGoodinfo = dateSAlmanacGoodinfo.get();
                }
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                ObservableField<java.lang.String> dateSMonth = null;
                if (date != null) {
                    // read date.s_month
                    dateSMonth = date.s_month;
                }
                updateRegistration(5, dateSMonth);
                if (dateSMonth != null) {
                    // read date.s_month.get()
                    dateDateSMonth = dateSMonth.get();
                }
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                ObservableField<java.lang.String> dateSDay = null;
                if (date != null) {
                    // read date.s_day
                    dateSDay = date.s_day;
                }
                updateRegistration(6, dateSDay);
                if (dateSDay != null) {
                    // read date.s_day.get()
                    dateDateSDay = dateSDay.get();
                }
            }
            long displayDirtyFlags = dirtyFlags & 0x1480L;
            if (displayDirtyFlags != 0) {
                ObservableField<java.lang.Boolean> dateDisplay = null;
                if (date != null) {
                    // read date.display
                    dateDisplay = date.display;
                }
                updateRegistration(7, dateDisplay);
                // read date.display.get()
                boolean dateDateDisplay = ViewDataBinding.safeUnbox(dateDisplay != null ? dateDisplay.get() : null);
                if (displayDirtyFlags != 0) {
                    if (dateDateDisplay) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read date.display ? View.VISIBLE : View.GONE
                dateDateDisplayViewVISIBLEViewGONE = ((dateDateDisplay) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1500L) != 0) {
                ObservableField<java.lang.String> dateSAlmanacBadinfo = null;
                if (date != null) {
                    // read date.s_almanac_badinfo
                    dateSAlmanacBadinfo = date.s_almanac_badinfo;
                }
                updateRegistration(8, dateSAlmanacBadinfo);
                if (dateSAlmanacBadinfo != null) {
                    // read date.s_almanac_badinfo.get()
                    dateDateSAlmanacBadinfo = dateSAlmanacBadinfo.get();
                }
            }
            if ((dirtyFlags & 0x1600L) != 0) {
                ObservableField<java.lang.String> dateSAlmanac = null;
                if (date != null) {
                    // read date.s_almanac
                    dateSAlmanac = date.s_almanac;
                }
                updateRegistration(9, dateSAlmanac);
                if (dateSAlmanac != null) {
                    // read date.s_almanac.get()
                    dateDateSAlmanac = dateSAlmanac.get();
                }
            }
        }
        // Runs only after invalidateAll, so the click listeners and the text watcher are attached
        // once rather than on every field change.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
            // Only the after-change hook is given, so the inverse listener fires after each edit.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, dateDateDate1);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            // An edit sets date.day, which sets bit 0x8 and lands here with the same text.
            TextViewBindingAdapter.setText(this.mboundView3, dateDateDay);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            this.resultLayout.setVisibility(dateDateDisplayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            TextViewBindingAdapter.setText(this.tvAlmanac, dateDateSAlmanac);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            TextViewBindingAdapter.setText(this.tvAlmanacBad, dateDateSAlmanacBadinfo);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            TextViewBindingAdapter.setText(this.tvAlmanacGood, dateDateSAlmanacGoodinfo);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            TextViewBindingAdapter.setText(this.tvAlmanacYear, dateDateSAlmanacYear);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            TextViewBindingAdapter.setText(this.tvDay, dateDateSDay);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            TextViewBindingAdapter.setText(this.tvMonth, dateDateSMonth);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            TextViewBindingAdapter.setText(this.tvWeek, dateDateSWeek);
        }
    }

    // source 1: date row click, source 2: button click
    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                // localize variables for thread safety
                DeducePresenter.DeduceHandler handler = mHandler;
                if (handler != null) {
                    handler.calculate();
                }
            }
        } else {
            // localize variables for thread safety
            DeducePresenter.DeduceHandler handler = mHandler;
            if (handler != null) {
                handler.showPicker();
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): date.s_almanac_year
        flag 1 (0x2L): date.date1
        flag 2 (0x4L): date.s_week
        flag 3 (0x8L): date.day
        flag 4 (0x10L): date.s_almanac_goodinfo
        flag 5 (0x20L): date.s_month
        flag 6 (0x40L): date.s_day
        flag 7 (0x80L): date.display
        flag 8 (0x100L): date.s_almanac_badinfo
        flag 9 (0x200L): date.s_almanac
        flag 10 (0x400L): date
        flag 11 (0x800L): handler
        flag 12 (0x1000L): null
        flag 13 (0x2000L): date.display ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): date.display ? View.VISIBLE : View.GONE
    flag mapping end*/
}
