/*
 * Row holder that passes taps on the whole row to a listener as the row's layout position, and
 * lets subclasses find their child views in initViews.
 */
package com.zenreria.app.xiaofangproject.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    OnItemClickListener listener;
    public DefaultViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        // initViews runs inside the super constructor, before subclass field initializers. A field
        // assigned there must therefore have no initializer, or it is overwritten.
        initViews(itemView);
    }
    public void initViews(View  itemView){
    }

    @Override
    public void onClick(View v) {
        if (listener != null){
            listener.onItemClick(getLayoutPosition(), v);
        }
    }
    @Override
    public boolean onLongClick(View v) {
        return false;
    }
    public void onItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
    public interface OnItemClickListener{
        void onItemClick(int position, View view);
    }
}
