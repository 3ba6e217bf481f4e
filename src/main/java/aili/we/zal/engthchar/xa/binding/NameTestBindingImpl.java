/*
 * Connects a name form to a NameBean whose ming and xing values are read through getters. Only
 * setNameBean or invalidateAll refresh the two EditTexts; later changes made inside the bean do
 * not. Typing flows back the other way through the inverse listeners, which are attached on the
 * first full pass. Pressing submit goes through a PositionClickListener to onPositionClick, which
 * hands the bean current at that moment to the submit listener. The included header binding is
 * invalidated, checked and executed together with this one, and receives head when it changes.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.nametest.NameBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.nametest.NameTestActivity;
import aili.we.zal.engthchar.xa.listener.PositionClickListener;
import aili.we.zal.engthchar.xa.maindata.Head;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the name test screen. The EditTexts etName and etXing are two-way bound to the ming and
 * xing fields of nameBean. The submit button forwards to listener, and the included head layout
 * receives head. Dirty bits: 1 is nameBean, 2 is listener, 4 is head, and 8 means everything is
 * invalid.
 */
public class NameTestBindingImpl extends NameTestBinding implements PositionClickListener.PositionClickCallback {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout nameLayout;
    @NonNull
    private final Button submitButton;
    @Nullable
    private final LayoutHeadBinding headBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mingChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads etName's current text and stores it as the bean's ming; a null bean drops the
            // edit, as in the xing handler below.
            String ming = TextViewBindingAdapter.getTextString(etName);
            NameBean nameBean = NameTestBindingImpl.this.nameBean;
            if(nameBean != null) {
                nameBean.setMing(ming);
            }
        }
    };
    private InverseBindingListener xingChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies text typed into etXing back into nameBean.xing. If no bean is set, the
            // edit is dropped.
            String xing = TextViewBindingAdapter.getTextString(etXing);
            NameBean nameBean = NameTestBindingImpl.this.nameBean;
            if(nameBean != null) {
                nameBean.setXing(xing);
            }
        }
    };
    private long mDirtyFlags = -1L;

    static {
        // The array has six slots. layout_head is included under the root at index 0, and its
        // binding lands in slot 5; with no id map, the other views are found by binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_head"}, new int[]{5}, new int[]{R.layout.layout_head});
        sViewsWithIds = null;
    }

    public NameTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NameTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // etName comes from slot 3 and etXing from slot 2.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (EditText) bindings[2]
        );
        this.etName.setTag(null);
        this.etXing.setTag(null);
        this.headBinding = (LayoutHeadBinding) bindings[5];
        this.setContainedBinding(this.headBinding);
        this.nameLayout = (LinearLayout) bindings[0];
        this.nameLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.setRootTag(root);
        // There is only one clickable source, id 1, so onPositionClick never looks at sourceId.
        this.submitClickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field is overwritten rather than ORed, because bit 8 is in every mask
            // executeBindings tests (0x9, 0x8, 0xc).
            mDirtyFlags = 8L;
        }
        headBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable NameTestActivity.NameSubmitListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 2 is in none of the masks in executeBindings. The listener is looked up when the
            // button is pressed, so storing it is all that is needed.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setHead(@Nullable Head head) {
        this.head = head;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setNameBean(@Nullable NameBean nameBean) {
        this.nameBean = nameBean;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 9 is the id that setVariable maps to setNameBean.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setListener((NameTestActivity.NameSubmitListener) variable);
                return true;
            case 4:
                setHead((Head) variable);
                return true;
            case 9:
                setNameBean((NameBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so no field callbacks ever arrive.
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // nameBean
        NameBean nameBean = this.nameBean;
        // listener
        NameTestActivity.NameSubmitListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The bean is passed as it is at click time, and it may be null. With no listener the
        // click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.submit(nameBean);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentnameBeanxing
        String currentnameBeanxing = null;
        // field currentnameBeanming
        String currentnameBeanming = null;
        // nameBean
        NameBean nameBean = this.nameBean;
        // head
        Head head = this.head;

        // 0x9 is the bean bit 1 or the full-refresh bit 8.
        if ((dirtyFlags & 0x9L) != 0) {



                // Without a bean, both strings stay null and the EditTexts are set from null.
                if (nameBean != null) {
                    // read nameBean.xing
                    currentnameBeanxing = nameBean.getXing();
                    // read nameBean.ming
                    currentnameBeanming = nameBean.getMing();
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            // On the first pass the text is written before the watchers below are attached, so
            // filling the fields does not call the inverse listeners. On later passes a changed
            // text does fire them, writing the same value back into the bean just set.
            TextViewBindingAdapter.setText(this.etName, currentnameBeanming);
            TextViewBindingAdapter.setText(this.etXing, currentnameBeanxing);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watchers and the click listener are attached only on a full refresh. Their
            // handlers read nameBean and listener when they run, so swapping either needs no
            // reattachment.
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, mingChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.etXing, null, null, null, xingChangedListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        // 0xc is the head bit 4 or the full-refresh bit 8.
        if ((dirtyFlags & 0xcL) != 0) {

            headBinding.setHead(head);
        }
        // Runs the header's pending bindings on every pass, so a header change is applied in the
        // same pass as this binding.
        ViewDataBinding.executeBindingsOn(headBinding);
    }
}
