/*
 * Drives the shared title bar from a Head object. setHead stores the object and sets bit 0x10.
 * executeBindings then re-registers the four observable fields under local ids 0 to 3 and writes
 * the plain fields (images, click listeners, title color, line visibility). Each view backed by an
 * observable field is rewritten only when its own bit or 0x30 is set. onFieldChange turns a local
 * id straight into a dirty bit, so the registration ids in executeBindings must match bits 0 to 3.
 * A change to a plain Head field shows only after setHead or invalidateAll runs again.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.maindata.Head;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

/**
 * Binds layout_head: back image, title, right image, right text and bottom line. The four
 * ObservableFields of head are observed, so a later set(...) on them updates the bar.
 */
public class LayoutHeadBindingImpl extends LayoutHeadBinding {

    public final ImageView ivBack;
    public final TextView tvTitle;
    public final ImageView ivRight;
    public final TextView tvRight;
    public final View line;
    // bits 0..3: head.title, showImg, showRightText, rightText changed; bit 4: head; bit 5: full rebind
    private long mDirtyFlags = -1L;

    public LayoutHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private LayoutHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields. A local id above 3 would shift into the
        // head or full-rebind bit.
        super(bindingComponent, root, 4);
        ((FrameLayout) bindings[0]).setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.ivRight = (ImageView) bindings[3];
        this.ivRight.setTag(null);
        this.tvRight = (TextView) bindings[4];
        this.tvRight.setTag(null);
        this.line = (View) bindings[5];
        this.line.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 is the head. Any other id returns false.
        if (variableId == 4) {
            setHead((Head) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHead(Head head) {
        this.head = head;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 means the whole value was set
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // For example, a set on showImg (local id 1) gives 1L << 1 = 0x2, which reruns only
            // the ivRight visibility block.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Head head = this.head;
        // A null head makes all four fields null, so the registrations below are dropped and the
        // views get null text, GONE or 0.
        ObservableField<String> title = head != null ? head.title : null;
        ObservableField<Boolean> showImg = head != null ? head.showImg : null;
        ObservableField<Boolean> showRightText = head != null ? head.showRightText : null;
        ObservableField<String> rightText = head != null ? head.rightText : null;

        // 0x30: head or a full rebind; the plain fields are read only then.
        if ((dirtyFlags & 0x30L) != 0) {
            updateRegistration(0, title);
            updateRegistration(1, showImg);
            updateRegistration(2, showRightText);
            updateRegistration(3, rightText);
            // Without a head, 0 is passed as the image resource and as the title color.
            ivBack.setImageResource(head != null ? head.backImg : 0);
            ivBack.setOnClickListener(head != null ? head.back : null);
            ivRight.setImageResource(head != null ? head.rightImg : 0);
            ivRight.setOnClickListener(head != null ? head.click : null);
            tvRight.setOnClickListener(head != null ? head.click : null);
            tvTitle.setTextColor(head != null ? head.titleColor : 0);
            line.setVisibility(head != null && head.lineDisplay ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            tvTitle.setText(title != null ? title.get() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Boolean.TRUE.equals treats a null value as false, so the image stays GONE until
            // showImg holds true.
            ivRight.setVisibility(showImg != null && Boolean.TRUE.equals(showImg.get()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            tvRight.setVisibility(showRightText != null && Boolean.TRUE.equals(showRightText.get()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The mask 0x38 is the rightText bit 0x8 plus the head and full-rebind bits.
            tvRight.setText(rightText != null ? rightText.get() : null);
        }
    }
}
