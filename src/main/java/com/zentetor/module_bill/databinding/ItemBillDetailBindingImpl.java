/*
 * Binds item_bill_detail to one detail bean. setDetail, called directly or through setVariable
 * with BR.detail, stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * reads the completed time, award and content from the bean and writes them to three text views.
 * The award is formatted through the price_unit string. Bit 0x2 marks a full invalidation.
 */
package com.zentetor.module_bill.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.zentetor.common_server.bean.BillDetailBean;
import com.zentetor.module_bill.BR;
import com.zentetor.module_bill.R;

public class ItemBillDetailBindingImpl extends com.zentetor.module_bill.databinding.ItemBillDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only cl_detail_item is looked up by id, into slot 4. mapBindings fills the card root and
        // the three text views from their tags.
        sViewsWithIds.put(R.id.cl_detail_item, 4);
    }
    // views
    @NonNull
    private final CardView cardView;

    public ItemBillDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the card root, 1 content, 2 completed time, 3 price, and 4 the
        // constraint layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBillDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from slot order: slots 4, 2, 3 and 1 become rootLayout,
        // completedTimeView, priceView and contentView.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // The three text views were found by their tags, so those tags are cleared once the fields
        // hold the views.
        this.completedTimeView.setTag(null);
        this.priceView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set. executeBindings tests the mask 0x3, so this bit alone makes it
                // write all three texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that this layout has no such
        // variable. A value of the wrong type throws ClassCastException on the cast.
        if (BR.detail == variableId) {
            setDetail((BillDetailBean.DataBean.DetailListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(@Nullable BillDetailBean.DataBean.DetailListBean Detail) {
        // Null is accepted and clears the content and time texts on the next pass. OR-ing in 0x1
        // keeps a pending 0x2 from invalidateAll.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding for BR.detail are told of the change before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass uses one bean even if setDetail
        // runs at the same time.
        BillDetailBean.DataBean.DetailListBean detail = mDetail;
        java.lang.String detailCompletedTime = null;
        double detailAward = 0;
        java.lang.String stringValueOfPriceViewPriceUnitDetailAward = null;
        java.lang.String detailContent = null;

        // After construction the flags are 0x2, so this block runs even if setDetail was never
        // called.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null detail the values keep their defaults: two null strings and an award
                // of 0. The price text is still formatted, using 0.
                if (detail != null) {
                    // read detail.completedTime
                    detailCompletedTime = detail.getCompletedTime();
                    // read detail.award
                    detailAward = detail.getAward();
                    // read detail.content
                    detailContent = detail.getContent();
                }

                // read @string/price_unit
                stringValueOfPriceViewPriceUnitDetailAward = priceView.getResources().getString(R.string.price_unit, detailAward);
        }
        // The same mask is tested again, so the views are written only after every value has been
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter leaves a view untouched when its current text already equals the new
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.completedTimeView, detailCompletedTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, stringValueOfPriceViewPriceUnitDetailAward);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, detailContent);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since 0 local fields were passed to the base class.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
