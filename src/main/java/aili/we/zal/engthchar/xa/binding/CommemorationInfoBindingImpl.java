/*
 * Binds a CommemorationBean, a click handler and a Head to a screen made of a title edit box,
 * three text rows and an included head layout, with two-way text for the title, date and yuDay.
 * Setters and observable-field callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes the bits, clears them and refreshes only the views whose masks
 * match. The bits are 0x1 edit_add, 0x2 yuDay, 0x4 date, 0x8 redoStr, 0x10 remindStr, 0x20 head,
 * 0x40 bean, 0x80 callback and 0x100 everything. Text typed into the views flows back through the
 * three inverse listeners, and row clicks reach the handler through onPositionClick.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration.CommemorationBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration.CommemorationInfoActivity;
import aili.we.zal.engthchar.xa.listener.PositionClickListener;
import aili.we.zal.engthchar.xa.maindata.Head;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the position callback so the three row listeners built in the constructor can route
 * clicks back here by number.
 */
public class CommemorationInfoBindingImpl extends CommemorationInfoBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Describes one included layout_head placed inside the root view (index 0), whose binding is
     * stored at slot 10 of the eleven-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Child binding of the included head layout; it receives the Head and is run and polled
     * together with this binding.
     */
    @Nullable
    private final LayoutHeadBinding layoutHead;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ConstraintLayout yuDayLayout;
    @NonNull
    private final LinearLayout llDate;
    @NonNull
    private final TextView tvRedo;
    /**
     * Row click listeners are created once in the constructor. They are attached to llRemind,
     * llRedo and llDate only on a full invalidation (bit 0x100).
     */
    @NonNull
    private final View.OnClickListener remindClickListener;
    @NonNull
    private final View.OnClickListener redoClickListener;
    @NonNull
    private final View.OnClickListener dateClickListener;
    @NonNull
    private InverseBindingListener titleInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editTextString = TextViewBindingAdapter.getTextString(editText);
            CommemorationBean commemoration = CommemorationInfoBindingImpl.this.commemoration;
            boolean commemorationJavaLangObjectNull = (commemoration) != (null);
            if (commemorationJavaLangObjectNull) {
                commemoration.title_db = editTextString;
            }
        }
    };
    /**
     * Copies tvDate's text into commemoration.date. It is skipped while the bean or its date
     * field is null. The set fires onChangeDate, and the rebind that follows writes the same text
     * back.
     */
    @NonNull
    private InverseBindingListener dateInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tvDateString = TextViewBindingAdapter.getTextString(tvDate);
            CommemorationBean commemoration = CommemorationInfoBindingImpl.this.commemoration;
            boolean commemorationJavaLangObjectNull = (commemoration) != (null);
            boolean commemorationDateJavaLangObjectNull = false;
            if (commemorationJavaLangObjectNull) {
                ObservableField<String> date = commemoration.date;
                commemorationDateJavaLangObjectNull = (date) != (null);
                if (commemorationDateJavaLangObjectNull) {
                    date.set(tvDateString);
                }
            }
        }
    };

    /**
     * Copies tvYuDay's text into commemoration.yuDay, under the same null rules as the date
     * listener.
     */
    @NonNull
    private InverseBindingListener yuDayInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tvYuDayString = TextViewBindingAdapter.getTextString(tvYuDay);
            CommemorationBean commemoration = CommemorationInfoBindingImpl.this.commemoration;
            boolean commemorationJavaLangObjectNull = (commemoration) != (null);
            boolean commemorationYuDayJavaLangObjectNull = false;
            if (commemorationJavaLangObjectNull) {
                ObservableField<String> yuDayField = commemoration.yuDay;
                commemorationYuDayJavaLangObjectNull = (yuDayField) != (null);
                if (commemorationYuDayJavaLangObjectNull) {
                    yuDayField.set(tvYuDayString);
                }
            }
        }
    };

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_head"}, new int[]{10}, new int[]{R.layout.layout_head});
        sViewsWithIds = null;
    }

    /**
     * Holds the pending-change bits listed above. Every read and write happens under this object's
     * lock, and executeBindings swaps the value to zero.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the eleven tagged views and included bindings of the inflated root into an array, then
     * hands it to the private constructor.
     */
    public CommemorationInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CommemorationInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots, 0 to 4, match the cases of onFieldChange.
        super(bindingComponent, root, 5
                , (EditText) bindings[3]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
        );
        // Clearing the lookup tags frees each view's tag once the view has been found.
        this.editText.setTag(null);
        this.llRedo.setTag(null);
        this.llRemind.setTag(null);
        this.layoutHead = (LayoutHeadBinding) bindings[10];
        // Links the head binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.layoutHead);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.yuDayLayout = (ConstraintLayout) bindings[1];
        this.yuDayLayout.setTag(null);
        this.llDate = (LinearLayout) bindings[4];
        this.llDate.setTag(null);
        this.tvRedo = (TextView) bindings[9];
        this.tvRedo.setTag(null);
        this.tvDate.setTag(null);
        this.tvRemind.setTag(null);
        this.tvYuDay.setTag(null);

        setRootTag(root);

        // The position numbers must match the cases in onPositionClick: 1 is date, 2 is remind and
        // 3 is redo.
        this.remindClickListener = new PositionClickListener(this, 2);
        this.redoClickListener = new PositionClickListener(this, 3);
        this.dateClickListener = new PositionClickListener(this, 1);

        // invalidate all binding
        invalidateAll();
    }

    /**
     * Called through onFieldChange slot 2 when the registered date field notifies. A fieldId of 0
     * marks 0x4, so the next pass re-reads date and rewrites only tvDate. Returning true tells the
     * caller a rebind is needed.
     */
    private boolean onChangeDate(ObservableField<String> date, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {

                mDirtyFlags |= 0x4L;


            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 0: marks 0x1, which makes the next pass re-read edit_add and reset yuDayLayout's
     * visibility.
     */
    private boolean onChangeEditAdd(ObservableField<Boolean> editAdd, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3: marks 0x8, which refreshes only tvRedo.
     */
    private boolean onChangeRedoStr(ObservableField<String> redoStr, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {

                mDirtyFlags |= 0x8L;


            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4: marks 0x10, which refreshes only tvRemind.
     */
    private boolean onChangeRemindStr(ObservableField<String> remindStr, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {

                mDirtyFlags |= 0x10L;


            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1: marks 0x2, which refreshes only tvYuDay.
     */
    private boolean onChangeYuDay(ObservableField<String> yuDay, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {

                mDirtyFlags |= 0x2L;


            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the value. 0x100 alone matches every mask in
            // executeBindings, so the next pass rebinds all views and reattaches the listeners and
            // watchers.
            mDirtyFlags = 0x100L;
        }
        // The included head binding is invalidated as well, so its views refresh even if the Head
        // is unchanged.
        this.layoutHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable by its id to the typed setter. An id this layout does not use returns
        // false and changes nothing, and a value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setCallback((CommemorationInfoActivity.ClickHandler) variable);
        }
        else if (2 == variableId) {
            setCommemoration((CommemorationBean) variable);
        }
        else if (4 == variableId) {
            setHead((Head) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are those given to updateRegistration in executeBindings; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEditAdd((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeYuDay((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDate((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeRedoStr((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeRemindStr((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setCallback(@Nullable aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration.CommemorationInfoActivity.ClickHandler callback) {
        // No view is rebound for a new handler, because onPositionClick reads this field at click
        // time. A handler set later still receives every later click.
        this.callback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCommemoration(@Nullable CommemorationBean commemoration) {
        // Marks 0x40, which every bean-reading block tests. The next pass re-reads all bean fields
        // and moves each observable registration from the old bean's fields to the new bean's.
        this.commemoration = commemoration;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setHead(@Nullable Head head) {
        // Marks 0x20, which only the head block tests; the next pass forwards the Head to
        // layoutHead.
        this.head = head;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View v) {
        // Each case calls the handler only when one is set, so clicks before setCallback are
        // ignored. Positions outside 1 to 3 do nothing.
        switch (position) {
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onDateClick();
                }
                break;
            }
            case 2: {
                // callback != null
                boolean callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onRemindClick();
                }
                break;
            }
            case 3: {
                // callback != null
                boolean callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onRedoClick();
                }
                break;
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int commemorationEditAddViewVISIBLEViewGONE = 0;
        boolean commemorationEditAddGet = false;
        String commemorationYuDayGet = null;
        String commemorationDateGet = null;
        String commemorationTitle_db = null;
        ObservableField<String> commemorationDate = null;
        String commemorationRedoStrGet1 = null;
        String commemorationRemindStrGet1 = null;
        ObservableField<String> commemorationRedoStr = null;
        ObservableField<String> commemorationRemindStr = null;
        ObservableField<Boolean> commemorationEditAdd = null;
        ObservableField<String> commemorationYuDay = null;
        Head head = this.head;
        CommemorationBean commemoration = this.commemoration;
        boolean commemorationJavaLangObjectNull = (commemoration) != (null);


        // 0x15f is the union of every bit that leads to a bean read (0x1, 0x2, 0x4, 0x8, 0x10,
        // 0x40 and 0x100). A change to only the head or only the callback skips this whole block.
        if ((dirtyFlags & 0x15fL) != 0) {


            // 0x141 means a full pass, a new bean or an edit_add change. For example, a new bean
            // gives 0x40, and 0x40 & 0x141 is non-zero, so visibility is recomputed.
            if ((dirtyFlags & 0x141L) != 0) {

                if (commemorationJavaLangObjectNull) {
                    // read commemoration.edit_add
                    commemorationEditAdd = commemoration.edit_add;
                }
                // Moves the slot 0 listener to the current edit_add field. Passing null drops the
                // previous listener, so a null bean stops edit_add changes from reaching
                // onFieldChange.
                updateRegistration(0, commemorationEditAdd);


                // A null bean or edit_add leaves the value false, and safeUnbox maps a null
                // Boolean to false, so yuDayLayout is then GONE.
                if (commemorationEditAdd != null) {
                    // read commemoration.edit_add.get()
                    commemorationEditAddGet = safeUnbox(commemorationEditAdd.get());
                }
                if((dirtyFlags & 0x141L) != 0) {
                    if(commemorationEditAddGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read commemoration.edit_add.get() ? View.VISIBLE : View.GONE
                commemorationEditAddViewVISIBLEViewGONE = commemorationEditAddGet ? View.VISIBLE : View.GONE;
            }
            // The following blocks repeat one pattern for their own bit. Each reads the field from
            // the bean, re-registers it in its slot so later set calls reach onFieldChange, and
            // then reads its value, leaving null when the bean or the field is null.
            if ((dirtyFlags & 0x142L) != 0) {

                if (commemorationJavaLangObjectNull) {
                    // read commemoration.yuDay
                    commemorationYuDay = commemoration.yuDay;
                }
                updateRegistration(1, commemorationYuDay);


                if (commemorationYuDay != null) {
                    // read commemoration.yuDay.get()
                    commemorationYuDayGet = commemorationYuDay.get();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                if (commemorationJavaLangObjectNull) {
                    // read commemoration.date
                    commemorationDate = commemoration.date;
                }
                updateRegistration(2, commemorationDate);


                if (commemorationDate != null) {
                    // read commemoration.date.get()
                    commemorationDateGet = commemorationDate.get();
                }
            }
            // title_db is a plain String with no observable slot, so only a new bean or a full
            // invalidation (0x140) refreshes it.
            if ((dirtyFlags & 0x140L) != 0) {

                if (commemorationJavaLangObjectNull) {
                    // read commemoration.title_db
                    commemorationTitle_db = commemoration.title_db;
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                if (commemorationJavaLangObjectNull) {
                    // read commemoration.redoStr
                    commemorationRedoStr = commemoration.redoStr;
                }
                updateRegistration(3, commemorationRedoStr);


                if (commemorationRedoStr != null) {
                    // read commemoration.redoStr.get()
                    commemorationRedoStrGet1 = commemorationRedoStr.get();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                if (commemorationJavaLangObjectNull) {
                    // read commemoration.remindStr
                    commemorationRemindStr = commemoration.remindStr;
                }
                updateRegistration(4, commemorationRemindStr);


                if (commemorationRemindStr != null) {
                    // read commemoration.remindStr.get()
                    commemorationRemindStrGet1 = commemorationRemindStr.get();
                }
            }
        }
        // On a full pass, this write runs before the watcher below is attached, so the initial
        // title does not echo back. Later writes that change the text pass through
        // titleInverseListener into the bean's title_db.
        if ((dirtyFlags & 0x140L) != 0) {

            TextViewBindingAdapter.setText(this.editText, commemorationTitle_db);
        }
        // Watchers and click listeners are attached only on a full invalidation; ordinary field
        // changes leave them in place.
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the after-change listener is supplied; the before-change and on-change hooks
            // are null.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, titleInverseListener);
            this.llRedo.setOnClickListener(this.redoClickListener);
            this.llRemind.setOnClickListener(this.remindClickListener);
            this.llDate.setOnClickListener(this.dateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.tvDate, null, null, null, dateInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.tvYuDay, null, null, null, yuDayInverseListener);
        }
        // 0x120 means a new Head or a full pass. The Head is forwarded to the included binding,
        // and that binding's own pass below applies it.
        if ((dirtyFlags & 0x120L) != 0) {

            this.layoutHead.setHead(head);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.yuDayLayout.setVisibility(commemorationEditAddViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            TextViewBindingAdapter.setText(this.tvRedo, commemorationRedoStrGet1);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
        // current text. So the date that dateInverseListener writes back does not fire the watcher
        // a second time.
        if ((dirtyFlags & 0x144L) != 0) {

            TextViewBindingAdapter.setText(this.tvDate, commemorationDateGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            TextViewBindingAdapter.setText(this.tvRemind, commemorationRemindStrGet1);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            TextViewBindingAdapter.setText(this.tvYuDay, commemorationYuDayGet);
        }
        // Runs the included head binding's pending work after this binding's own views are set.
        executeBindingsOn(layoutHead);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
