/*
 * Fills a message item's title, content and publish time from a message object. setMessage stores
 * the message and raises flag 0x1, invalidateAll raises 0x2, and either bit makes executeBindings
 * copy the three strings out of the message and write them to the text views. The layout root is a
 * card view, and the constraint layout inside it is found by id.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.zentetor.common_server.bean.MessageBean;
import com.zentetor.test.IntConstants;
import com.zentetor.test.R;

public class MessageBinding extends MessageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the inner layout is found by id, in slot 4. Slots 1 to 3 are the text views located
        // through their binding tags, and slot 0 is the card root.
        viewsWithIds.put(R.id.cl_message_item, 4);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final CardView cardView;

    public MessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private MessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]);
        // The card view is the layout root and stays private; the inner constraint layout becomes
        // the base class's rootLayout.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // Clears the binding tags on the three text views, which mapBindings used to find them.
        this.content.setTag(null);
        this.publishTime.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only IntConstants.SECOND_VALUE; any other id returns false, so a caller can tell
        // that the variable is not part of this layout.
        if (IntConstants.SECOND_VALUE == variableId) {
            setMessage((MessageBean.DataBean.MessageListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable MessageBean.DataBean.MessageListBean message) {
        // Stored before the flag is set, so the next pass sees the new message.
        this.message = message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(IntConstants.SECOND_VALUE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so the pass works from a single message, even if setMessage runs
        // concurrently.
        MessageBean.DataBean.MessageListBean message = this.message;
        String contentMessage = null;
        String titleMessage = null;
        String publishTimeMessage = null;

        // The mask 0x3 takes either the 0x1 set by setMessage or the 0x2 set by invalidateAll.
        // With flags 0x2, 0x2 & 0x3 = 2, so the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null message leaves all three strings null, which clears the texts.
                if (message != null) {
                    // read message.content
                    contentMessage = message.getContent();
                    // read message.title
                    titleMessage = message.getTitle();
                    // read message.publishTime
                    publishTimeMessage = message.getPublishTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.content, contentMessage);
            TextViewBindingAdapter.setText(this.publishTime, publishTimeMessage);
            TextViewBindingAdapter.setText(this.title, titleMessage);
        }
    }
}
